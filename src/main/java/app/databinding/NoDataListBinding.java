/*
 * Binds a NestedScrollView root that holds an empty-state view and a RecyclerView, both found by
 * id, with nothing to evaluate. The constructor passes the two views to the superclass, clears the
 * root's tag and calls invalidateAll, which sets bit 0 and schedules a pass. executeBindings only
 * clears the flags. hasPendingBindings therefore turns false after the first pass and stays false
 * until invalidateAll runs again.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;

public class NoDataListBinding extends CustomAccompanyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fragment_nodata, 1);
        sViewsWithIds.put(R.id.rv, 2);
    }

    // views

    private final androidx.core.widget.NestedScrollView mRootLayout;
    // Bit 0: full rebind requested.
    private long mDirtyFlags = -1L;

    public NoDataListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 for the root, and 1 and 2 from sViewsWithIds. No view besides the root
        // carries a binding tag to clear.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private NoDataListBinding(DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.fensalin.singlite.deprecate.views.NoDataView2) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
        // The layout's root must be a NestedScrollView, or this cast throws.
        this.mRootLayout = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
