/*
 * Holds typed references to an input row: an outer and an inner ConstraintLayout, an EditText,
 * left and right icons, three texts and top and bottom dividers, plus a click listener property.
 * The constructor stores each view in a final field, and setClickListener is abstract, so the
 * concrete subclass keeps the listener in the @Bindable field.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fensalin.singlite.deprecate.views.HSingTextXView;

public abstract class InputRowBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final EditText input;

  @NonNull
  public final ImageView iconLeft;

  @NonNull
  public final ImageView iconRight;

  @NonNull
  public final HSingTextXView firstText;

  @NonNull
  public final HSingTextXView secondText;

  @NonNull
  public final HSingTextXView thirdText;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @Bindable
  protected View.OnClickListener clickListener;

  /**
   * Several parameters share a type (two ImageViews, three HSingTextXViews, two Views, two
   * ConstraintLayouts), so a swapped pair compiles but binds the wrong view; argument order must
   * follow the list exactly.
   */
  protected InputRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, ConstraintLayout contentLayout, EditText input, ImageView iconLeft,
      ImageView iconRight, HSingTextXView firstText, HSingTextXView secondText,
      HSingTextXView thirdText, View topDivider, View bottomDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.contentLayout = contentLayout;
    this.input = input;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
