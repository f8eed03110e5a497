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

/**
 * Typed handle to the views of R.layout.fr_party_sing. Each field is assigned once in the
 * constructor and cannot be reassigned.
 */
public abstract class PartySingBinding extends androidx.databinding.ViewDataBinding {
  public final HSingTextXView titleText;

  public final HSingTextXView subtitleText;

  public final NormalEnterBayAndCarView enterBayView;

  public final View divider;

  /**
   * topGroup and bottomGroup are ConstraintLayout groups, so setting their visibility also changes
   * every view they reference.
   */
  public final Group topGroup;

  public final Group bottomGroup;

  public final ImageView avatarImage;

  public final ImageView giftImage;

  public final HeadPortraitView headPortrait;

  public final WrapSVGAImageView svgaImage;

  public final StageView stageView;

  public final ConstraintLayout contentLayout;

  public final LinearLayout bottomBar;

  public final ConstraintLayout seatLayout;

  public final KtvLyricView lyricView;

  public final PartyMsgLayout msgLayout;

  public final RecyclerView recyclerView;

  public final SingSeatView seatView;

  public final ShowGiftParty giftPartyView;

  public final EmojiPlayView emojiPlayView;

  /**
   * The eight slot texts are separate fields, not an array. Adding a slot means a new field, a new
   * constructor parameter and a new assignment.
   */
  public final HSingTextXView slot1Text;

  public final HSingTextXView slot2Text;

  public final HSingTextXView slot3Text;

  public final HSingTextXView slot4Text;

  public final HSingTextXView slot5Text;

  public final HSingTextXView slot6Text;

  public final HSingTextXView slot7Text;

  public final HSingTextXView slot8Text;

  /**
   * Subclasses apply this listener; callers change it through setClickListener.
   */
  protected View.OnClickListener mClickListener;

  /**
   * Arguments are matched by position. A caller passing views in another order puts them in the
   * wrong fields, and mismatched types fail at the caller's cast.
   */
  protected PartySingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HSingTextXView titleText, HSingTextXView subtitleText, NormalEnterBayAndCarView enterBayView,
      View divider, Group topGroup, Group bottomGroup, ImageView avatarImage, ImageView giftImage,
      HeadPortraitView headPortrait, WrapSVGAImageView svgaImage, StageView stageView,
      ConstraintLayout contentLayout, LinearLayout bottomBar, ConstraintLayout seatLayout,
      KtvLyricView lyricView, PartyMsgLayout msgLayout, RecyclerView recyclerView,
      SingSeatView seatView, ShowGiftParty giftPartyView, EmojiPlayView emojiPlayView,
      HSingTextXView slot1Text, HSingTextXView slot2Text, HSingTextXView slot3Text,
      HSingTextXView slot4Text, HSingTextXView slot5Text, HSingTextXView slot6Text,
      HSingTextXView slot7Text, HSingTextXView slot8Text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.enterBayView = enterBayView;
    this.divider = divider;
    this.topGroup = topGroup;
    this.bottomGroup = bottomGroup;
    this.avatarImage = avatarImage;
    this.giftImage = giftImage;
    this.headPortrait = headPortrait;
    this.svgaImage = svgaImage;
    this.stageView = stageView;
    this.contentLayout = contentLayout;
    this.bottomBar = bottomBar;
    this.seatLayout = seatLayout;
    this.lyricView = lyricView;
    this.msgLayout = msgLayout;
    this.recyclerView = recyclerView;
    this.seatView = seatView;
    this.giftPartyView = giftPartyView;
    this.emojiPlayView = emojiPlayView;
    this.slot1Text = slot1Text;
    this.slot2Text = slot2Text;
    this.slot3Text = slot3Text;
    this.slot4Text = slot4Text;
    this.slot5Text = slot5Text;
    this.slot6Text = slot6Text;
    this.slot7Text = slot7Text;
    this.slot8Text = slot8Text;
  }

  /**
   * Each subclass decides which views receive the listener.
   */
  public abstract void setClickListener(View.OnClickListener clickListener);

  /**
   * Uses the default binding component. With attachToRoot true the inflated view is added to root;
   * otherwise root only supplies layout params.
   */
  public static PartySingBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id is fixed, so this always inflates fr_party_sing, whichever component is passed.
   */
  @Deprecated
  public static PartySingBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fr_party_sing, root, attachToRoot, component);
  }
}
