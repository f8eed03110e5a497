/*
 * Wraps an already inflated medal item view holding a check image, a badge image, a label, a
 * description and a background view. bind(View) passes the default binding component to bind(View,
 * Object), which calls the inherited ViewDataBinding.bind with the fixed item layout id and casts
 * the result.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.HSingTextXView;

public abstract class WearableMedalItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final HSingTextXView tvLabel;

  @NonNull
  public final HSingTextXView descText;

  @NonNull
  public final View vBg;

  /**
   * ivChecked and badgeIcon share a type, so argument order is checked only by position.
   */
  protected WearableMedalItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivChecked, ImageView badgeIcon, HSingTextXView tvLabel, HSingTextXView descText,
      View vBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivChecked = ivChecked;
    this.badgeIcon = badgeIcon;
    this.tvLabel = tvLabel;
    this.descText = descText;
    this.vBg = vBg;
  }

  @NonNull
  public static WearableMedalItemBinding bind(@NonNull View root) {
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WearableMedalItemBinding bind(@NonNull View root,
      @Nullable Object component) {
    // With three arguments (Object, View, int) this call resolves to the inherited
    // ViewDataBinding.bind, not to the two static overloads declared here, so it does not recurse;
    // the cast holds only when root came from this item layout.
    return (WearableMedalItemBinding) bind(component, root, R.layout.item_wearable_medal);
  }
}
