/*
 * Abstract base for the singing party screen. It exposes 28 views as public final fields, among
 * them order-song buttons, visibility groups, the stage, lyric and message views, the seat view,
 * the audience list and ten text labels. Subclasses implement setClickListener and keep the
 * listener in mClickListener. The static inflate methods build the fr_party_sing layout and return
 * the binding with every field set from the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fensalin.joyparty.R;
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

public abstract class PartySingBinding extends androidx.databinding.ViewDataBinding {
  public final HSingTextXView btnOrderSong;

  public final HSingTextXView btnOrderSong2;

  public final NormalEnterBayAndCarView enterBayView;

  public final View giftMask;

  /**
   * groupHasSinger and groupNoSinger are ConstraintLayout groups, so setting their visibility also changes
   * every view they reference.
   */
  public final Group groupHasSinger;

  /**
   * Nothing in this class keeps the two groups in opposite visibility states; any caller that
   * toggles one must set the other itself.
   */
  public final Group groupNoSinger;

  public final ImageView ivGift;

  public final ImageView ivNextSongCOver;

  public final HeadPortraitView headPortrait;

  public final WrapSVGAImageView ivSpeaking;

  public final StageView ivStage;

  public final ConstraintLayout lyPlay;

  public final LinearLayout lySeat;

  public final ConstraintLayout lySingInfo;

  public final KtvLyricView lyricView;

  public final PartyMsgLayout msgLayout;

  public final RecyclerView rvAudience;

  public final SingSeatView seatView;

  public final ShowGiftParty showGiftWindow;

  public final EmojiPlayView singerEmojiView;

  public final HSingTextXView tvAdjustKey;

  public final HSingTextXView tvStopSing;

  public final HSingTextXView tvNextSongName;

  public final HSingTextXView tvOderCount;

  public final HSingTextXView slot5Text;

  public final HSingTextXView slot6Text;

  public final HSingTextXView tvSongTime;

  public final HSingTextXView tvNextSong;

  /**
   * Protected so an implementing subclass can store and read the listener, in the way AlbumBinding
   * does with its own.
   */
  protected View.OnClickListener mClickListener;

  /**
   * Ten of the parameters are HSingTextXView, along with two ImageViews, two ConstraintLayouts and
   * two Groups. A subclass that passes arguments in any order but this one still compiles, yet
   * leaves fields such as tvStopSing or slot5Text holding the wrong view.
   */
  protected PartySingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HSingTextXView btnOrderSong, HSingTextXView btnOrderSong2, NormalEnterBayAndCarView enterBayView,
      View giftMask, Group groupHasSinger, Group groupNoSinger, ImageView ivGift, ImageView ivNextSongCOver,
      HeadPortraitView headPortrait, WrapSVGAImageView ivSpeaking, StageView ivStage,
      ConstraintLayout lyPlay, LinearLayout lySeat, ConstraintLayout lySingInfo,
      KtvLyricView lyricView, PartyMsgLayout msgLayout, RecyclerView rvAudience,
      SingSeatView seatView, ShowGiftParty showGiftWindow, EmojiPlayView singerEmojiView,
      HSingTextXView tvAdjustKey, HSingTextXView tvStopSing, HSingTextXView tvNextSongName,
      HSingTextXView tvOderCount, HSingTextXView slot5Text, HSingTextXView slot6Text,
      HSingTextXView tvSongTime, HSingTextXView tvNextSong) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOrderSong = btnOrderSong;
    this.btnOrderSong2 = btnOrderSong2;
    this.enterBayView = enterBayView;
    this.giftMask = giftMask;
    this.groupHasSinger = groupHasSinger;
    this.groupNoSinger = groupNoSinger;
    this.ivGift = ivGift;
    this.ivNextSongCOver = ivNextSongCOver;
    this.headPortrait = headPortrait;
    this.ivSpeaking = ivSpeaking;
    this.ivStage = ivStage;
    this.lyPlay = lyPlay;
    this.lySeat = lySeat;
    this.lySingInfo = lySingInfo;
    this.lyricView = lyricView;
    this.msgLayout = msgLayout;
    this.rvAudience = rvAudience;
    this.seatView = seatView;
    this.showGiftWindow = showGiftWindow;
    this.singerEmojiView = singerEmojiView;
    this.tvAdjustKey = tvAdjustKey;
    this.tvStopSing = tvStopSing;
    this.tvNextSongName = tvNextSongName;
    this.tvOderCount = tvOderCount;
    this.slot5Text = slot5Text;
    this.slot6Text = slot6Text;
    this.tvSongTime = tvSongTime;
    this.tvNextSong = tvNextSong;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public static PartySingBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Passes the default component from DataBindingUtil, so most callers only need an inflater, a
    // parent and the attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PartySingBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters and the caller must add the view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fr_party_sing, root, attachToRoot, component);
  }
}
