package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.deprecate.views.HeadPortraitView;
import com.fensalin.singlite.deprecate.views.WrapSVGAImageView;
import com.fensalin.singlite.function.party.widgt.emoji.EmojiPlayView;

/**
 * Binding for one seat of item_talk_seat: portrait, name, seat number, mute mark, speaking wave,
 * gift mark with its mask, and the emoji player.
 */
public abstract class ItemTalkSeatBinding extends ViewDataBinding {
  public final HeadPortraitView avatar;

  public final EmojiPlayView emojiView;

  public final HSingTextXView firstText;

  public final View giftMask;

  public final ImageView ivGift;

  public final ImageView ivMuted;

  public final WrapSVGAImageView ivSpeaking;

  public final HSingTextXView tvNo;

  protected ItemTalkSeatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeadPortraitView avatar, EmojiPlayView emojiView, HSingTextXView firstText, View giftMask,
      ImageView ivGift, ImageView ivMuted, WrapSVGAImageView ivSpeaking, HSingTextXView tvNo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.emojiView = emojiView;
    this.firstText = firstText;
    this.giftMask = giftMask;
    this.ivGift = ivGift;
    this.ivMuted = ivMuted;
    this.ivSpeaking = ivSpeaking;
    this.tvNo = tvNo;
  }
}
