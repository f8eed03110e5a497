/*
 * Wraps an inflated item_link tree, which uses a single click listener variable. mapBindings
 * collects six views. setVariable with id 1 or a direct setClickListener stores the listener,
 * marks bit 0x1 dirty and requests a rebind. On the next executeBindings pass, the stored listener
 * is attached to exactly two views: the left icon and the right panel.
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
 * Binds item_link: slot 0 is the root and slots 1 to 5 are the views found by their binding_N tags.
 */
public class LinkBinding extends DualCardBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    // 0x1 << k: variable k changed; the top bit: full rebind
    private long mDirtyFlags = -1L;

    public LinkBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0, the two ImageViews at 1 and 2, the two ConstraintLayouts at 3
        // and 4, and the text view at 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private LinkBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order matches the superclass parameters: leftIcon, rightIcon, leftPanel, rightPanel,
        // label.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[4]
            , (HSingTextXView) bindings[5]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.leftPanel.setTag(null);
        this.rightPanel.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (1 == variableId) {
            // Passing a non-listener object fails the cast with ClassCastException rather than
            // returning false.
            setClickListener((View.OnClickListener) variable);
            return true;
        }
        return false;
    }

    public void setClickListener(@Nullable View.OnClickListener listener) {
        this.clickListener = listener;
        // The listener and full-rebind states share bit 0x1, so invalidateAll and this setter
        // trigger the same work.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifying id 1 lets observers of this binding react to the new listener before the views
        // are updated.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction the flags are 0x1, so the first pass sets both views to the
        // current listener, which is null if nothing was set; a later setClickListener sets 0x1
        // again and the next pass swaps in the new one.
        if ((dirtyFlags & 0x1L) != 0) {
            // The delete icon and the link card: LinkAdapter's caller tells them apart by id (ivDel, lyLink).
            this.leftIcon.setOnClickListener(this.clickListener);
            this.rightPanel.setOnClickListener(this.clickListener);
        }
    }
}
