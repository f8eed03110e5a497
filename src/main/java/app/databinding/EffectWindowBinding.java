/*
 * Holds three final view references, a WrapSVGAImageView, a WrapVapView and an EnterBayWindowView,
 * set once through the protected constructor. The class declares no factory, so instances come
 * from a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.fensalin.singlite.deprecate.views.EnterBayWindowView;
import com.fensalin.singlite.deprecate.views.WrapSVGAImageView;
import com.fensalin.singlite.deprecate.views.WrapVapView;

public abstract class EffectWindowBinding extends ViewDataBinding {
  public final EnterBayWindowView enterBayWindow;

  public final WrapSVGAImageView svgaImage;

  public final WrapVapView vapView;

  /**
   * Arguments arrive as svgaImage, vapView, enterBayWindow, which is not the field declaration
   * order.
   */
  protected EffectWindowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WrapSVGAImageView svgaImage, WrapVapView vapView, EnterBayWindowView enterBayWindow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.svgaImage = svgaImage;
    this.vapView = vapView;
    this.enterBayWindow = enterBayWindow;
  }
}
