package app.databinding;

import android.view.View;

import com.fensalin.singlite.deprecate.views.HeadPortraitView;
import com.fensalin.singlite.deprecate.views.MarqueeHSingTextView;
import com.fensalin.singlite.deprecate.views.WrapSVGAImageView;

/**
 * Header with a portrait, an SVGA image and marquee text between two dividers. vBg and
 * vEnd are both plain View, so argument order alone tells them apart.
 */
public abstract class MarqueeHeaderBinding extends androidx.databinding.ViewDataBinding {
  public final HeadPortraitView hpEnterBayWindow;

  public final WrapSVGAImageView svgaImage;

  public final MarqueeHSingTextView marqueeText;

  public final View vBg;

  public final View vEnd;

  protected MarqueeHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeadPortraitView hpEnterBayWindow, WrapSVGAImageView svgaImage, MarqueeHSingTextView marqueeText,
      View vBg, View vEnd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hpEnterBayWindow = hpEnterBayWindow;
    this.svgaImage = svgaImage;
    this.marqueeText = marqueeText;
    this.vBg = vBg;
    this.vEnd = vEnd;
  }
}
