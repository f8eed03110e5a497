/*
 * Binds a layout whose only mapped view is its root and whose three variables are stored in
 * inherited fields: a click listener, a view model and a long-click listener. setVariable routes
 * ids 1, 2 and 3 to the setters. executeBindings applies nothing to views and only clears
 * dirtyFlags, which invalidateAll sets to 8.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ClickableLayoutBinding extends BaseListenerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1;
    
    /**
     * Only stores the listener: no dirty bit is set and no rebind is requested.
     */
    public void setClickListener(@Nullable View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
    }

    public void setViewModel(@Nullable Object viewModel) {
        this.dataValue = viewModel;
    }

    public void setLongClickListener(@Nullable View.OnLongClickListener longClickHandler){
        this.longClickHandler = longClickHandler;
    }

    @Override
    protected void executeBindings() {
        // Nothing is written to views here; the pass just marks the binding clean so
        // hasPendingBindings returns false.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Unknown ids return false; a value of the wrong type for ids 1 or 3 fails the cast with
        // ClassCastException.
        if (3 == variableId) {
            setLongClickListener((View.OnLongClickListener) value);
        } else if (1 == variableId) {
            setClickListener((View.OnClickListener) value);
        } else if (2 == variableId) {
            setViewModel(value);
        } else {
            variableSet = false;
        }
            return variableSet;
    }
    
    private ClickableLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public ClickableLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

}
