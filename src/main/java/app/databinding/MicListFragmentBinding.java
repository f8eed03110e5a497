/*
 * Gives typed access to the fr_kara_mic_list layout, a list plus a no-data view kept in final
 * fields, built through inflate and the data binding library.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.NoDataView2;

public abstract class MicListFragmentBinding extends ViewDataBinding {
  public final NoDataView2 noDataView;

  public final RecyclerView micList;

  protected MicListFragmentBinding(final Object _bindingComponent,
      final View _root, final int _localFieldCount,
      final NoDataView2 noDataView, final RecyclerView micList) {
    // The first three arguments go to ViewDataBinding unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.noDataView = noDataView;
    this.micList = micList;
  }

  /**
   * Uses DataBindingUtil.getDefaultComponent(). When attachToRoot is false, root only supplies
   * layout parameters and the caller adds the returned root view itself.
   */
  public static MicListFragmentBinding inflate(final LayoutInflater inflater,
      final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MicListFragmentBinding inflate(final LayoutInflater inflater,
      final ViewGroup root, final boolean attachToRoot,
      final Object component) {
    return ViewDataBinding.<MicListFragmentBinding>inflateInternal(inflater, R.layout.fr_kara_mic_list, root, attachToRoot, component);
  }
}
