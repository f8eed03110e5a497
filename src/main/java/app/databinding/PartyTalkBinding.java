/*
 * Binds the fr_party_talk layout to its views, including a HeadPortraitView with tvHostNick,
 * tvHostTag and hostEmojiView, the rvSeat RecyclerView and a PartyMsgLayout. It also holds a
 * ShowGiftParty window, a NormalEnterBayAndCarView, an ivSpeaking WrapSVGAImageView and a plain
 * giftMask View. Callers get an instance from the three-argument inflate, which adds
 * DataBindingUtil's default component and defers to the deprecated overload. Every view field is
 * final and set once in the protected constructor, while clickListener stays assignable
 * afterwards.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.deprecate.views.HeadPortraitView;
import com.fensalin.singlite.deprecate.views.NormalEnterBayAndCarView;
import com.fensalin.singlite.deprecate.views.WrapSVGAImageView;
import com.fensalin.singlite.function.gift.effect.ShowGiftParty;
import com.fensalin.singlite.function.party.widgt.PartyMsgLayout;
import com.fensalin.singlite.function.party.widgt.emoji.EmojiPlayView;

public abstract class PartyTalkBinding extends ViewDataBinding {
  /**
   * Typed only as View, so anything beyond the base View API needs a cast at the call site.
   */
  public final View giftMask;

  public final EmojiPlayView hostEmojiView;

  public final ImageView ivGift;

  public final NormalEnterBayAndCarView enterBayView;

  public final HeadPortraitView headPortraitView;

  public final WrapSVGAImageView ivSpeaking;

  public final ConstraintLayout lyPlay;

  public final PartyMsgLayout msgLayout;

  public final RecyclerView rvSeat;

  public final ShowGiftParty showGiftWindow;

  public final HSingTextXView tvHostTag;

  public final HSingTextXView tvHostNick;

  /**
   * Protected and not final, unlike the view fields, so a subclass can assign it after
   * construction.
   */
  protected View.OnClickListener clickListener;

  /**
   * Parameters arrive by position, and their order differs from the field order. tvHostNick and
   * tvHostTag share HSingTextXView, so swapping them still compiles but binds each field to the
   * other view. Keep the order the subclass passes.
   */
  protected PartyTalkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NormalEnterBayAndCarView enterBayView, View giftMask, EmojiPlayView hostEmojiView,
      ImageView ivGift, HeadPortraitView headPortraitView, WrapSVGAImageView ivSpeaking,
      ConstraintLayout lyPlay, PartyMsgLayout msgLayout, RecyclerView rvSeat,
      ShowGiftParty showGiftWindow, HSingTextXView tvHostNick, HSingTextXView tvHostTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.enterBayView = enterBayView;
    this.giftMask = giftMask;
    this.hostEmojiView = hostEmojiView;
    this.ivGift = ivGift;
    this.headPortraitView = headPortraitView;
    this.ivSpeaking = ivSpeaking;
    this.lyPlay = lyPlay;
    this.msgLayout = msgLayout;
    this.rvSeat = rvSeat;
    this.showGiftWindow = showGiftWindow;
    this.tvHostNick = tvHostNick;
    this.tvHostTag = tvHostTag;
  }

  /**
   * The component is looked up on each call, so a later setDefaultComponent affects only later
   * inflations.
   */
  public static PartyTalkBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PartyTalkBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates fr_party_talk under root as attachToRoot directs; with attachToRoot false, root
    // only supplies layout params for the returned view.
    return (PartyTalkBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fr_party_talk, root, attachToRoot, component);
  }
}
