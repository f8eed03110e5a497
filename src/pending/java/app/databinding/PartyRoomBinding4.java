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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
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
 * Binds fr_party_sing: slot 0 is the root and slots 1 to 28 are the views found by their binding_N tags.
 */
public class PartyRoomBinding4 extends PartySingBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    // 0x1 << k: variable k changed; the top bit: full rebind
    private long mDirtyFlags = -1L;

    public PartyRoomBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    private PartyRoomBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (HSingTextXView) bindings[1]
            , (HSingTextXView) bindings[2]
            , (NormalEnterBayAndCarView) bindings[3]
            , (View) bindings[4]
            , (Group) bindings[5]
            , (Group) bindings[6]
            , (ImageView) bindings[7]
            , (ImageView) bindings[8]
            , (HeadPortraitView) bindings[9]
            , (WrapSVGAImageView) bindings[10]
            , (StageView) bindings[11]
            , (ConstraintLayout) bindings[12]
            , (LinearLayout) bindings[13]
            , (ConstraintLayout) bindings[14]
            , (KtvLyricView) bindings[15]
            , (PartyMsgLayout) bindings[16]
            , (RecyclerView) bindings[17]
            , (SingSeatView) bindings[18]
            , (ShowGiftParty) bindings[19]
            , (EmojiPlayView) bindings[20]
            , (HSingTextXView) bindings[21]
            , (HSingTextXView) bindings[22]
            , (HSingTextXView) bindings[23]
            , (HSingTextXView) bindings[24]
            , (HSingTextXView) bindings[25]
            , (HSingTextXView) bindings[26]
            , (HSingTextXView) bindings[27]
            , (HSingTextXView) bindings[28]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.btnOrderSong.setTag(null);
        this.btnOrderSong2.setTag(null);
        this.enterBayView.setTag(null);
        this.giftMask.setTag(null);
        this.groupHasSinger.setTag(null);
        this.groupNoSinger.setTag(null);
        this.ivGift.setTag(null);
        this.ivNextSongCOver.setTag(null);
        this.headPortrait.setTag(null);
        this.ivSpeaking.setTag(null);
        this.ivStage.setTag(null);
        this.lyPlay.setTag(null);
        this.lySeat.setTag(null);
        this.lySingInfo.setTag(null);
        this.lyricView.setTag(null);
        this.msgLayout.setTag(null);
        this.rvAudience.setTag(null);
        this.seatView.setTag(null);
        this.showGiftWindow.setTag(null);
        this.singerEmojiView.setTag(null);
        this.tvAdjustKey.setTag(null);
        this.tvStopSing.setTag(null);
        this.tvNextSongName.setTag(null);
        this.tvOderCount.setTag(null);
        this.slot5Text.setTag(null);
        this.slot6Text.setTag(null);
        this.tvSongTime.setTag(null);
        this.tvNextSong.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
            setClickListener((View.OnClickListener) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.headPortrait.setOnClickListener(this.mClickListener);
        }
    }
}
