/*
 * Inflates the dialog_reward_tip layout through data binding and exposes its container, content
 * label, divider and PartyRewardView as final fields. Callers start at the three-argument inflate,
 * which adds the default component and delegates to inflateInternal. A click listener is kept in
 * the bindable mClickListener field, and setClickListener is left abstract for the implementing
 * subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.function.party.widgt.PartyRewardView;

public abstract class DialogRewardTipBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final HSingTextXView contentText;

  @NonNull
  public final View divider;

  @NonNull
  public final PartyRewardView rewardView;

  @Bindable
  protected View.OnClickListener mClickListener;

  protected DialogRewardTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, HSingTextXView contentText, View divider,
      PartyRewardView rewardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.contentText = contentText;
    this.divider = divider;
    this.rewardView = rewardView;
  }

  /**
   * Uses DataBindingUtil's default component, which may be null. attachToRoot true adds the new
   * root under root. False uses root only for layout parameters.
   */
  @NonNull
  public static DialogRewardTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.dialog_reward_tip with the given component through inflateInternal.
   */
  @NonNull
  @Deprecated
  public static DialogRewardTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_reward_tip, root, attachToRoot, component);
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
