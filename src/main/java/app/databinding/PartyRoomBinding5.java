/*
 * Binds a party-room constraint layout to its superclass: seat list, message area, host views, and
 * gift and emoji views. It fills one text, the host tag. The constructor maps 13 slots, clears the
 * tags of the root and tvHostTag and marks bit 0x2; executeBindings sets the tag text when 0x2 is
 * in its snapshot. The click listener can be given through setVariable with id 1 or through
 * setClickListener, but it is only stored: no dirty bit is raised and executeBindings applies it
 * to no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;

public class PartyRoomBinding5 extends PartyTalkBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 1 is tvHostTag, which is found by binding tag. The array size 13 covers slots 0 to
     * 12.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.enterBayView, 2);
        sViewsWithIds.put(R.id.msgLayout, 3);
        sViewsWithIds.put(R.id.lyPlay, 4);
        sViewsWithIds.put(R.id.ivSpeaking, 5);
        sViewsWithIds.put(R.id.ivHost, 6);
        sViewsWithIds.put(R.id.tvHostNick, 7);
        sViewsWithIds.put(R.id.giftMask, 8);
        sViewsWithIds.put(R.id.ivGift, 9);
        sViewsWithIds.put(R.id.hostEmojiView, 10);
        sViewsWithIds.put(R.id.rvSeat, 11);
        sViewsWithIds.put(R.id.showGiftWindow, 12);
    }
    // views
    @NonNull
    private final ConstraintLayout mRootLayout;

    public PartyRoomBinding5(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private PartyRoomBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order; tvHostTag takes slot 1 as the last
        // argument and tvHostNick takes slot 7.
        super(bindingComponent, root, 0
            , (com.fensalin.singlite.deprecate.views.NormalEnterBayAndCarView) bindings[2]
            , (android.view.View) bindings[8]
            , (com.fensalin.singlite.function.party.widgt.emoji.EmojiPlayView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (com.fensalin.singlite.deprecate.views.HeadPortraitView) bindings[6]
            , (com.fensalin.singlite.deprecate.views.WrapSVGAImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.fensalin.singlite.function.party.widgt.PartyMsgLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.fensalin.singlite.function.gift.effect.ShowGiftParty) bindings[12]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[7]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[1]
            );
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // tvHostTag is the only child found by tag, so its tag is the only child tag cleared.
        this.tvHostTag.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // After construction only bit 0x2 is ever set, and it is the only bit
                // executeBindings tests.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // A non-listener value throws ClassCastException at the cast; any other id returns false.
        if (1 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the listener without touching mDirtyFlags or requesting a rebind, so
     * hasPendingBindings is unchanged by it.
     */
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With the snapshot 0x2 from invalidateAll, 0x2 & 0x2 is nonzero and the host tag text is
        // applied; a snapshot of 0 applies nothing.
        if ((dirtyFlags & 0x2L) != 0) {
            com.fensalin.singlite.deprecate.mvvm.DataBindingAdapter.setTextRes(this.tvHostTag, R.string.seat_host_tag);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
}
