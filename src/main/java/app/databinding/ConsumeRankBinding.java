/*
 * Gives typed access to the back image, rank-type switch, two dividers and ViewPager of the
 * fragment_consume_rank layout. The one-argument inflate adds the default binding component and
 * defers to the deprecated form, which inflates without a parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.function.ranklist.ui.coinrank.common.RankTypeSwitchView;

public abstract class ConsumeRankBinding extends ViewDataBinding {
  public final ImageView backImage;

  public final View bottomDivider;

  public final RankTypeSwitchView rankTypeSwitch;

  public final View topDivider;

  public final ViewPager viewPager;

  /**
   * topDivider and bottomDivider are both View, so swapping their arguments compiles but crosses
   * the two fields.
   */
  protected ConsumeRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RankTypeSwitchView rankTypeSwitch, ImageView backImage, View topDivider, View bottomDivider,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rankTypeSwitch = rankTypeSwitch;
    this.backImage = backImage;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.viewPager = viewPager;
  }

  public static ConsumeRankBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConsumeRankBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null parent and no attaching, the layout params on the layout's root are not applied
    // until the caller adds the returned view to a parent.
    return (ConsumeRankBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_consume_rank, null, false, component);
  }
}
