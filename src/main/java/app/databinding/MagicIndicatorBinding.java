/*
 * Abstract binding for a screen built around a MagicIndicator tab strip and an RTL-aware
 * ViewPager, with a content ConstraintLayout, an overlay frame, four plain images, two rounded
 * images, an SVGA image view, five HSingTextXView texts and a divider. The constructor stores each
 * view once in a final field. A concrete subclass implements setClickHandler, and the protected
 * clickHandler field is the slot for that listener.
 */
package app.databinding;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.deprecate.views.RoundImageView1;
import com.fensalin.singlite.deprecate.views.WrapSVGAImageView;
import com.fensalin.singlite.deprecate.views.rtlscrollvp.RTLSupportViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class MagicIndicatorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView markImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RoundImageView1 coverImage;

  @NonNull
  public final RoundImageView1 thumbImage;

  @NonNull
  public final WrapSVGAImageView svgImage;

  @NonNull
  public final MagicIndicator tabIndicator;

  @NonNull
  public final HSingTextXView titleText;

  @NonNull
  public final HSingTextXView subtitleText;

  @NonNull
  public final HSingTextXView bodyText;

  @NonNull
  public final HSingTextXView footerText;

  @NonNull
  public final HSingTextXView countText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final RTLSupportViewPager pagerView;

  @NonNull
  public final FrameLayout overlayFrame;

  /**
   * Not assigned here; null until a subclass stores a listener.
   */
  protected OnClickListener clickHandler;

  /**
   * Seventeen views arrive positionally; the parameter order (layouts first, then images, then
   * texts, divider and pager) differs from the field order, and many parameters share a type, so
   * swapping two ImageViews or two HSingTextXViews would compile yet bind the wrong views.
   */
  protected MagicIndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentLayout, FrameLayout overlayFrame, ImageView avatarImage,
      ImageView badgeImage, ImageView iconImage, ImageView markImage, RoundImageView1 coverImage,
      RoundImageView1 thumbImage, WrapSVGAImageView svgImage, MagicIndicator tabIndicator,
      HSingTextXView titleText, HSingTextXView subtitleText, HSingTextXView bodyText,
      HSingTextXView footerText, HSingTextXView countText, View dividerView,
      RTLSupportViewPager pagerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.overlayFrame = overlayFrame;
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.iconImage = iconImage;
    this.markImage = markImage;
    this.coverImage = coverImage;
    this.thumbImage = thumbImage;
    this.svgImage = svgImage;
    this.tabIndicator = tabIndicator;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.bodyText = bodyText;
    this.footerText = footerText;
    this.countText = countText;
    this.dividerView = dividerView;
    this.pagerView = pagerView;
  }

  /**
   * The parameter is Nullable, so implementations must accept null.
   */
  public abstract void setClickHandler(@Nullable OnClickListener clickHandler);
}
