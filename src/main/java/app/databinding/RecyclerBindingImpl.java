/*
 * Concrete binding for a layout with a constrained root and one RecyclerView, extending
 * LayoutTestCallBinding and binding no variables. The list fills slot 1 by id and the root fills
 * slot 0 by tag. The constructor stores the root privately, clears its tag, registers the binding
 * and marks it dirty. hasPendingBindings reads mDirtyFlags, and executeBindings resets it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;

public class RecyclerBindingImpl extends LayoutTestCallBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the list has an id entry, at slot 1; slot 0, the root, is found by tag.
        sViewsWithIds.put(R.id.rv, 1);
    }
    /**
     * Kept here because the base constructor receives only the RecyclerView.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;

    // Non-zero while bindings are pending
    private long mDirtyFlags = -1L;
    public RecyclerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots cover index 0 for the root and index 1 for the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RecyclerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // bindings[0] must be the ConstraintLayout root, or this cast throws ClassCastException
        // while the binding is being built.
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);

        // Sets mDirtyFlags to 1 and requests a rebind; the flag stays non-zero until
        // executeBindings clears it.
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
        // This layout has no variables, so any id and value are accepted, nothing is stored and
        // true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
