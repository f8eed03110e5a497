/*
 * Binds a rank screen's constraint layout, passing a status-bar spacer, two background views, a
 * rank type switch and a ViewPager to the superclass. It has no variables or expressions, so after
 * the constructor marks bit 0x1 and requests a rebind, executeBindings only zeroes the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;

public class RankBinding extends ConsumeRankBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Every child is found by id in slots 1 to 5; only the root in slot 0 comes from a binding
        // tag.
        sViewsWithIds.put(R.id.view_status_bar_height, 1);
        sViewsWithIds.put(R.id.view_top_background, 2);
        sViewsWithIds.put(R.id.view_center_background, 3);
        sViewsWithIds.put(R.id.rank_type_switch_view, 4);
        sViewsWithIds.put(R.id.vp, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout mRootLayout;

    public RankBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RankBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass expects the switch view first and the ViewPager last, hence the slot
        // order 4, 3, 1, 2, 5; slot 3 must be an ImageView for its cast to pass.
        super(bindingComponent, root, 0
            , (com.fensalin.singlite.function.ranklist.ui.coinrank.common.RankTypeSwitchView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            );
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // True until the first executeBindings pass clears bit 0x1, and true again after
                // each invalidateAll.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id returns true; the value is discarded.
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
