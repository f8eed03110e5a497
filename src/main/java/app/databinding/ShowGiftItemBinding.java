/*
 * Binds a layout given as an array of root views, so mapBindings scans each root rather than one
 * view. Nine slots are filled, the root ConstraintLayout at slot 0 and eight item views by id, and
 * the constructor casts them and passes them to the superclass. No variables are bound, so
 * executeBindings only clears the dirty flag set by invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;

public class ShowGiftItemBinding extends ShowGiftBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.item_showgift_noble_bg, 1);
        viewIds.put(R.id.item_showgift_top, 2);
        viewIds.put(R.id.item_showgift_showerIcon, 3);
        viewIds.put(R.id.item_showgift_name, 4);
        viewIds.put(R.id.item_showgift_content, 5);
        viewIds.put(R.id.item_showgift_gift, 6);
        viewIds.put(R.id.item_showgift_x, 7);
        viewIds.put(R.id.item_showgift_num, 8);
    }

    private long dirtyFlags = -1L;
    /**
     * mapBindings walks every root in the array and fills the nine-slot array by the ids in
     * viewIds.
     */
    public ShowGiftItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 9, includes, viewIds));
    }
    private ShowGiftItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Only roots[0] is passed as the binding root; bindings[0] is passed again as the last
        // argument.
        super(bindingComponent, roots[0], 0
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[8]
            , (com.fensalin.singlite.deprecate.views.HeadPortraitView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // root here is the superclass field filled from slot 0, and its binding tag is cleared
        // after lookup.
        this.root.setTag(null);
        // Tags every root in the array with this binding, not only the first one.
        setRootTag(roots);
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports true for every id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings(){
        // Zeroing the flag under the lock is the whole pass, which lets hasPendingBindings report
        // false afterwards.
        synchronized(this) {
            this.dirtyFlags = 0;
        } 
    }
}
