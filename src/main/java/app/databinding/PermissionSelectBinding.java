/*
 * Wraps an inflated dialog_enter_authority tree of eight slots and attaches one click listener to
 * its root LinearLayout. setVariable with id 1 and setClickListener store the listener, set bit
 * 0x1, notify property 1 and request a rebind, while invalidateAll sets bit 0x2. executeBindings
 * takes and clears the flags under the instance lock and reapplies the listener when either bit is
 * set. The constructor ends with invalidateAll, so the first pass sets the listener, which is null
 * until one is supplied.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.fensalin.singlite.deprecate.views.HSingTextXView;

/**
 * Binds dialog_enter_authority: slot 0 is the root and slots 1 to 7 are the views found by their binding_N tags.
 */
public class PermissionSelectBinding extends EnterAuthorityBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    // 0x1 << k: variable k changed; the top bit: full rebind
    private long mDirtyFlags = -1L;

    public PermissionSelectBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 gives slots 0 to 7 and must stay above every index the private constructor
        // reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private PermissionSelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional; a view of a different class at a slot makes its cast throw.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[4]
            , (HSingTextXView) bindings[5]
            , (HSingTextXView) bindings[6]
            , (HSingTextXView) bindings[7]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Binding tags are cleared once mapping is done; setRootTag below tags the root instead.
        this.mboundView0.setTag(null);
        this.avatarView.setTag(null);
        this.coverView.setTag(null);
        this.contentLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        this.confirmText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 falls inside the 0x3 mask in executeBindings, so a full invalidation
            // reapplies the listener.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction, since the field starts at -1, until a pass clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 1 is accepted; a value that is neither a View.OnClickListener nor null makes the
        // cast throw.
        if (1 == variableId) {
            setClickListener((View.OnClickListener) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        // The field is written before the bit is set, so a pass that sees bit 0x1 reads the new
        // value.
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change callbacks that property 1 changed, then schedules the pass that
        // applies it.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so none triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared together under the lock; a bit set after this waits
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: setClickListener alone leaves flags at 0x1, and 0x1 & 0x3 = 1; invalidateAll
        // leaves 0x2, and 0x2 & 0x3 = 2. Both rewire the root.
        if ((dirtyFlags & 0x3L) != 0) {
            // The listener goes on the root, not on a child view. A non-null listener makes the
            // root clickable, so taps that no child consumes reach it.
            this.mboundView0.setOnClickListener(this.clickListener);
        }
    }
}
