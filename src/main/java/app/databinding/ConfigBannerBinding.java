/*
 * Holds a layout with a single banner view and inflates it from R.layout.view_config_banner. The
 * short inflate overload passes the default binding component from DataBindingUtil to the full
 * overload.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.youth.banner.Banner;

public abstract class ConfigBannerBinding extends ViewDataBinding {

  public final Banner banner;

  protected ConfigBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
  }

  public static ConfigBannerBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConfigBannerBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object _bindingComponent) {
    // inflateInternal returns the binding that the library registered for this layout, so the cast
    // relies on that layout mapping to this class.
    return (ConfigBannerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_config_banner, root, attachToRoot, _bindingComponent);
  }
}
