/*
 * Holds direct references to the eight views of the item_anonymous_seat layout and builds a
 * binding of this type for that layout. A subclass constructor receives the views after the base
 * class has walked the inflated tree, and stores each one in a final field, so callers can reach
 * the views without lookups. The inflate overload supplies the default binding component and
 * delegates to inflateInternal. inflateInternal does the actual inflation through ViewDataBinding
 * and casts the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;

public abstract class AnonymousSeatItemBinding extends ViewDataBinding {
  // views
  public final  com.fensalin.singlite.function.party.widgt.emoji.EmojiPlayView emojiPlayView;
  public final  android.view.View divider;
  public final  com.fensalin.singlite.deprecate.views.HeadPortraitView avatarView;
  public final  android.widget.ImageView iconView;
  public final  android.widget.ImageView badgeView;
  public final  com.fensalin.singlite.deprecate.views.WrapSVGAImageView svgaView;
  public final  androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  public final  com.fensalin.singlite.deprecate.views.HSingTextXView nickView;
  // listeners
  protected View.OnClickListener clickListener;

  /**
   * Each view argument is stored as given, so a null passed here stays null in its field.
   * _localFieldCount tells the base class how many observable objects it must track for this
   * binding.
   */
  protected AnonymousSeatItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, com.fensalin.singlite.function.party.widgt.emoji.EmojiPlayView emojiPlayView,
      android.view.View divider,
      com.fensalin.singlite.deprecate.views.HeadPortraitView avatarView,
      android.widget.ImageView iconView, android.widget.ImageView badgeView,
      com.fensalin.singlite.deprecate.views.WrapSVGAImageView svgaView,
      androidx.constraintlayout.widget.ConstraintLayout rootLayout,
      com.fensalin.singlite.deprecate.views.HSingTextXView nickView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emojiPlayView = emojiPlayView;
    this.divider = divider;
    this.avatarView = avatarView;
    this.iconView = iconView;
    this.badgeView = badgeView;
    this.svgaView = svgaView;
    this.rootLayout = rootLayout;
    this.nickView = nickView;
  }

  public static AnonymousSeatItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // getDefaultComponent returns whatever component was last registered on DataBindingUtil, which
    // is null when none was set. Passing it through keeps any custom binding adapters in effect
    // for this layout.
    return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AnonymousSeatItemBinding inflateInternal(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast relies on the binding built for item_anonymous_seat being this class or a subclass
    // of it; any other type would throw ClassCastException here.
    return (AnonymousSeatItemBinding)
        ViewDataBinding.inflateInternal(inflater, R.layout.item_anonymous_seat, root, attachToRoot, component)
        ;
  }
}
