/*
 * Gives typed access to sixteen views of the fr_login_home layout, plus a click listener slot.
 * Among the views are a LoginBanner, an agreement CheckBox, and several LinearLayout sections and
 * text views. inflate with three arguments supplies the default binding component and forwards to
 * the deprecated four-argument form. That form has the data binding base class inflate the layout
 * and return the concrete binding. setClickListener is abstract, so wiring the listener to views
 * is the concrete subclass's job.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.function.login.ui.banner.LoginBanner;

public abstract class LoginHomeBinding extends ViewDataBinding {
  /**
   * Protected so the concrete subclass can hold the listener given to setClickListener; null until
   * assigned.
   */
  protected View.OnClickListener clickListener;

  @NonNull
  public final LoginBanner bannerView;

  @NonNull
  public final CheckBox agreeCheckBox;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final LinearLayout loginLayout;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final LinearLayout socialLayout;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final LinearLayout emailLayout;

  @NonNull
  public final LinearLayout guestLayout;

  @NonNull
  public final HSingTextXView loginButton;

  @NonNull
  public final HSingTextXView registerText;

  @NonNull
  public final HSingTextXView forgotText;

  @NonNull
  public final HSingTextXView agreementText;

  @NonNull
  public final HSingTextXView privacyText;

  @NonNull
  public final HSingTextXView helpText;

  @NonNull
  public final HSingTextXView skipText;

  /**
   * There are five LinearLayout and seven HSingTextXView arguments, so a swap among same-typed
   * arguments still compiles but puts a view in the wrong field.
   */
  protected LoginHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoginBanner bannerView, CheckBox agreeCheckBox, ImageView logoImage,
      LinearLayout loginLayout, ImageView closeImage, LinearLayout socialLayout,
      LinearLayout phoneLayout, LinearLayout emailLayout, LinearLayout guestLayout,
      HSingTextXView loginButton, HSingTextXView registerText, HSingTextXView forgotText,
      HSingTextXView agreementText, HSingTextXView privacyText, HSingTextXView helpText,
      HSingTextXView skipText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
    this.agreeCheckBox = agreeCheckBox;
    this.logoImage = logoImage;
    this.loginLayout = loginLayout;
    this.closeImage = closeImage;
    this.socialLayout = socialLayout;
    this.phoneLayout = phoneLayout;
    this.emailLayout = emailLayout;
    this.guestLayout = guestLayout;
    this.loginButton = loginButton;
    this.registerText = registerText;
    this.forgotText = forgotText;
    this.agreementText = agreementText;
    this.privacyText = privacyText;
    this.helpText = helpText;
    this.skipText = skipText;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @NonNull
  public static LoginHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root leaves the inflated view without parent layout params, and attachToRoot is then
    // ignored.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fr_login_home, root, attachToRoot, component);
  }
}
