/*
 * Holds the views of a list page as final fields: an AppBarLayout, a swipe-refresh container
 * around a RecyclerView, a LoadingDialogView, a CoordinatorLayout and a NoDataView2. There is no
 * factory method, so a subclass supplies instances through the protected constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.fensalin.singlite.common.dialog.LoadingDialogView;
import com.fensalin.singlite.deprecate.views.HSingSwipeRefreshLayout;
import com.fensalin.singlite.deprecate.views.NoDataView2;

public abstract class ListPageBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final HSingSwipeRefreshLayout refreshLayout;

  /**
   * A RecyclerView shows no items until a LayoutManager and an adapter are set on it, and neither
   * is set here.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LoadingDialogView loadingView;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final NoDataView2 emptyView;

  /**
   * The six views follow the base arguments in a fixed order with no repeated types, so a
   * reordering shows up as a compile error.
   */
  protected ListPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, HSingSwipeRefreshLayout refreshLayout, RecyclerView list,
      LoadingDialogView loadingView, CoordinatorLayout coordinator, NoDataView2 emptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.refreshLayout = refreshLayout;
    this.list = list;
    this.loadingView = loadingView;
    this.coordinator = coordinator;
    this.emptyView = emptyView;
  }
}
