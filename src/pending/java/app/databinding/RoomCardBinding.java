package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.fensalin.singlite.common.ui.MembersView;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.deprecate.views.MarqueeHSingTextView;
import com.fensalin.singlite.deprecate.views.RoundImageView1;
import com.fensalin.singlite.function.home.view.PlayersView;
import com.fensalin.singlite.function.home.view.WavePortrait;

/**
 * Holds the 15 views of a room card. No factory is declared here, so every instance is a subclass.
 */
public abstract class RoomCardBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final RoundImageView1 avatar;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final MembersView membersView;

  @NonNull
  public final HSingTextXView titleText;

  @NonNull
  public final HSingTextXView subtitleText;

  @NonNull
  public final HSingTextXView countText;

  @NonNull
  public final HSingTextXView timeText;

  @NonNull
  public final MarqueeHSingTextView marqueeText;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final PlayersView playersView;

  @NonNull
  public final WavePortrait wavePortrait;

  /**
   * Arguments are positional, and several share types: three ImageView (background, cover, badge),
   * four HSingTextXView (title, subtitle, count, time) and two divider Views. Swapping any pair of
   * the same type still compiles and binds the wrong view.
   */
  protected RoomCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, ImageView background, ImageView cover, RoundImageView1 avatar,
      ImageView badge, MembersView membersView, HSingTextXView titleText,
      HSingTextXView subtitleText, HSingTextXView countText, HSingTextXView timeText,
      MarqueeHSingTextView marqueeText, View dividerTop, View dividerBottom,
      PlayersView playersView, WavePortrait wavePortrait) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.background = background;
    this.cover = cover;
    this.avatar = avatar;
    this.badge = badge;
    this.membersView = membersView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.countText = countText;
    this.timeText = timeText;
    this.marqueeText = marqueeText;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.playersView = playersView;
    this.wavePortrait = wavePortrait;
  }
}
