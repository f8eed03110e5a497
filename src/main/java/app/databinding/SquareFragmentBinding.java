/*
 * Gives typed access to the fr_square layout: a ComposeView, a banner image, an AppBarLayout, a
 * TabLayout, a divider, a relative layout and a ViewPagerFixed, each kept in a final field.
 * Instances come from inflate, which hands the layout id to the data binding library to build the
 * concrete subclass. This type has no listener slot and no setClickListener.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.ViewPagerFixed;

public abstract class SquareFragmentBinding extends ViewDataBinding {
  public final ComposeView composeView;

  public final ImageView imageBanner;

  public final AppBarLayout appBar;

  public final View viewDivider;

  public final TabLayout tabLayout;

  public final RelativeLayout layoutRelative;

  public final ViewPagerFixed pagerFixed;

  /**
   * The first three arguments go to ViewDataBinding; the views are stored in parameter order.
   */
  protected SquareFragmentBinding(final Object _bindingComponent,
      final View _root, final int _localFieldCount,
      final ComposeView composeView, final ImageView imageBanner,
      final AppBarLayout appBar, final View viewDivider,
      final TabLayout tabLayout, final RelativeLayout layoutRelative,
      final ViewPagerFixed pagerFixed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
    this.imageBanner = imageBanner;
    this.appBar = appBar;
    this.viewDivider = viewDivider;
    this.tabLayout = tabLayout;
    this.layoutRelative = layoutRelative;
    this.pagerFixed = pagerFixed;
  }

  /**
   * Same as the deprecated overload called with DataBindingUtil.getDefaultComponent(); root may be
   * null when attachToRoot is false.
   */
  public static SquareFragmentBinding inflate(final LayoutInflater inflater,
      final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SquareFragmentBinding inflate(final LayoutInflater inflater,
      final ViewGroup root, final boolean attachToRoot,
      final Object component) {
    return ViewDataBinding.<SquareFragmentBinding>inflateInternal(inflater, R.layout.fr_square, root, attachToRoot, component);
  }
}
