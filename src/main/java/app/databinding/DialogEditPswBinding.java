/*
 * Inflates the dialog_edit_psw layout through data binding and exposes its password EditText,
 * close ImageView, container, button row and five HSingTextXView labels as final fields. Both
 * inflate overloads end in ViewDataBinding.inflateInternal, which inflates the layout, finds each
 * view and hands them to the protected constructor. The constructor only stores those views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.HSingTextXView;

public abstract class DialogEditPswBinding extends ViewDataBinding {
  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout buttonRow;

  @NonNull
  public final HSingTextXView titleText;

  @NonNull
  public final HSingTextXView messageText;

  @NonNull
  public final HSingTextXView confirmText;

  @NonNull
  public final HSingTextXView cancelText;

  @NonNull
  public final HSingTextXView hintText;

  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Five of these arguments are HSingTextXView, passed by position. Passing two of them swapped
   * compiles but wires each field to the wrong label.
   */
  protected DialogEditPswBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText passwordInput, ImageView closeButton, ConstraintLayout container,
      LinearLayout buttonRow, HSingTextXView titleText, HSingTextXView messageText,
      HSingTextXView confirmText, HSingTextXView cancelText, HSingTextXView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.passwordInput = passwordInput;
    this.closeButton = closeButton;
    this.container = container;
    this.buttonRow = buttonRow;
    this.titleText = titleText;
    this.messageText = messageText;
    this.confirmText = confirmText;
    this.cancelText = cancelText;
    this.hintText = hintText;
  }

  /**
   * Looks up DataBindingUtil's default component, which may be null, and forwards it. With
   * attachToRoot true the inflated root is added under root. With false, root only supplies layout
   * parameters and the caller adds getRoot() itself.
   */
  @NonNull
  public static DialogEditPswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.dialog_edit_psw with the given component and returns the binding that
   * inflateInternal creates for it.
   */
  @NonNull
  @Deprecated
  public static DialogEditPswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_edit_psw, root, attachToRoot, component);
  }
}
