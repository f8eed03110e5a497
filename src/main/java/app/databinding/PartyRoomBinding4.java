package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.mvvm.DataBindingAdapter;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.deprecate.views.HeadPortraitView;
import com.fensalin.singlite.deprecate.views.NormalEnterBayAndCarView;
import com.fensalin.singlite.deprecate.views.WrapSVGAImageView;
import com.fensalin.singlite.function.gift.effect.ShowGiftParty;
import com.fensalin.singlite.function.party.widgt.KtvLyricView;
import com.fensalin.singlite.function.party.widgt.PartyMsgLayout;
import com.fensalin.singlite.function.party.widgt.SingSeatView;
import com.fensalin.singlite.function.party.widgt.StageView;
import com.fensalin.singlite.function.party.widgt.emoji.EmojiPlayView;

/**
 * Binding for the party sing layout. Slots 1 to 6 are tagged views that take the click handler or
 * a text resource. Slots 7 to 28 are found by id.
 */
public class PartyRoomBinding4 extends PartySingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivStage, 7);
        sViewsWithIds.put(R.id.enterBayView, 8);
        sViewsWithIds.put(R.id.msgLayout, 9);
        sViewsWithIds.put(R.id.lyPlay, 10);
        sViewsWithIds.put(R.id.lySeat, 11);
        sViewsWithIds.put(R.id.seatHost, 12);
        sViewsWithIds.put(R.id.rvAudience, 13);
        sViewsWithIds.put(R.id.ivSpeaking, 14);
        sViewsWithIds.put(R.id.giftMask, 15);
        sViewsWithIds.put(R.id.ivGift, 16);
        sViewsWithIds.put(R.id.singerEmojiView, 17);
        sViewsWithIds.put(R.id.tvSingerName, 18);
        sViewsWithIds.put(R.id.lyricView, 19);
        sViewsWithIds.put(R.id.lySingInfo, 20);
        sViewsWithIds.put(R.id.tvSongTime, 21);
        sViewsWithIds.put(R.id.tvSongName, 22);
        sViewsWithIds.put(R.id.ivNextSongCOver, 23);
        sViewsWithIds.put(R.id.tvNextSongName, 24);
        sViewsWithIds.put(R.id.tvOderCount, 25);
        sViewsWithIds.put(R.id.groupNoSinger, 26);
        sViewsWithIds.put(R.id.groupHasSinger, 27);
        sViewsWithIds.put(R.id.showGiftWindow, 28);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public PartyRoomBinding4(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 29 slots: the root, six tagged views, and the ids at 7 to 28. The count must
        // stay above every index the private constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private PartyRoomBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (HSingTextXView) bindings[1]
            , (HSingTextXView) bindings[6]
            , (NormalEnterBayAndCarView) bindings[8]
            , (View) bindings[15]
            , (Group) bindings[27]
            , (Group) bindings[26]
            , (ImageView) bindings[16]
            , (ImageView) bindings[23]
            , (HeadPortraitView) bindings[2]
            , (WrapSVGAImageView) bindings[14]
            , (StageView) bindings[7]
            , (ConstraintLayout) bindings[10]
            , (LinearLayout) bindings[11]
            , (ConstraintLayout) bindings[20]
            , (KtvLyricView) bindings[19]
            , (PartyMsgLayout) bindings[9]
            , (RecyclerView) bindings[13]
            , (SingSeatView) bindings[12]
            , (ShowGiftParty) bindings[28]
            , (EmojiPlayView) bindings[17]
            , (HSingTextXView) bindings[3]
            , (HSingTextXView) bindings[5]
            , (HSingTextXView) bindings[24]
            , (HSingTextXView) bindings[25]
            , (HSingTextXView) bindings[18]
            , (HSingTextXView) bindings[22]
            , (HSingTextXView) bindings[21]
            , (HSingTextXView) bindings[4]
            );
        // Clears the binding tags of the six tagged views and the root. Each of those views must
        // be in the layout, since a null slot would fail here.
        this.headPortrait.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvAdjustKey.setTag(null);
        this.tvNextSong.setTag(null);
        this.tvStopSing.setTag(null);
        this.btnOrderSong.setTag(null);
        this.btnOrderSong2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the constant bit is set. The handler is still reapplied, because
                // executeBindings tests 0x3.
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
        // Variable id 1 goes to setClickHandler. The value must be a View.OnClickListener or null,
        // or the cast throws. Other ids return false.
        if (1 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener clickHandler) {
        // The value is stored in clickListener before the dirty bit is set, so a pass that sees
        // the bit reads it.
        this.mClickListener = clickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener is read once, so every view below gets the same one even if the setter runs
        // during the pass.
        android.view.View.OnClickListener clickListener = this.mClickListener;

        if ((dirtyFlags & 0x3L) != 0) {
            // headPortrait, tvAdjustKey, tvStopSing, btnOrderSong and btnOrderSong2 share the handler.
            // tvNextSong gets text only, and headPortrait gets no text.
            this.headPortrait.setOnClickListener(clickListener);
            this.tvAdjustKey.setOnClickListener(clickListener);
            this.tvStopSing.setOnClickListener(clickListener);
            this.btnOrderSong.setOnClickListener(clickListener);
            this.btnOrderSong2.setOnClickListener(clickListener);
        }
        // The constant texts are set only on a full invalidation. btnOrderSong and btnOrderSong2 both
        // take R.string.order_song.
        if ((dirtyFlags & 0x2L) != 0) {
            DataBindingAdapter.setTextRes(this.tvAdjustKey, R.string.tab_playback_adjust);
            DataBindingAdapter.setTextRes(this.tvNextSong, R.string.next_song);
            DataBindingAdapter.setTextRes(this.tvStopSing, R.string.stop);
            DataBindingAdapter.setTextRes(this.btnOrderSong, R.string.order_song);
            DataBindingAdapter.setTextRes(this.btnOrderSong2, R.string.order_song);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
