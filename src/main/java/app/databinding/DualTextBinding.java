/*
 * Holds typed references to a two-sided layout: an icon and a text view on each side, with a
 * divider view between them. The constructor only stores the views it is given, and the class
 * binds no variables.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fensalin.singlite.deprecate.views.HSingTextXView;

public abstract class DualTextBinding extends ViewDataBinding {
  @NonNull
  public final View dividerView;

  @NonNull
  public final HSingTextXView leftText;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final HSingTextXView rightText;

  @NonNull
  public final ImageView rightIcon;

  /**
   * The parameter order differs from the field order. Callers pass the two icons, then the two
   * texts, then the divider.
   */
  protected DualTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftIcon, ImageView rightIcon, HSingTextXView leftText, HSingTextXView rightText,
      View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.leftText = leftText;
    this.rightText = rightText;
    this.dividerView = dividerView;
  }
}
