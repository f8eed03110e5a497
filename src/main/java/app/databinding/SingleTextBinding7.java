/*
 * Binds a layout that may have several top-level views and exposes one text view as the
 * superclass's level field. The constructor takes the array of roots, maps one tagged slot with no
 * ID table, and tags every root with this binding. No variables are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class SingleTextBinding7 extends UserLevelBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1;

    public SingleTextBinding7(androidx.databinding.DataBindingComponent bindingComponent, View[] roots) {
        // A null ID table means views are found only by their binding tags.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 1, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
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
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private SingleTextBinding7(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The first root serves as the binding's root view, while slot 0 is the level text.
        super(bindingComponent, roots[0], 0
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[0]
            );
        this.tvLevel.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

}
