/*
 * Binds a guide dialog layout so that a click listener variable is set on its root
 * ConstraintLayout, and exposes an ImageView found by id. setClickListener marks bit 0x1 and
 * invalidateAll sets bit 0x2. executeBindings copies and clears those flags under the lock, and
 * reapplies the listener when either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;

public class GuideBinding extends HomeRoomGuideDialogBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // ivGuide goes to slot 1. Slot 0 is the root, which is found by its binding tag.
        sViewsWithIds.put(R.id.ivGuide, 1);
    }

    private long mDirtyFlags = -1L;

    public GuideBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root at 0 and the image at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is accepted, and other ids return false. The cast fails if a
        // non-listener object is passed.
        if (1 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener clickListener) {
        // Marks only the listener bit. requestRebind schedules the pass, which then reapplies the
        // listener.
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock lets a setter call made during the pass schedule
            // a further pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;

        // Either bit triggers this: 0x1 from a listener change or 0x2 from invalidateAll. A null
        // listener is passed through too, which removes any earlier one from the view.
        if ((dirtyFlags & 0x3L) != 0) {
            this.root.setOnClickListener(clickListener);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    private GuideBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
        );
        // this.root is the parent's field, the ConstraintLayout from slot 0, not the constructor's
        // root parameter. Its binding tag is cleared before setRootTag tags the layout root with
        // this binding.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
