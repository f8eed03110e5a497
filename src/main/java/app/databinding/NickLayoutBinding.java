/*
 * Abstract binding for a layout holding one UserNickTextView. Its static inflate helpers create
 * the concrete binding from that layout through the data binding library.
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
import com.fensalin.singlite.deprecate.views.UserNickTextView;

public abstract class NickLayoutBinding extends ViewDataBinding {
  @NonNull
  public final UserNickTextView nickText;

  protected NickLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UserNickTextView nickText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nickText = nickText;
  }

  @NonNull
  public static NickLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the library's default component when the caller supplies none.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NickLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates the layout into parent, attaching it only if asked, and returns its binding typed
    // as this class.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_nick, parent, attachToParent, component);
  }

}
