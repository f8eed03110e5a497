/*
 * Holds the views of an emoji item: a playback view, an icon, a badge image and a name text. It
 * also holds bindable click and long-click listeners. The constructor stores the views it
 * receives, and the listeners stay null until something assigns them.
 */
package app.databinding;

import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.function.party.widgt.emoji.EmojiPlayView;

public abstract class EmojiItemBinding extends ViewDataBinding {
  @Bindable
  protected OnClickListener clickListener;

  /**
   * A separate field from clickListener, so a tap and a long press can go to different listeners.
   */
  @Bindable
  protected OnLongClickListener longClickListener;

  @NonNull
  public final ImageView badgeView;

  @NonNull
  public final EmojiPlayView emojiPlayView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final HSingTextXView nameView;

  /**
   * The parameters arrive in the order play view, icon, badge, name.
   */
  protected EmojiItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmojiPlayView emojiPlayView, ImageView iconView, ImageView badgeView,
      HSingTextXView nameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emojiPlayView = emojiPlayView;
    this.iconView = iconView;
    this.badgeView = badgeView;
    this.nameView = nameView;
  }
}
