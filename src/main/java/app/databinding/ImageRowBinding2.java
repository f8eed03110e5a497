/*
 * Binds a layout made of several top-level views, so construction works on a View array.
 * mapBindings walks all the roots, the first root goes to the superclass, and setRootTag tags
 * every root. Five views found by tag (slots 0 to 4) are passed to the superclass in its parameter
 * order, which differs from slot order. There are no variables; invalidateAll sets bit 0x1 and
 * executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ImageRowBinding2 extends MainNavItemBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }

    public ImageRowBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Five slots, all found by tag, since sViewsWithIds is null.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 5, sIncludes, sViewsWithIds));
    }
    private ImageRowBinding2(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] is the single root the superclass receives. The array must be non-empty, or
        // this throws ArrayIndexOutOfBoundsException.
        super(bindingComponent, roots[0], 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[0]
            );
        // All five views were found by tag, so each of their tags is cleared.
        this.iconView.setTag(null);
        this.arrowView.setTag(null);
        this.labelText.setTag(null);
        this.dividerTop.setTag(null);
        this.dividerBottom.setTag(null);
        // Tags every root in the array, not only the first.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id reports success, but nothing is kept.
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
