/*
 * Binds a layout whose only bound behaviour is a click listener on one text view. The public
 * constructor maps six slots. The private one passes slots 1 to 5 to the parent's fields, keeps
 * slot 0 as its own root and schedules a first bind. setClickListener sets bit 0x1 and
 * invalidateAll sets bit 0x2, and executeBindings reapplies the listener when either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.HSingTextXView;

public class ApplyListBinding extends ApplySeatDialogBinding {
    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    /**
     * Starts all-ones but is reset to 2 by the constructor's invalidateAll.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;
    static {
        // Slots 2 to 5 are found by view id; slots 0 and 1 must carry binding tags in the layout.
        viewsWithIds = new SparseIntArray();
        ApplyListBinding.viewsWithIds.put(R.id.lyTop, 2);
        ApplyListBinding.viewsWithIds.put(R.id.tvTitle, 3);
        ApplyListBinding.viewsWithIds.put(R.id.divider, 4);
        ApplyListBinding.viewsWithIds.put(R.id.rvApply, 5);
    }

    public ApplyListBinding(@NonNull final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, ApplyListBinding.includes, ApplyListBinding.viewsWithIds));
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object clickListener) {
        boolean b = true;
        if (1 == n) {
            this.setClickListener((View.OnClickListener)clickListener);
        }
        else {
            b = false;
        }
        return b;
    }

    @Override
    public void setClickListener(@Nullable final View.OnClickListener clickListener) {
        super.clickListener = clickListener;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final View.OnClickListener clickListener = super.clickListener;
        // There are no constant expressions, so the full-rebind bit 0x2 counts only here: a fresh
        // binding with flags 2 still applies the listener, even a null one.
        if ((dirtyFlags & 0x3L) != 0x0L) {
            super.titleText.setOnClickListener(clickListener);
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
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    private ApplyListBinding(@NonNull final DataBindingComponent dataBindingComponent, @NonNull final View view, @NonNull final Object[] array) {
        super(dataBindingComponent, view, 0, (View)array[4], (ConstraintLayout)array[2], (RecyclerView)array[5], (HSingTextXView)array[1], (HSingTextXView)array[3]);
        (this.rootLayout = (ConstraintLayout)array[0]).setTag(null);
        super.titleText.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }
}
