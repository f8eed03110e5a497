/*
 * Holds eight views of a list screen as final fields: an auto-scrolling banner pager with a page
 * indicator, a constraint container, an empty-state view, a swipe-refresh layout wrapping a list,
 * a centered text and a footer. The class has no inflate method and names no layout, so an
 * instance comes only from a subclass constructor that supplies views already located in an
 * inflated tree.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SwipeListBinding extends ViewDataBinding {
  // views
  public final  com.fensalin.singlite.function.props.view.AutoScrollViewPager bannerPager;
  public final  androidx.constraintlayout.widget.ConstraintLayout container;
  public final  com.fensalin.singlite.deprecate.views.CirclePageIndicator indicator;
  public final  com.fensalin.singlite.deprecate.views.NoDataView2 emptyView;
  /**
   * Refresh state and its listener belong to this view. The binding does not touch them.
   */
  public final  com.fensalin.singlite.deprecate.views.HSingSwipeRefreshLayout refreshLayout;
  public final  androidx.recyclerview.widget.RecyclerView recyclerView;
  public final  com.fensalin.singlite.deprecate.views.DrawableCenterTextView centerText;
  public final  com.fensalin.singlite.deprecate.views.HSingTextXView footerView;

  /**
   * The views are assigned in parameter order. A subclass that passes two views of the same type,
   * such as the centered text and the footer, in swapped order would silently swap those fields.
   */
  protected SwipeListBinding(Object _bindingComponent, View _root, int _localFieldCount
    ,
      com.fensalin.singlite.function.props.view.AutoScrollViewPager bannerPager,
      androidx.constraintlayout.widget.ConstraintLayout container,
      com.fensalin.singlite.deprecate.views.CirclePageIndicator indicator,
      com.fensalin.singlite.deprecate.views.NoDataView2 emptyView,
      com.fensalin.singlite.deprecate.views.HSingSwipeRefreshLayout refreshLayout,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      com.fensalin.singlite.deprecate.views.DrawableCenterTextView centerText,
      com.fensalin.singlite.deprecate.views.HSingTextXView footerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerPager = bannerPager;
    this.container = container;
    this.indicator = indicator;
    this.emptyView = emptyView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.centerText = centerText;
    this.footerView = footerView;
  }

}
