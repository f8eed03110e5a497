/*
 * Binds a two-slot layout in which one text view, value, receives the click listener held by the
 * superclass. setVariable and setClickListener store the listener and set dirty bit 0x1, while
 * invalidateAll sets bit 0x2. executeBindings takes and clears the flags under the lock, then
 * reapplies the listener if either bit was set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ClickableTextBinding extends TextItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * No view is looked up by id: mapBindings finds slot 1 from its binding tag, and slot 0 is the
     * root.
     */
    @Nullable
    private static final SparseIntArray viewIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;
    public ClickableTextBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewIds));
    }
    private ClickableTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.value.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the click listener; any other id returns false, so callers can tell it
        // was not taken.
        if (1 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickListener(@Nullable android.view.View.OnClickListener mClickListener) {
        this.mClickListener = mClickListener;
        synchronized(this) {
            // ORs in only the listener bit, which keeps a full-rebind bit that is already pending.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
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
        // Copies and zeroes the flags in one locked step, so a change made while the views update
        // is kept for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        } 
        android.view.View.OnClickListener mClickListener = this.mClickListener;
        long keys = 3; // listener bit or full-rebind bit

        // Example: after setClickListener alone the flags are 0x1, and 3 & 1 = 1 applies the
        // listener; after invalidateAll they are 0x2, and 3 & 2 = 2 applies it too.
        if ((keys & dirtyFlags) != 0) {
            this.value.setOnClickListener(mClickListener);
        }
    }
}
