/*
 * Wraps an inflated view_no_list_data_refresh_fill tree with no binding variables. mapBindings
 * gathers six views: the root LinearLayout in slot 0 and, in slots 1 to 5, a refresh layout, a
 * loading view, an empty-data view, a RecyclerView and a RelativeLayout. The private constructor
 * hands the five tagged views to the superclass. From then on, only the dirty flag changes, and
 * executeBindings clears it without applying any values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.fensalin.singlite.common.dialog.LoadingDialogView;
import com.fensalin.singlite.deprecate.views.HSingSwipeRefreshLayout;
import com.fensalin.singlite.deprecate.views.NoDataView2;

/**
 * Binds view_no_list_data_refresh_fill: slot 0 is the root and slots 1 to 5 are the views found by their binding_N tags.
 */
public class LoadingPageBinding extends ViewNoListDataRefreshFillBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    // 0x1 << k: variable k changed; the top bit: full rebind
    private long mDirtyFlags = -1L;

    public LoadingPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 covers index 0 for the root and 1 to 5 for the tagged views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private LoadingPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must line up with the superclass parameters, or a cast throws
        // ClassCastException at construction.
        super(bindingComponent, root, 0
            , (HSingSwipeRefreshLayout) bindings[1]
            , (LoadingDialogView) bindings[2]
            , (NoDataView2) bindings[3]
            , (RecyclerView) bindings[4]
            , (RelativeLayout) bindings[5]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Nulling the tags undoes the binding_N markers that mapBindings read; setRootTag then
        // stores this binding on the root.
        this.mboundView0.setTag(null);
        this.refreshLayout.setTag(null);
        this.loadingView.setTag(null);
        this.emptyView.setTag(null);
        this.listView.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Starting with a full invalidation means hasPendingBindings is true until the first pass
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit counts; with no variables, only the full-rebind value 0x1 ever
            // appears here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // This takes the flags and zeroes them in one locked step, so a concurrent
            // invalidateAll is never lost.
            mDirtyFlags = 0;
        }
    }
}
