/*
 * Binds a layout whose only mapped view is its root ConstraintLayout, with no variables and no
 * expressions. One dirty flag records whether a pass is pending. invalidateAll sets the flag and
 * requests a rebind, and executeBindings only clears it, since there is nothing to apply.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ConstraintOnlyBinding extends ConstraintLayoutBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts at -1, so every bit is set and a pass is reported as pending until the first
     * executeBindings. The flag is read and written only under this object's lock.
     */
    private long mDirtyFlags = -1L;

    public ConstraintOnlyBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a one-slot array. With no includes and no id table, only the tagged
        // root, at index 0, is found.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so nothing is stored and true is returned for any id.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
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

    private ConstraintOnlyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
        // Clears the tag that mapBindings used to find the root. setRootTag then tags the root
        // with this binding, and invalidateAll schedules the first pass.
        this.constraintRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
