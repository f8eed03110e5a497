/*
 * Binds the fr_rank layout, exposing a ComposeView, two icons, a TabLayout, a divider and a
 * ViewPager as final fields. A subclass constructor passes in the views found in the inflated
 * tree. inflate delegates to inflateInternal with the default binding component, and
 * inflateInternal inflates the layout and casts the result. Linking the tabs to the pager is left
 * to the calling code.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;

public abstract class RankFragmentBinding extends ViewDataBinding {
  // views
  public final  androidx.compose.ui.platform.ComposeView composeView;
  public final  android.widget.ImageView leftIcon;
  public final  android.widget.ImageView rightIcon;
  public final  com.google.android.material.tabs.TabLayout tabLayout;
  public final  android.view.View divider;
  public final  androidx.viewpager.widget.ViewPager viewPager;

  /**
   * The six views are kept exactly as passed. A null argument leaves its field null for the life
   * of the binding.
   */
  protected RankFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
    , androidx.compose.ui.platform.ComposeView composeView, android.widget.ImageView leftIcon
    , android.widget.ImageView rightIcon, com.google.android.material.tabs.TabLayout tabLayout
    , android.view.View divider, androidx.viewpager.widget.ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.tabLayout = tabLayout;
    this.divider = divider;
    this.viewPager = viewPager;
  }

  public static RankFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // A null default component is accepted, and in that case no custom binding adapters apply.
    return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RankFragmentBinding inflateInternal(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // This throws ClassCastException if the binding made for fr_rank is not a RankFragmentBinding.
    return (RankFragmentBinding)
        ViewDataBinding.inflateInternal(inflater, R.layout.fr_rank, root, attachToRoot, component)
        ;
  }
}
