/*
 * Gives typed access to the dialog_reward_rule layout: a root layout, an icon, a title text view
 * and a divider, plus a listener slot for the implementing subclass. Instances come from inflate
 * via the data binding library.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.HSingTextXView;

public abstract class RewardRuleDialogBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final ImageView imageIcon;

  public final HSingTextXView textTitle;

  public final View viewDivider;

  /**
   * Protected for the subclass that implements setClickListener; unused in this class.
   */
  protected View.OnClickListener clickListener;

  protected RewardRuleDialogBinding(final Object _bindingComponent,
      final View _root, final int _localFieldCount,
      final ConstraintLayout rootLayout, final ImageView imageIcon,
      final HSingTextXView textTitle, final View viewDivider) {
    // The first three arguments go to ViewDataBinding unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.imageIcon = imageIcon;
    this.textTitle = textTitle;
    this.viewDivider = viewDivider;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  /**
   * Same as the deprecated overload called with DataBindingUtil.getDefaultComponent(). When
   * attachToRoot is true, the dialog view is also added to root.
   */
  public static RewardRuleDialogBinding inflate(final LayoutInflater inflater,
      final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RewardRuleDialogBinding inflate(final LayoutInflater inflater,
      final ViewGroup root, final boolean attachToRoot,
      final Object component) {
    return ViewDataBinding.<RewardRuleDialogBinding>inflateInternal(inflater, R.layout.dialog_reward_rule, root, attachToRoot, component);
  }
}
