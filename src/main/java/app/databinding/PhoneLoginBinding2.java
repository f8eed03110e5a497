/*
 * Declares the view fields of the phone login layout and the ways to inflate it; a concrete
 * subclass supplies setClickListener and the binding logic. The constructor passes the component,
 * root and observed-field count to ViewDataBinding, then only stores the sixteen views it is
 * given. Both inflate overloads end in inflateInternal with R.layout.fr_phone_login, and the
 * three-argument one takes its component from g_2.g().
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
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.g_2;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.HSingTextXView;

/**
 * Holds the phone login form: phone and password fields with their clear buttons, the country
 * row, the agreement and forget-password texts and the login button.
 */
public abstract class PhoneLoginBinding2 extends ViewDataBinding {
  @NonNull
  public final HSingTextXView titleText;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPsw;

  /**
   * A ConstraintLayout Group, so a visibility change on it applies to every view it references.
   */
  @NonNull
  public final Group groupPsw;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivPhoneDel;

  @NonNull
  public final View line;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LinearLayout lyArea;

  @NonNull
  public final ConstraintLayout loginPanel;

  @NonNull
  public final ConstraintLayout lyPhone;

  @NonNull
  public final ConstraintLayout lyPsw;

  @NonNull
  public final HSingTextXView agreementText;

  @NonNull
  public final HSingTextXView privacyText;

  @NonNull
  public final HSingTextXView loginButtonText;

  /**
   * Not set by this class; setClickListener is abstract here.
   */
  protected OnClickListener clickListener;

  protected PhoneLoginBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      HSingTextXView titleText, EditText etPhone, EditText etPsw, Group groupPsw,
      ImageView logoImage, ImageView ivDel, ImageView ivPhoneDel, View line,
      ImageView closeButton, LinearLayout lyArea, ConstraintLayout loginPanel,
      ConstraintLayout lyPhone, ConstraintLayout lyPsw, HSingTextXView agreementText,
      HSingTextXView privacyText, HSingTextXView loginButtonText) {
    // The fields below are assigned only after this returns, so they are still null while the
    // ViewDataBinding constructor runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.etPhone = etPhone;
    this.etPsw = etPsw;
    this.groupPsw = groupPsw;
    this.logoImage = logoImage;
    this.ivDel = ivDel;
    this.ivPhoneDel = ivPhoneDel;
    this.line = line;
    this.closeButton = closeButton;
    this.lyArea = lyArea;
    this.loginPanel = loginPanel;
    this.lyPhone = lyPhone;
    this.lyPsw = lyPsw;
    this.agreementText = agreementText;
    this.privacyText = privacyText;
    this.loginButtonText = loginButtonText;
  }

  /**
   * Declared without a body, so each concrete subclass decides where the listener goes.
   */
  public abstract void setClickListener(@Nullable OnClickListener clickListener);

  /**
   * Delegates to the four-argument overload with g_2.g() as the binding component.
   */
  @NonNull
  public static PhoneLoginBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, g_2.g());
  }

  /**
   * Kept deprecated, yet every inflate here goes through it. bindingComponent may be null and is
   * handed on to inflateInternal unchanged.
   */
  @Deprecated
  public static PhoneLoginBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast assumes fr_phone_login yields this binding class.
    return (PhoneLoginBinding2) inflateInternal(inflater, R.layout.fr_phone_login, root, attachToRoot, bindingComponent);
  }
}
