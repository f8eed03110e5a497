/*
 * Gives final references to the views of the item_normal_rewards layout: a task icon, a reward
 * RecyclerView, state and task-name texts, and three plain Views. A caller binds an already
 * inflated view through bind, which adds the default binding component and defers to the
 * deprecated overload.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.HSingTextXView;

public abstract class NormalRewardsItemBinding extends ViewDataBinding {
  public final View vReward;

  public final View vLine;

  public final View vBackground;

  public final ImageView ivTaskIcon;

  public final RecyclerView rvReward;

  public final HSingTextXView tvTaskName;

  public final HSingTextXView tvState;

  /**
   * vBackground, vLine and vReward share View, and tvState and tvTaskName share HSingTextXView, so
   * a swapped argument compiles silently.
   */
  protected NormalRewardsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTaskIcon, RecyclerView rvReward, HSingTextXView tvState,
      HSingTextXView tvTaskName, View vBackground, View vLine, View vReward) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTaskIcon = ivTaskIcon;
    this.rvReward = rvReward;
    this.tvState = tvState;
    this.tvTaskName = tvTaskName;
    this.vBackground = vBackground;
    this.vLine = vLine;
    this.vReward = vReward;
  }

  public static NormalRewardsItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NormalRewardsItemBinding bind(View view, Object component) {
    // The cast assumes view came from item_normal_rewards, whose id is passed to pick the binding.
    return (NormalRewardsItemBinding) ViewDataBinding.bind(component, view,
        R.layout.item_normal_rewards);
  }
}
