/*
 * Abstract base for an advert card that exposes its card, cropped image, close button, badge,
 * marquee title and action label as public final fields. Subclasses implement setClickListener and
 * keep the value in mClickListener. The static inflate methods create the view_lucky_gift_ad
 * layout and return its binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.deprecate.views.MarqueeHSingTextView;
import com.fensalin.singlite.function.home.view.DirectCropImageView;

public abstract class LuckyGiftAdBinding extends androidx.databinding.ViewDataBinding {
  public final CardView cardView;

  public final DirectCropImageView adImage;

  public final ImageView closeButton;

  public final ImageView badgeImage;

  public final MarqueeHSingTextView titleText;

  public final HSingTextXView actionText;

  /**
   * Protected so an implementing subclass can store and read the listener, as AlbumBinding and
   * ChatPageBinding do with theirs.
   */
  protected View.OnClickListener mClickListener;

  protected LuckyGiftAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, DirectCropImageView adImage, ImageView closeButton, ImageView badgeImage,
      MarqueeHSingTextView titleText, HSingTextXView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.adImage = adImage;
    this.closeButton = closeButton;
    this.badgeImage = badgeImage;
    this.titleText = titleText;
    this.actionText = actionText;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public static LuckyGiftAdBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LuckyGiftAdBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates view_lucky_gift_ad; with attachToRoot true the new view is added to root, otherwise
    // root only supplies layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_lucky_gift_ad, root, attachToRoot, component);
  }
}
