/*
 * Uses a single dirty bit, 0x1, which stands for the text rather than for a listener. The initial
 * all-ones flags and invalidateAll therefore both make executeBindings reapply create_party. The
 * binding has no variables and observes no fields, so within this class only invalidateAll sets
 * the bit again after the first pass. The constructor maps the view tree, clears tags, registers
 * on the root and does not request a rebind itself.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.mvvm.DataBindingAdapter;

/**
 * Binds a room card. The only bound item is the fixed create_party text on tvAdd at slot 1.
 * The other views are found by id.
 */
public class RoomCardBinding2 extends RoomCardBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 15 are found by id, slot 0 is the root and slot 1 is the tagged tvAdd.
        // The size 16 must stay one above slot 15.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vBackground, 2);
        sViewsWithIds.put(R.id.vCover, 3);
        sViewsWithIds.put(R.id.ivAdd, 4);
        sViewsWithIds.put(R.id.ivCollected, 5);
        sViewsWithIds.put(R.id.ivMine, 6);
        sViewsWithIds.put(R.id.cvType, 7);
        sViewsWithIds.put(R.id.ivIcon, 8);
        sViewsWithIds.put(R.id.tvTypeName, 9);
        sViewsWithIds.put(R.id.tvPayType, 10);
        sViewsWithIds.put(R.id.tvRoomName, 11);
        sViewsWithIds.put(R.id.vPlayers, 12);
        sViewsWithIds.put(R.id.membersView, 13);
        sViewsWithIds.put(R.id.tvOnlineNum, 14);
        sViewsWithIds.put(R.id.wavePortrait, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RoomCardBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private RoomCardBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the observed-field count. Casts follow the superclass parameter order: the
        // first argument is the CardView at slot 7, and tvAdd at slot 1 is the seventh.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (com.fensalin.singlite.deprecate.views.RoundImageView1) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (com.fensalin.singlite.common.ui.MembersView) bindings[13]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[1]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[14]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[10]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[11]
            , (com.fensalin.singlite.deprecate.views.MarqueeHSingTextView) bindings[9]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (com.fensalin.singlite.function.home.view.PlayersView) bindings[12]
            , (com.fensalin.singlite.function.home.view.WavePortrait) bindings[15]
            );
        // finish bindings
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // tvAdd was tagged only so it could be located for its text binding.
        this.tvAdd.setTag(null);
        // Placed after the tag clears, so the binding stored on the root is not wiped.
        setRootTag(root);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction because the flags start as all ones, until the first
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Here 0x1 is the text bit, so this alone causes create_party to be applied again.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The layout declares no variables, so nothing is stored for any id.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields were registered for observation, so no change can need a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and reset under the lock, so an invalidateAll during the pass
            // sets the bit again for the next one.
            mDirtyFlags = 0;
        }
        // Example: the first pass sees all ones and invalidateAll leaves 0x1. Both are nonzero
        // under 0x1, so the text is set, and a pass that finds 0 skips it.
        if ((dirtyFlags & 0x1L) != 0) {
            DataBindingAdapter.setTextRes(this.tvAdd, R.string.create_party);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
