/*
 * Gives typed access to the fr_reset_psw layout: a password field, an eye image, an agreement
 * checkbox, a submit frame, title, hint and error text views, and divider and footer views.
 * inflate hands the layout id to the data binding library, which builds the concrete subclass that
 * passes these views to the constructor. Click wiring is left to that subclass through
 * setClickListener.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.HSingTextXView;

public abstract class ResetPasswordFragmentBinding extends ViewDataBinding {
  public final HSingTextXView textTitle;

  public final View viewDivider;

  public final EditText inputPassword;

  public final ImageView imageEye;

  public final LinearLayout layoutForm;

  public final FrameLayout frameSubmit;

  public final CheckBox checkAgree;

  public final View viewFooter;

  public final HSingTextXView textHint;

  public final HSingTextXView textError;

  /**
   * Protected for the subclass implementing setClickListener; this class itself never touches it.
   */
  protected View.OnClickListener clickListener;

  protected ResetPasswordFragmentBinding(final Object _bindingComponent,
      final View _root, final int _localFieldCount,
      final HSingTextXView textTitle, final View viewDivider,
      final EditText inputPassword, final ImageView imageEye,
      final LinearLayout layoutForm, final FrameLayout frameSubmit,
      final CheckBox checkAgree, final View viewFooter,
      final HSingTextXView textHint, final HSingTextXView textError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textTitle = textTitle;
    this.viewDivider = viewDivider;
    this.inputPassword = inputPassword;
    this.imageEye = imageEye;
    this.layoutForm = layoutForm;
    this.frameSubmit = frameSubmit;
    this.checkAgree = checkAgree;
    this.viewFooter = viewFooter;
    this.textHint = textHint;
    this.textError = textError;
  }

  /**
   * Declared only. Calling it on this type runs the subclass version, which decides which views
   * get the listener.
   */
  public abstract void setClickListener(View.OnClickListener clickListener);

  /**
   * Uses the default component from DataBindingUtil; root may be null when attachToRoot is false.
   */
  public static ResetPasswordFragmentBinding inflate(final LayoutInflater inflater,
      final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ResetPasswordFragmentBinding inflate(final LayoutInflater inflater,
      final ViewGroup root, final boolean attachToRoot,
      final Object component) {
    return ViewDataBinding.<ResetPasswordFragmentBinding>inflateInternal(inflater, R.layout.fr_reset_psw, root, attachToRoot, component);
  }
}
