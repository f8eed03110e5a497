/*
 * Binds a three-slot layout whose root is a ConstraintLayout. The constructor resolves the views
 * into slots with mapBindings, passes the image and background views to the superclass, then marks
 * everything dirty. The layout takes no variables, so executeBindings does no view work. It only
 * clears the dirty flags that invalidateAll sets and hasPendingBindings reads, and both sides use
 * this object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;

public class AddBackgroundBinding extends HomePartyCreateBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        // Slot indices for mapBindings: 0 is the root, 1 the background view and 2 the add image,
        // matching the bindings[] casts below.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.vBackground, 1);
        viewIds.put(R.id.ivAdd, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Starts with every bit set, so the binding reads as pending until invalidateAll narrows it to
     * 0x1 and executeBindings clears it.
     */
    private long dirtyFlags = -1L;
    public AddBackgroundBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIds));
    }
    private AddBackgroundBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root once the view is resolved.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
        synchronized(this) {
            this.dirtyFlags = 0;
        } 
    }
}
