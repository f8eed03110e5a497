/*
 * Binds a layout holding an indicator and a view pager that has no bound expressions, so binding
 * only clears the pending flag. The public constructor maps three slots: the tagged root at 0, and
 * the indicator and pager found by id at 1 and 2. The private one passes slots 1 and 2 to the
 * parent, keeps the root privately to clear its tag, and calls invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.fensalin.joyparty.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class IndicatorPagerBinding4 extends OrderSongDialogBinding {
    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    static {

        IndicatorPagerBinding4.viewsWithIds.put(R.id.indicator, 1);
        IndicatorPagerBinding4.viewsWithIds.put(R.id.viewpager, 2);

    }

    public IndicatorPagerBinding4(@NonNull final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, IndicatorPagerBinding4.includes, IndicatorPagerBinding4.viewsWithIds));
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        // There are no variables, so any value is ignored and no rebind is requested.
        return true;
    }

    @Override
    protected void executeBindings() {
        // Nothing is written to the views; clearing the flags makes hasPendingBindings return
        // false after the first bind.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    private IndicatorPagerBinding4(@NonNull final DataBindingComponent dataBindingComponent, @NonNull final View view, @NonNull final Object[] array) {
        super(dataBindingComponent, view, 0, (MagicIndicator)array[1], (ViewPager)array[2]);
        (this.rootLayout = (ConstraintLayout)array[0]).setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }
}
