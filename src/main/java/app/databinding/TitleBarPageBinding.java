/*
 * Binds a seven-view page under a ConstraintLayout root: a status-bar spacer view, a ViewPager,
 * two image views, a TabLayout and a Compose view. All of them are handed to the parent type, with
 * no variables or expressions. Only one dirty bit cycles through invalidateAll, hasPendingBindings
 * and executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class TitleBarPageBinding extends RankFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // All six child views are found by id, into slots 1 to 6. None come from layout tags.
        sViewsWithIds.put(com.fensalin.joyparty.R.id.view_status_bar_height, 1);
        sViewsWithIds.put(com.fensalin.joyparty.R.id.vp, 2);
        sViewsWithIds.put(com.fensalin.joyparty.R.id.iv_back, 3);
        sViewsWithIds.put(com.fensalin.joyparty.R.id.tab_layout, 4);
        sViewsWithIds.put(com.fensalin.joyparty.R.id.iv_more, 5);
        sViewsWithIds.put(com.fensalin.joyparty.R.id.compose_view_dialog, 6);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public TitleBarPageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root in slot 0 and the six id lookups.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TitleBarPageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The ComposeView from slot 6 comes first, because the order follows the parent
        // constructor's parameters, not the slots.
        super(bindingComponent, root, 0
            , (androidx.compose.ui.platform.ComposeView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (android.view.View) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root had a layout tag to reset.
        this.rootLayout.setTag(null);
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
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Returns true for any id without storing it.
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so a pass only clears the flag.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
