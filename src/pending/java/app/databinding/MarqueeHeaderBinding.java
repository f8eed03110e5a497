package app.databinding;

import android.view.View;

import com.fensalin.singlite.deprecate.views.HeadPortraitView;
import com.fensalin.singlite.deprecate.views.MarqueeHSingTextView;
import com.fensalin.singlite.deprecate.views.WrapSVGAImageView;

/**
 * Header with a portrait, an SVGA image and marquee text between two dividers. topDivider and
 * bottomDivider are both plain View, so argument order alone tells them apart.
 */
public abstract class MarqueeHeaderBinding extends androidx.databinding.ViewDataBinding {
  public final HeadPortraitView headPortrait;

  public final WrapSVGAImageView svgaImage;

  public final MarqueeHSingTextView marqueeText;

  public final View topDivider;

  public final View bottomDivider;

  protected MarqueeHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeadPortraitView headPortrait, WrapSVGAImageView svgaImage, MarqueeHSingTextView marqueeText,
      View topDivider, View bottomDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headPortrait = headPortrait;
    this.svgaImage = svgaImage;
    this.marqueeText = marqueeText;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
  }
}
