/*
 * Concrete binding for a layout whose root views arrive as an array, with a single mapped Banner
 * view and no variables. The constructor maps the view, clears its mapping tag, registers itself
 * on the roots and marks itself dirty. mDirtyFlags then drives hasPendingBindings, and
 * executeBindings only resets it to zero because there are no expressions to evaluate.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class BannerBindingImpl extends ViewBannerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // Non-zero while bindings are pending
    private long mDirtyFlags = -1L;
    public BannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // A slot count of 1 leaves bindings[0] as the only entry; with sIncludes and sViewsWithIds
        // both null, that view can only be found through its tag.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 1, sIncludes, sViewsWithIds));
    }
    private BannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (com.youth.banner.Banner) bindings[0]
            );
        // Clears the tag once the view has been mapped.
        this.banner.setTag(null);
        setRootTag(roots);

        // Sets mDirtyFlags to 1 and requests a rebind, so hasPendingBindings returns true until
        // executeBindings sets it back to 0.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // No variable belongs to this layout, so any id and value are accepted without being
        // stored, and true is returned.
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
