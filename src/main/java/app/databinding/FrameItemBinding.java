/*
 * Binds a single FrameLayout root with a click listener variable. The listener is only stored in
 * the inherited field: the setter sets no dirty bit and requests no pass. executeBindings applies
 * the listener to no view and only zeroes mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FrameItemBinding extends ClickableBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final FrameLayout frameLayout;

    // pending rebind flags
    private long mDirtyFlags = -1L;

    public FrameItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, the root, found by binding tag because there is no id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FrameItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the click listener, and other ids return false. A value that is not an
        // OnClickListener makes the cast throw.
        if (1 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // Nothing here marks the binding dirty, so calling this alone schedules no pass.
        this.clickListener = ClickListener;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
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
                // Full invalidation uses bit 0x2. hasPendingBindings stays true until the next
                // pass zeroes the flags.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
