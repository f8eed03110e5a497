/*
 * Holds references to five views of a bound layout: two text views, an icon image, a divider and a
 * top background view. A subclass looks the views up and passes them into the constructor, which
 * first hands the binding component, root and local field count to ViewDataBinding and then stores
 * each view in its final field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fensalin.singlite.deprecate.views.HSingTextXView;

public abstract class AbstractPropBinding extends ViewDataBinding {
  @NonNull
  public final HSingTextXView secondaryText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final HSingTextXView footerView;

  @NonNull
  public final View divider;

  @NonNull
  public final View topBackground;

  protected AbstractPropBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HSingTextXView secondaryText, ImageView iconImage, HSingTextXView footerView, View divider,
      View topBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.secondaryText = secondaryText;
    this.iconImage = iconImage;
    this.footerView = footerView;
    this.divider = divider;
    this.topBackground = topBackground;
  }
}
