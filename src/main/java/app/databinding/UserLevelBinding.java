/*
 * Holds a layout with one level text view and inflates it from R.layout.view_user_level. The short
 * inflate overload supplies the default binding component from DataBindingUtil and forwards to the
 * long one. That overload inflates through ViewDataBinding and casts the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.HSingTextXView;

public abstract class UserLevelBinding extends ViewDataBinding {

  public final HSingTextXView tvLevel;

  protected UserLevelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HSingTextXView tvLevel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLevel = tvLevel;
  }

  public static UserLevelBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserLevelBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object _bindingComponent) {
    // The cast relies on the library returning this binding type for view_user_level.
    return (UserLevelBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_user_level, root, attachToRoot, _bindingComponent);
  }
}
