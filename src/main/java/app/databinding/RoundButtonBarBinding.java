/*
 * Abstract binding base for a layout with a constraint barrier, two round buttons, an icon, an
 * avatar and two text views, all stored as final non-null fields. It adds one protected listener
 * field and no behavior.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.deprecate.views.HeadPortraitView;
import com.fensalin.singlite.deprecate.views.RoundButton;

public abstract class RoundButtonBarBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final RoundButton leftButton;

  @NonNull
  public final RoundButton rightButton;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final HeadPortraitView avatar;

  @NonNull
  public final HSingTextXView titleText;

  @NonNull
  public final HSingTextXView subtitleText;

  /**
   * No code in this class reads or assigns this listener, so it stays null unless a subclass sets
   * it.
   */
  protected View.OnClickListener clickListener;

  protected RoundButtonBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, RoundButton leftButton, RoundButton rightButton, ImageView iconView,
      HeadPortraitView avatar, HSingTextXView titleText, HSingTextXView subtitleText) {
    // The barrier is kept as a field like the other views, although it draws nothing and only
    // positions its neighbors in the constraint layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.iconView = iconView;
    this.avatar = avatar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

}
