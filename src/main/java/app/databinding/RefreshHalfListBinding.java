/*
 * Holds typed references to a swipe-refresh container, a loading view, an empty-state view and a
 * recycler list, and inflates the view_no_list_data_refresh_half layout into a binding of this
 * type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.common.dialog.LoadingDialogView;
import com.fensalin.singlite.deprecate.views.HSingSwipeRefreshLayout;
import com.fensalin.singlite.deprecate.views.NoDataView2;

public abstract class RefreshHalfListBinding extends ViewDataBinding {
  @NonNull
  public final HSingSwipeRefreshLayout refreshLayout;

  @NonNull
  public final LoadingDialogView loadingView;

  @NonNull
  public final NoDataView2 noDataView;

  @NonNull
  public final RecyclerView recyclerList;

  /**
   * Subclasses pass the four views in this order; the parent keeps the component, the root and the
   * observed-field count.
   */
  protected RefreshHalfListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HSingSwipeRefreshLayout refreshLayout, LoadingDialogView loadingView, NoDataView2 noDataView,
      RecyclerView recyclerList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.loadingView = loadingView;
    this.noDataView = noDataView;
    this.recyclerList = recyclerList;
  }

  @NonNull
  public static RefreshHalfListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil; the flag decides whether the inflated view
    // is added to the given parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RefreshHalfListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its id and returns the binding created for its root
    // view.
    return ViewDataBinding.<RefreshHalfListBinding>inflateInternal(inflater, R.layout.view_no_list_data_refresh_half, root, attachToRoot, component);
  }
}
