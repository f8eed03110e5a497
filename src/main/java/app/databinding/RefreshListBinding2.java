/*
 * Holds references to four views of a refreshable list layout: an empty-state view, a
 * RecyclerView, a SwipeRefreshLayout and a loading view. A subclass passes the views it looked up
 * into the constructor, which first hands the binding component, root and local field count to
 * ViewDataBinding and then stores each view in its final field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fensalin.singlite.deprecate.views.NoDataView2;

public abstract class RefreshListBinding2 extends ViewDataBinding {
  @NonNull
  public final NoDataView2 emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final View loadingView;

  protected RefreshListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      NoDataView2 emptyView, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout,
      View loadingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.loadingView = loadingView;
  }
}
