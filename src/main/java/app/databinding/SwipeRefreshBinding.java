/*
 * Abstract binding for a pull-to-refresh list: a HSingSwipeRefreshLayout around a RecyclerView,
 * with a NoDataView2 placeholder and a LoadingDialogView, all in a RelativeLayout root. The
 * constructor stores each view once in a final field. There is no listener or inflate helper.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fensalin.singlite.common.dialog.LoadingDialogView;
import com.fensalin.singlite.deprecate.views.HSingSwipeRefreshLayout;
import com.fensalin.singlite.deprecate.views.NoDataView2;

public abstract class SwipeRefreshBinding extends ViewDataBinding {
  @NonNull
  public final HSingSwipeRefreshLayout refreshLayout;

  @NonNull
  public final LoadingDialogView loadingView;

  @NonNull
  public final NoDataView2 noDataView;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Unlike most bindings here, each parameter has a distinct type, so a positional mix-up would
   * not compile.
   */
  protected SwipeRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HSingSwipeRefreshLayout refreshLayout, LoadingDialogView loadingView, NoDataView2 noDataView,
      RecyclerView recyclerList, RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.loadingView = loadingView;
    this.noDataView = noDataView;
    this.recyclerList = recyclerList;
    this.rootLayout = rootLayout;
  }
}
