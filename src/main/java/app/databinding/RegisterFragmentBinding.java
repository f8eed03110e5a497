/*
 * Abstract binding for the registration fragment, holding back and login texts, a name EditText,
 * an avatar image, the form ConstraintLayout, an agreement row, a divider and a submit text.
 * Static inflate methods inflate R.layout.fr_register and cast the result. Clicks are routed
 * through the abstract setClickHandler and the protected clickHandler slot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.g_2;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.HSingTextXView;

public abstract class RegisterFragmentBinding extends ViewDataBinding {
  @NonNull
  public final HSingTextXView backText;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final LinearLayout agreementLayout;

  @NonNull
  public final HSingTextXView loginText;

  @NonNull
  public final EditText nameField;

  @NonNull
  public final ConstraintLayout formLayout;

  @NonNull
  public final HSingTextXView submitText;

  @NonNull
  public final View dividerView;

  protected OnClickListener clickHandler;

  /**
   * The three HSingTextXView parameters (backText, submitText, loginText) sit at positions one,
   * seven and eight; passing them in another order would compile but bind the wrong texts.
   */
  protected RegisterFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HSingTextXView backText, EditText nameField, ImageView avatarImage,
      ConstraintLayout formLayout, LinearLayout agreementLayout, View dividerView,
      HSingTextXView submitText, HSingTextXView loginText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backText = backText;
    this.nameField = nameField;
    this.avatarImage = avatarImage;
    this.formLayout = formLayout;
    this.agreementLayout = agreementLayout;
    this.dividerView = dividerView;
    this.submitText = submitText;
    this.loginText = loginText;
  }

  /**
   * The parameter is Nullable, so implementations must accept null.
   */
  public abstract void setClickHandler(@Nullable OnClickListener clickHandler);

  @NonNull
  public static RegisterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the component from g_2.g(); root and attachToRoot pass through.
    return inflate(inflater, root, attachToRoot, g_2.g());
  }

  @Deprecated
  public static RegisterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Passing attachToRoot true with a non-null root adds the register view to that parent during
    // inflation; the cast throws if the layout resolves to another binding class.
    return (RegisterFragmentBinding) inflateInternal(inflater, R.layout.fr_register, root, attachToRoot, bindingComponent);
  }
}
