/*
 * Abstract binding for the input dialog layout, with a root FrameLayout, an input EditText and a
 * confirm text; the static inflate methods inflate R.layout.dialog_input and cast the result to
 * this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.g_2;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.HSingTextXView;

public abstract class InputDialogBinding extends ViewDataBinding {
  @NonNull
  public final EditText inputField;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final HSingTextXView confirmText;

  /**
   * rootLayout is passed first but declared second; the parameter order is what callers must
   * follow.
   */
  protected InputDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout rootLayout, EditText inputField, HSingTextXView confirmText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.inputField = inputField;
    this.confirmText = confirmText;
  }

  @NonNull
  public static InputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, g_2.g());
  }

  @Deprecated
  public static InputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given and attachToRoot is false, so the view comes back unattached and the
    // caller decides where it is placed; a mismatched binding class makes the cast throw.
    return (InputDialogBinding) inflateInternal(inflater, R.layout.dialog_input, null, false, bindingComponent);
  }
}
