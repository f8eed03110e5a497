/*
 * Binds a sound effect dialog layout: a FrameLayout root with a container, a RecyclerView and a
 * sound icon that takes one click listener. setClickListener, or setVariable with id 1, stores the
 * listener, sets bit 0 of mDirtyFlags, notifies property 1 and requests a rebind. invalidateAll
 * sets bit 1. executeBindings copies and clears the flags, and it reapplies the listener to the
 * icon if either bit is set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;

public class RecyclerListBinding extends RoomSoundEffectDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lyRoot, 2);
        sViewsWithIds.put(R.id.rv, 3);
    }

    // views

    private final android.widget.FrameLayout mRootLayout;
    // Bit 0: click listener changed; bit 1: full rebind requested.
    private long mDirtyFlags = -1L;

    public RecyclerListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root, 1 is the sound icon that holds the listener, and 2 and 3 are
        // the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private RecyclerListBinding(DataBindingComponent bindingComponent, View root,
                                Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
        // The icon sits in slot 1, outside the id table, so it was found by its binding tag, which
        // is cleared here.
        this.soundIcon.setTag(null);
        this.mRootLayout = (android.widget.FrameLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Other ids return false. A non-null value of another type fails the cast, while null is
        // stored and later set as the icon's listener.
        if (1 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;

        // With mask 0x3, a setter call (0x1), an invalidation (0x2) or both (0x3) each reapply the
        // current listener once.
        if ((dirtyFlags & 0x3L) != 0) {
            this.soundIcon.setOnClickListener(clickListener);
        }
    }

}
