/*
 * Abstract base for one singer seat, holding an emoji view, divider, portrait, two images, an SVGA
 * image, the container and a name label as public final fields. It keeps a protected
 * mClickListener for subclasses. The static inflate methods create the item_sing_seat layout and
 * return its binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.deprecate.views.HeadPortraitView;
import com.fensalin.singlite.deprecate.views.WrapSVGAImageView;
import com.fensalin.singlite.function.party.widgt.emoji.EmojiPlayView;

public abstract class SingSeatItemBinding extends androidx.databinding.ViewDataBinding {
  public final EmojiPlayView emojiView;

  public final View divider;

  public final HeadPortraitView headPortrait;

  public final ImageView avatarImage;

  public final ImageView badgeImage;

  public final WrapSVGAImageView svgaImage;

  public final ConstraintLayout rootLayout;

  public final HSingTextXView nameText;

  /**
   * Protected so a subclass can store a listener here and read it when binding, as AlbumBinding
   * does.
   */
  protected View.OnClickListener mClickListener;

  /**
   * avatarImage and badgeImage are both ImageView and are passed next to each other, so swapping
   * them in a subclass call would compile but exchange the two fields.
   */
  protected SingSeatItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmojiPlayView emojiView, View divider, HeadPortraitView headPortrait, ImageView avatarImage,
      ImageView badgeImage, WrapSVGAImageView svgaImage, ConstraintLayout rootLayout,
      HSingTextXView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emojiView = emojiView;
    this.divider = divider;
    this.headPortrait = headPortrait;
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.svgaImage = svgaImage;
    this.rootLayout = rootLayout;
    this.nameText = nameText;
  }

  public static SingSeatItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SingSeatItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates item_sing_seat; with attachToRoot false, root only supplies layout parameters,
    // which suits adapters that add the view later.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_sing_seat, root, attachToRoot, component);
  }
}
