package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.HSingTextXView;

/**
 * Binding for item_normal_rewards. It is created only by bind on a view already inflated from that
 * layout.
 */
public abstract class NormalRewardsItemBinding extends ViewDataBinding {
  public final View dividerBottom;

  public final View dividerMiddle;

  public final View dividerTop;

  public final ImageView rewardIcon;

  public final RecyclerView rewardList;

  public final HSingTextXView countText;

  public final HSingTextXView titleText;

  /**
   * Arguments are positional. The three dividers are plain View and the two texts share a type, so
   * swapping any pair compiles but binds the wrong views.
   */
  protected NormalRewardsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView rewardIcon, RecyclerView rewardList, HSingTextXView titleText,
      HSingTextXView countText, View dividerTop, View dividerMiddle, View dividerBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rewardIcon = rewardIcon;
    this.rewardList = rewardList;
    this.titleText = titleText;
    this.countText = countText;
    this.dividerTop = dividerTop;
    this.dividerMiddle = dividerMiddle;
    this.dividerBottom = dividerBottom;
  }

  /**
   * Uses the default component; this method does not inflate.
   */
  public static NormalRewardsItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NormalRewardsItemBinding bind(View view, Object component) {
    return (NormalRewardsItemBinding) ViewDataBinding.bind(component, view,
        R.layout.item_normal_rewards);
  }
}
