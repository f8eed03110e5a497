/*
 * Holds the fifteen views of a room card as final fields: a CardView, image views, member and
 * player widgets, text labels including a marquee, and two plain Views. No factory method is
 * declared, so instances come only from a subclass through the protected constructor, which stores
 * each view unchecked.
 */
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

public abstract class RoomCardBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvType;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivCollected;

  /**
   * RoundImageView1 is its own type here, so avatar cannot be confused with the ImageView
   * parameters in the constructor.
   */
  @NonNull
  public final RoundImageView1 avatar;

  @NonNull
  public final ImageView ivMine;

  @NonNull
  public final MembersView membersView;

  @NonNull
  public final HSingTextXView tvAdd;

  @NonNull
  public final HSingTextXView tvOnlineNum;

  @NonNull
  public final HSingTextXView tvPayType;

  @NonNull
  public final HSingTextXView tvRoomName;

  @NonNull
  public final MarqueeHSingTextView marqueeText;

  /**
   * A plain View draws only its background and holds no children. vCover is the same.
   */
  @NonNull
  public final View vBackground;

  @NonNull
  public final View vCover;

  @NonNull
  public final PlayersView vPlayers;

  @NonNull
  public final WavePortrait wavePortrait;

  /**
   * Arguments are positional, and several share types: three ImageView (ivAdd, ivCollected, ivMine),
   * four HSingTextXView (title, subtitle, count, time) and two divider Views. Swapping any pair of
   * the same type still compiles and binds the wrong view.
   */
  protected RoomCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvType, ImageView ivAdd, ImageView ivCollected, RoundImageView1 avatar,
      ImageView ivMine, MembersView membersView, HSingTextXView tvAdd,
      HSingTextXView tvOnlineNum, HSingTextXView tvPayType, HSingTextXView tvRoomName,
      MarqueeHSingTextView marqueeText, View vBackground, View vCover,
      PlayersView vPlayers, WavePortrait wavePortrait) {
    // Only the three base arguments go to ViewDataBinding. The positional order of the four
    // HSingTextXView parameters is tvAdd, tvOnlineNum, tvPayType, tvRoomName, and the two plain
    // Views are vBackground then vCover; the assignments below must keep that pairing.
    super(_bindingComponent, _root, _localFieldCount);
    this.cvType = cvType;
    this.ivAdd = ivAdd;
    this.ivCollected = ivCollected;
    this.avatar = avatar;
    this.ivMine = ivMine;
    this.membersView = membersView;
    this.tvAdd = tvAdd;
    this.tvOnlineNum = tvOnlineNum;
    this.tvPayType = tvPayType;
    this.tvRoomName = tvRoomName;
    this.marqueeText = marqueeText;
    this.vBackground = vBackground;
    this.vCover = vCover;
    this.vPlayers = vPlayers;
    this.wavePortrait = wavePortrait;
  }
}
