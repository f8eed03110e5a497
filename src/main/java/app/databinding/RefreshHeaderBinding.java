/*
 * Abstract base that exposes a pull-to-refresh header's arrow image as a public final field. Its
 * static inflate methods create the layout_refresh_header layout and return the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;

public abstract class RefreshHeaderBinding extends androidx.databinding.ViewDataBinding {
  public final ImageView arrowImage;

  protected RefreshHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowImage = arrowImage;
  }

  public static RefreshHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates layout_refresh_header with the given component; the three-argument overload supplies
   * the default one from DataBindingUtil.
   */
  @Deprecated
  public static RefreshHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_refresh_header, root, attachToRoot, component);
  }
}
