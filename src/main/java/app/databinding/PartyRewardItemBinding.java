/*
 * Wraps an already inflated reward item view holding a label container, a reward image, a label
 * text, a name text and a background view. createFromView passes the default binding component to
 * createFromViewWith, which calls ViewDataBinding.bind with the fixed item layout id and casts the
 * result.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.HSingTextXView;

public abstract class PartyRewardItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clLabel;

  @NonNull
  public final ImageView ivReward;

  @NonNull
  public final HSingTextXView tvLabel;

  @NonNull
  public final HSingTextXView tvName;

  @NonNull
  public final View vBg;

  /**
   * tvLabel and tvName share a type, so only their order in the call keeps each field on the right
   * text view.
   */
  protected PartyRewardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clLabel, ImageView ivReward, HSingTextXView tvLabel, HSingTextXView tvName,
      View vBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clLabel = clLabel;
    this.ivReward = ivReward;
    this.tvLabel = tvLabel;
    this.tvName = tvName;
    this.vBg = vBg;
  }

  @NonNull
  public static PartyRewardItemBinding createFromView(@NonNull View root) {
    return createFromViewWith(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PartyRewardItemBinding createFromViewWith(@NonNull View root,
      @Nullable Object component) {
    // The cast holds only when root was inflated from this item layout, since the layout id
    // selects which binding class bind returns.
    return (PartyRewardItemBinding) bind(component, root, R.layout.item_party_reward);
  }
}
