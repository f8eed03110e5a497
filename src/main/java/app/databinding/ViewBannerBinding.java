/*
 * Inflates the view_banner layout and exposes its Banner view. The short inflate overload adds the
 * default component and delegates to the long one, which inflates through
 * ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.youth.banner.Banner;

public abstract class ViewBannerBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  protected ViewBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner) {
    // Stores the banner view unchanged, and the final field keeps the reference fixed afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
  }

  @NonNull
  public static ViewBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal is generic, and the binding type it returns is taken from this method's
    // return type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_banner, root, attachToRoot, component);
  }
}
