/*
 * Collects a set of views behind final fields inside a ConstraintLayout. These are four numbered
 * texts and a name text, an image and a WrapSVGAImageView, an AutoGiftNumBar, a
 * CircularProgressBar, a divider and a constraint Group. A subclass fills them once through the
 * protected constructor, and no factory is declared here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.fensalin.singlite.common.ui.CircularProgressBar;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.deprecate.views.WrapSVGAImageView;
import com.fensalin.singlite.function.gift.view.AutoGiftNumBar;

public abstract class GiftBarBinding extends ViewDataBinding {
  public final HSingTextXView text1;

  public final HSingTextXView text2;

  public final HSingTextXView text3;

  public final HSingTextXView text4;

  public final ConstraintLayout container;

  public final CircularProgressBar progressBar;

  public final AutoGiftNumBar giftNumBar;

  /**
   * A constraint Group, so visibility set on it applies to each view it references in the layout.
   */
  public final Group contentGroup;

  public final HSingTextXView nameText;

  public final View divider;

  public final ImageView image;

  public final WrapSVGAImageView svgaImage;

  /**
   * text1 to text4 and nameText all share HSingTextXView, so shifting one argument compiles and
   * silently moves the texts between fields.
   */
  protected GiftBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group contentGroup, ConstraintLayout container, ImageView image, HSingTextXView nameText,
      WrapSVGAImageView svgaImage, HSingTextXView text1, HSingTextXView text2,
      HSingTextXView text3, HSingTextXView text4, View divider, AutoGiftNumBar giftNumBar,
      CircularProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentGroup = contentGroup;
    this.container = container;
    this.image = image;
    this.nameText = nameText;
    this.svgaImage = svgaImage;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.divider = divider;
    this.giftNumBar = giftNumBar;
    this.progressBar = progressBar;
  }
}
