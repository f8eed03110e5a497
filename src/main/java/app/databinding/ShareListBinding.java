/*
 * Binds a layout made of a root ConstraintLayout and a RecyclerView found by id, with no variables
 * or expressions. Only a single dirty flag is tracked. invalidateAll sets it and requests a
 * rebind, and executeBindings clears it, since nothing needs to be applied.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;

public class ShareListBinding extends RecyclerConstraintBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // rv_share goes to slot 1. Slot 0 is the tagged root.
        sViewsWithIds.put(R.id.rv_share, 1);
    }

    /**
     * -1 keeps the binding reported as pending until the first pass clears it.
     */
    private long mDirtyFlags = -1L;

    public ShareListBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root and the list.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so nothing is stored and true is returned for any id.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the flag, so hasPendingBindings reports false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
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
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    private ShareListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
        // this.root is the parent's ConstraintLayout field from slot 0, not the constructor
        // parameter. Its binding tag is cleared before setRootTag tags it with this binding.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
