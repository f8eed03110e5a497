/*
 * Holds non-null typed references to a card's views: a root constraint layout, two images and two
 * price texts. The constructor stores them in the order a subclass supplies them and adds no
 * binding logic or inflate helper.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fensalin.singlite.deprecate.views.HSingTextXView;

public abstract class ItemCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cover;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout mainRoot;

  @NonNull
  public final HSingTextXView tvPrice;

  @NonNull
  public final HSingTextXView tvPriceSubtitle;

  /**
   * The two images share a type, and so do the two price texts. Swapped arguments would compile
   * and silently mix up the fields.
   */
  protected ItemCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout mainRoot, ImageView cover, ImageView image, HSingTextXView tvPrice,
      HSingTextXView tvPriceSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainRoot = mainRoot;
    this.cover = cover;
    this.image = image;
    this.tvPrice = tvPrice;
    this.tvPriceSubtitle = tvPriceSubtitle;
  }
}
