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
  public final ImageView icon;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final HSingTextXView nameText;

  @NonNull
  public final HSingTextXView descText;

  @NonNull
  public final View divider;

  /**
   * icon and badgeIcon share a type, so argument order is checked only by position.
   */
  protected WearableMedalItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, ImageView badgeIcon, HSingTextXView nameText, HSingTextXView descText,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.badgeIcon = badgeIcon;
    this.nameText = nameText;
    this.descText = descText;
    this.divider = divider;
  }

  @NonNull
  public static WearableMedalItemBinding createFromView(@NonNull View root) {
    // root must already be inflated from item_wearable_medal.
    return createFromViewWith(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WearableMedalItemBinding createFromViewWith(@NonNull View root,
      @Nullable Object component) {
    // The cast assumes the binding produced for this layout is of this type.
    return (WearableMedalItemBinding) bind(component, root, R.layout.item_wearable_medal);
  }
}
