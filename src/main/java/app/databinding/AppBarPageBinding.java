/*
 * Gives typed access to the views of a page built around a collapsing app bar. These are a
 * coordinator layout, app bar, collapsing toolbar, cover image, content ConstraintLayout, Compose
 * view, frame container, divider, intercepting layout, loading view and pager. It offers no
 * inflate or bind helper and declares no variables. A concrete subclass passes the resolved views
 * to the protected constructor, which only stores them in final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.fensalin.singlite.common.dialog.LoadingDialogView;
import com.fensalin.singlite.deprecate.views.InterceptRelativeLayout;
import com.fensalin.singlite.deprecate.views.rtlscrollvp.RTLSupportViewPager;

public abstract class AppBarPageBinding extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final ConstraintLayout contentLayout;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final ComposeView composeView;

  public final CoordinatorLayout coordinatorLayout;

  public final FrameLayout frameContainer;

  public final View divider;

  public final InterceptRelativeLayout interceptLayout;

  public final ImageView coverImage;

  public final LoadingDialogView loadingView;

  public final RTLSupportViewPager pager;

  /**
   * Parameters map one-to-one by name onto the final fields. Because divider is typed as plain
   * View, any view passed in that slot compiles, so its position must match the subclass's lookup
   * order exactly.
   */
  protected AppBarPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ConstraintLayout contentLayout,
      CollapsingToolbarLayout collapsingToolbar, ComposeView composeView,
      CoordinatorLayout coordinatorLayout, FrameLayout frameContainer, View divider,
      InterceptRelativeLayout interceptLayout, ImageView coverImage, LoadingDialogView loadingView,
      RTLSupportViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.contentLayout = contentLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.composeView = composeView;
    this.coordinatorLayout = coordinatorLayout;
    this.frameContainer = frameContainer;
    this.divider = divider;
    this.interceptLayout = interceptLayout;
    this.coverImage = coverImage;
    this.loadingView = loadingView;
    this.pager = pager;
  }
}
