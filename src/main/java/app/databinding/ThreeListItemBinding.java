/*
 * Binds a layout with several root views whose three RecyclerViews go to the superclass in slot
 * order 0, 1, 2. No values are bound. mDirtyFlags only records an owed pass, set by invalidateAll
 * and zeroed by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ThreeListItemBinding extends RandomNumBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // pending rebind flags
    private long mDirtyFlags = -1L;

    public ThreeListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // All three slots come from binding tags, since there is no id table.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
    }
    private ThreeListItemBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The superclass takes one root, so the first root stands for the binding, while
        // setRootTag below tags every root.
        super(bindingComponent, roots[0], 0
            , (RecyclerView) bindings[0]
            , (RecyclerView) bindings[1]
            , (RecyclerView) bindings[2]
            );
        this.firstList.setTag(null);
        this.secondList.setTag(null);
        this.thirdList.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is reported as set, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass only zeroes the flags, after which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
