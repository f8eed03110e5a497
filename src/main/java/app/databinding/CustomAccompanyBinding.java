package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.NoDataView2;

/**
 * Binding for fragment_custom_accompany: an accompaniment list (rv) over its empty view
 * (fragment_nodata).
 */
public abstract class CustomAccompanyBinding extends ViewDataBinding {
  public final NoDataView2 emptyView;

  public final RecyclerView list;

  protected CustomAccompanyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NoDataView2 emptyView, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.list = list;
  }

  /**
   * Uses the default component. root supplies layout params for the inflated view, and with
   * attachToRoot the view is added to it.
   */
  public static CustomAccompanyBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomAccompanyBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object _bindingComponent) {
    return (CustomAccompanyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_custom_accompany, root, attachToRoot, _bindingComponent);
  }
}
