/*
 * Exposes the views of the dialog_set_psw layout: two edit-text rows, each with its own image,
 * check box, frame and linear layout, plus a divider, a constrained root and five text views. It
 * also declares a click-listener variable for the concrete subclass to set. inflate adds the
 * default binding component and delegates to inflateInternal with this layout's id. The
 * constructor receives seventeen views in a fixed order and keeps each in a final field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.HSingTextXView;

public abstract class DialogSetPswBinding extends ViewDataBinding {
  @NonNull
  public final EditText firstEditText;

  @NonNull
  public final EditText secondEditText;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final FrameLayout firstFrame;

  @NonNull
  public final FrameLayout secondFrame;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CheckBox firstCheckBox;

  @NonNull
  public final CheckBox secondCheckBox;

  @NonNull
  public final HSingTextXView textOne;

  @NonNull
  public final HSingTextXView textTwo;

  @NonNull
  public final HSingTextXView textThree;

  @NonNull
  public final HSingTextXView textFour;

  @NonNull
  public final HSingTextXView textFive;

  /**
   * Protected so the concrete binding can read the listener given to setClickListener.
   */
  protected OnClickListener clickListener;

  /**
   * Position decides which field each view lands in. Several same-typed neighbours, such as the
   * two EditTexts, the two CheckBoxes and textOne to textFive, compile in any order, so a
   * reordering would attach listeners and text to the wrong row.
   */
  protected DialogSetPswBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText firstEditText, EditText secondEditText, ImageView firstImage, ImageView secondImage,
      View divider, LinearLayout firstLayout, LinearLayout secondLayout, FrameLayout firstFrame,
      FrameLayout secondFrame, ConstraintLayout rootLayout, CheckBox firstCheckBox,
      CheckBox secondCheckBox, HSingTextXView textOne, HSingTextXView textTwo,
      HSingTextXView textThree, HSingTextXView textFour, HSingTextXView textFive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstEditText = firstEditText;
    this.secondEditText = secondEditText;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.divider = divider;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.firstFrame = firstFrame;
    this.secondFrame = secondFrame;
    this.rootLayout = rootLayout;
    this.firstCheckBox = firstCheckBox;
    this.secondCheckBox = secondCheckBox;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
  }

  /**
   * Implemented by the concrete binding; null is permitted by the annotation.
   */
  public abstract void setClickListener(@Nullable OnClickListener clickListener);

  @NonNull
  public static DialogSetPswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot false the dialog content is inflated
    // with root's layout params but is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSetPswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the component through untouched, with the dialog_set_psw layout id, to
    // inflateInternal, which builds and returns the concrete binding.
    return ViewDataBinding.<DialogSetPswBinding>inflateInternal(inflater, R.layout.dialog_set_psw, root, attachToRoot, component);
  }
}
