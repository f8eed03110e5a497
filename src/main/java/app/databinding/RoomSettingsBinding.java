/*
 * Binds a room tag layout in which an icon and two text views share one click listener, the two
 * texts get fixed string resources, and a RecyclerView is found by id. The listener, set through
 * setClickListener or setVariable id 1, raises bit 0 of mDirtyFlags, and invalidateAll raises bit
 * 1. executeBindings takes and clears the bits under the lock. It reapplies the listener on either
 * bit and reapplies the texts only on bit 1.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;

public class RoomSettingsBinding extends RoomTagBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv, 4);
    }

    // views

    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    // Bit 0: click listener changed; bit 1: full rebind requested.
    private long mDirtyFlags = -1L;

    public RoomSettingsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root, 1 to 3 are the text and icon views that expressions target,
        // and 4 is the RecyclerView from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private RoomSettingsBinding(DataBindingComponent bindingComponent, View root,
                                Object[] bindings) {
        // The superclass takes slot 2 as the ImageView, slot 4 as the list, then slots 3 and 1 as
        // text views, so slot order and parameter order differ.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[3]
                , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[1]
        );
        this.iconImage.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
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
        // Several setter calls before the pass runs only OR the same bit into the flags, so the
        // pass sees one change.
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

        if ((dirtyFlags & 0x3L) != 0) {
            this.iconImage.setOnClickListener(clickListener);
            this.firstText.setOnClickListener(clickListener);
            this.secondText.setOnClickListener(clickListener);
        }
        // Example: flags of 0x3, from construction plus a setter call, run both blocks. Flags of
        // 0x1 from a later setter skip this block, so the texts are not rewritten.
        if ((dirtyFlags & 0x2L) != 0) {
            com.fensalin.singlite.deprecate.mvvm.DataBindingAdapter.setTextRes(this.firstText, R.string.save);
            com.fensalin.singlite.deprecate.mvvm.DataBindingAdapter.setTextRes(this.secondText, R.string.k_room_tag);
        }
    }

}
