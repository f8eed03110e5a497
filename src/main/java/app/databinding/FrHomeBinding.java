/*
 * Exposes the views of the fr_home layout as final fields, plus a click-listener variable. The
 * layout includes an app bar inside a coordinator layout, a swipe-refresh layout around a list, a
 * tab layout paired with a ViewPager, two VeilLayout placeholders, a marquee text, and views for
 * the avatar, balance, level and wealth icon. Instances come from inflate, which adds the default
 * binding component and calls inflateInternal with the fr_home layout id. The concrete subclass
 * passes every view to the constructor, which stores each one exactly once, so the fields stay
 * fixed for the binding's lifetime.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.fensalin.joyparty.R;
import com.fensalin.singlite.common.ui.InterceptCoordinatorLayout;
import com.fensalin.singlite.deprecate.views.HSingSwipeRefreshLayout;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.deprecate.views.HeadPortraitView;
import com.fensalin.singlite.deprecate.views.MarqueeHSingTextView;
import com.fensalin.singlite.function.home.view.ConfigGameLayout;
import com.fensalin.singlite.function.home.view.HomeBalanceView;
import com.fensalin.singlite.function.user.views.UserLevelView;
import com.fensalin.singlite.function.user.views.WealthIconView;
import com.fensalin.singlite.function.evlavia.ui.EvlaViaSmallIconView;
import com.skydoves.androidveil.VeilLayout;

public abstract class FrHomeBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConfigGameLayout configGame;

  @NonNull
  public final InterceptCoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final HeadPortraitView avatar;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final HSingSwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final MarqueeHSingTextView marqueeText;

  @NonNull
  public final HSingTextXView textOne;

  @NonNull
  public final HSingTextXView textTwo;

  @NonNull
  public final HSingTextXView textThree;

  @NonNull
  public final HSingTextXView textFour;

  @NonNull
  public final View divider;

  @NonNull
  public final HomeBalanceView homeBalanceView;

  @NonNull
  public final UserLevelView userLevelView;

  @NonNull
  public final WealthIconView wealthIconView;

  /**
   * firstVeil and secondVeil are both VeilLayout and are told apart only by their position in the
   * constructor's arguments.
   */
  @NonNull
  public final VeilLayout firstVeil;

  @NonNull
  public final VeilLayout secondVeil;

  @NonNull
  public final EvlaViaSmallIconView bossIconView;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Protected so the concrete binding can read the listener passed to setClickListener.
   */
  protected OnClickListener clickListener;

  /**
   * Takes twenty-six views, each assigned to the field of the same name. Adjacent arguments share
   * types: three ImageViews around the avatar, two LinearLayouts, four HSingTextXViews and two
   * VeilLayouts. A change in order still compiles but wires those fields to different views.
   */
  protected FrHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ConfigGameLayout configGame,
      InterceptCoordinatorLayout coordinatorLayout, ImageView firstImage, ImageView secondImage,
      HeadPortraitView avatar, ImageView thirdImage, LinearLayout firstLayout,
      LinearLayout secondLayout, ConstraintLayout rootLayout,
      HSingSwipeRefreshLayout refreshLayout, RecyclerView recyclerView, TabLayout tabLayout,
      MarqueeHSingTextView marqueeText, HSingTextXView textOne, HSingTextXView textTwo,
      HSingTextXView textThree, HSingTextXView textFour, View divider,
      HomeBalanceView homeBalanceView, UserLevelView userLevelView,
      WealthIconView wealthIconView, VeilLayout firstVeil, VeilLayout secondVeil,
      EvlaViaSmallIconView bossIconView, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.configGame = configGame;
    this.coordinatorLayout = coordinatorLayout;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.avatar = avatar;
    this.thirdImage = thirdImage;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.rootLayout = rootLayout;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
    this.marqueeText = marqueeText;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.divider = divider;
    this.homeBalanceView = homeBalanceView;
    this.userLevelView = userLevelView;
    this.wealthIconView = wealthIconView;
    this.firstVeil = firstVeil;
    this.secondVeil = secondVeil;
    this.bossIconView = bossIconView;
    this.viewPager = viewPager;
  }

  /**
   * Implemented by the concrete binding; the annotation allows null to be passed.
   */
  public abstract void setClickListener(@Nullable OnClickListener clickListener);

  @NonNull
  public static FrHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default binding component. When this is called with a parent and attachToRoot
    // false, the layout takes that parent's layout params but is not added to it, leaving the
    // attach step to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component argument is untyped here and is forwarded unchanged, with the fr_home layout
    // id, to inflateInternal, which returns the concrete FrHomeBinding for that layout.
    return ViewDataBinding.<FrHomeBinding>inflateInternal(inflater, R.layout.fr_home, root, attachToRoot, component);
  }

}
