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

/**
 * Binding for fr_party_talk. It holds the message list and layout, the emoji, gift and entry
 * effect views, and the header texts.
 */
public abstract class PartyTalkBinding extends ViewDataBinding {
  public final View divider;

  public final EmojiPlayView emojiPlayView;

  public final ImageView image;

  public final NormalEnterBayAndCarView enterBayCarView;

  public final HeadPortraitView headPortraitView;

  public final WrapSVGAImageView svgaImage;

  public final ConstraintLayout container;

  public final PartyMsgLayout msgLayout;

  public final RecyclerView msgList;

  public final ShowGiftParty giftParty;

  public final HSingTextXView subtitleView;

  public final HSingTextXView titleView;

  /**
   * No setter is declared here, so only a subclass can assign this listener.
   */
  protected View.OnClickListener clickListener;

  /**
   * Parameters arrive by position, and their order differs from the field order. titleView and
   * subtitleView share HSingTextXView, so swapping them still compiles but binds each field to the
   * other view. Keep the order the subclass passes.
   */
  protected PartyTalkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NormalEnterBayAndCarView enterBayCarView, View divider, EmojiPlayView emojiPlayView,
      ImageView image, HeadPortraitView headPortraitView, WrapSVGAImageView svgaImage,
      ConstraintLayout container, PartyMsgLayout msgLayout, RecyclerView msgList,
      ShowGiftParty giftParty, HSingTextXView titleView, HSingTextXView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.enterBayCarView = enterBayCarView;
    this.divider = divider;
    this.emojiPlayView = emojiPlayView;
    this.image = image;
    this.headPortraitView = headPortraitView;
    this.svgaImage = svgaImage;
    this.container = container;
    this.msgLayout = msgLayout;
    this.msgList = msgList;
    this.giftParty = giftParty;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  /**
   * Uses the default component. With a non-null root and attachToRoot false, the view gets root's
   * layout params but is not added to it.
   */
  public static PartyTalkBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PartyTalkBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (PartyTalkBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fr_party_talk, root, attachToRoot, component);
  }
}
