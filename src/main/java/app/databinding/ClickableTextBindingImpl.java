/*
 * Binds a layout made of a root ConstraintLayout and one text view, and attaches a click listener
 * to that text view. The constructor maps both views and ends with invalidateAll, so the first
 * executeBindings applies the listener even if none was ever set. setClickListener, reached
 * directly or through setVariable with id 1, stores the listener, sets a dirty bit and asks for a
 * rebind. executeBindings later takes and clears the bits under the lock and pushes the listener
 * to actionText.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fensalin.singlite.deprecate.views.HSingTextXView;

public class ClickableTextBindingImpl extends TextActionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        viewIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Bit 0x1 means the click listener changed and bit 0x2 means everything was invalidated;
     * starting at -1 sets every bit, so hasPendingBindings is true until the first bind pass.
     */
    private long dirtyFlags = -1L;

    public ClickableTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-slot array that the private constructor reads: slot 0 is the
        // root layout and slot 1 the text view; viewIds is null, so no view is looked up by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewIds));
    }
    private ClickableTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (HSingTextXView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the view tags now that mapBindings has located these views; setRootTag and
        // invalidateAll follow only after every field is assigned.
        this.rootLayout.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is handled; any other id leaves the binding untouched and returns
        // false so the caller knows the value was not taken.
        if (1 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        // The flag update is locked because executeBindings reads and clears the same field under
        // the same lock.
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Property-change callbacks hear about variable id 1 before the rebind is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags in one locked step means a setter call that lands during
        // the pass sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener mClickListener = this.mClickListener;

        // Mask 0x3 covers both bits, so either invalidateAll (flags 2) or setClickListener (flags
        // 1) makes this pass apply the current listener.
        if ((dirtyFlags & 0x3L) != 0) {
            this.actionText.setOnClickListener(mClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 2 instead of OR-ing drops any pending 0x1, which changes nothing since bit
            // 0x2 alone triggers the same work.
            dirtyFlags = 2;
        }
        requestRebind();
    }
}
