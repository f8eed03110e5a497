/*
 * Binds the fr_mine layout and exposes its app bar, five ComposeView hosts, a coordinator layout,
 * a tab container, two constraint sections and a ViewPager as final fields. The views are found by
 * the base class while it walks the inflated tree, and a subclass constructor hands them to this
 * class. inflate supplies the default binding component and delegates to inflateInternal, which
 * inflates the layout and casts the result. Code that uses the binding fills the Compose hosts and
 * the pager after inflation, because this class does neither.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;

public abstract class MineFragmentBinding extends ViewDataBinding {
  // views
  public final  com.google.android.material.appbar.AppBarLayout appBarLayout;
  /**
   * Each ComposeView stays empty until setContent is called on it. This binding never calls it.
   */
  public final  androidx.compose.ui.platform.ComposeView compose1;
  public final  androidx.compose.ui.platform.ComposeView compose2;
  public final  androidx.compose.ui.platform.ComposeView compose3;
  public final  androidx.compose.ui.platform.ComposeView compose4;
  public final  androidx.compose.ui.platform.ComposeView compose5;
  public final  com.fensalin.singlite.common.ui.InterceptCoordinatorLayout interceptLayout;
  public final  androidx.appcompat.widget.LinearLayoutCompat tabContainer;
  public final  androidx.constraintlayout.widget.ConstraintLayout mineContent;
  public final  androidx.constraintlayout.widget.ConstraintLayout mineHeader;
  /**
   * Like any ViewPager, this one shows no pages until an adapter is set on it.
   */
  public final  androidx.viewpager.widget.ViewPager viewPager;

  /**
   * The eleven views are stored in the order they are declared. _localFieldCount is forwarded to
   * the base class, which sizes its observer tracking by it.
   */
  protected MineFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
    , com.google.android.material.appbar.AppBarLayout appBarLayout
    , androidx.compose.ui.platform.ComposeView compose1
    , androidx.compose.ui.platform.ComposeView compose2
    , androidx.compose.ui.platform.ComposeView compose3
    , androidx.compose.ui.platform.ComposeView compose4
    , androidx.compose.ui.platform.ComposeView compose5
    , com.fensalin.singlite.common.ui.InterceptCoordinatorLayout interceptLayout
    , androidx.appcompat.widget.LinearLayoutCompat tabContainer
    , androidx.constraintlayout.widget.ConstraintLayout mineContent
    , androidx.constraintlayout.widget.ConstraintLayout mineHeader
    , androidx.viewpager.widget.ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.compose1 = compose1;
    this.compose2 = compose2;
    this.compose3 = compose3;
    this.compose4 = compose4;
    this.compose5 = compose5;
    this.interceptLayout = interceptLayout;
    this.tabContainer = tabContainer;
    this.mineContent = mineContent;
    this.mineHeader = mineHeader;
    this.viewPager = viewPager;
  }

  public static MineFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Passing the default component here means a caller does not need to know whether one was
    // registered.
    return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineFragmentBinding inflateInternal(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Casting to MineFragmentBinding throws ClassCastException if the binding for fr_mine is some
    // other type.
    return (MineFragmentBinding)
        ViewDataBinding.inflateInternal(inflater, R.layout.fr_mine, root, attachToRoot, component)
        ;
  }
}
