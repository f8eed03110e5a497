/*
 * Binds a nine-view page under a LinearLayout root: a refresh layout, a banner with a pager and an
 * indicator, a tip text, a list, a no-data view and a footer text view. It has no variables. The
 * only dirty bit is set by invalidateAll, and executeBindings applies a fixed string resource to
 * the footer when that bit is present. So the text is set on the first pass and again after every
 * invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class PropCenterBinding extends SwipeListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Seven views are found by id into slots 2 to 8. Slot 1, the footer, comes from its layout
        // tag.
        sViewsWithIds.put(com.fensalin.joyparty.R.id.refresh_layout, 2);
        sViewsWithIds.put(com.fensalin.joyparty.R.id.cl_prop_center_banner, 3);
        sViewsWithIds.put(com.fensalin.joyparty.R.id.ads_viewpager, 4);
        sViewsWithIds.put(com.fensalin.joyparty.R.id.indicator, 5);
        sViewsWithIds.put(com.fensalin.joyparty.R.id.tv_discount_tips, 6);
        sViewsWithIds.put(com.fensalin.joyparty.R.id.rv_prop, 7);
        sViewsWithIds.put(com.fensalin.joyparty.R.id.no_data_view, 8);
    }
    // views
    private final android.widget.LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    public PropCenterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root, the tagged footer, and the seven id lookups.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PropCenterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order. The pager in slot 4 comes
        // first and the footer in slot 1 comes last.
        super(bindingComponent, root, 0
            , (com.fensalin.singlite.function.props.view.AutoScrollViewPager) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.fensalin.singlite.deprecate.views.CirclePageIndicator) bindings[5]
            , (com.fensalin.singlite.deprecate.views.NoDataView2) bindings[8]
            , (com.fensalin.singlite.deprecate.views.HSingSwipeRefreshLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.fensalin.singlite.deprecate.views.DrawableCenterTextView) bindings[6]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[1]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The footer's layout tag is reset now that it is held in a field.
        this.footerView.setTag(null);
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
            // Any id is accepted and nothing is stored, so no call here can change what gets
            // bound.
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear happen under the lock together.
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets 0x1, so the footer text is reapplied only on full invalidation.
        if ((dirtyFlags & 0x1L) != 0) {
            // The resource id itself is passed to DataBindingAdapter.setTextRes, which turns it
            // into text on the footer view.
            com.fensalin.singlite.deprecate.mvvm.DataBindingAdapter.setTextRes(this.footerView, com.fensalin.joyparty.R.string.tips_prop_theme);
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
