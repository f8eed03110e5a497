/*
 * Holds the icon ImageView and badge text view of one layout; with no factory method, only a
 * concrete subclass can create it, through the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fensalin.singlite.deprecate.views.HSingTextXView;

public abstract class ItemBadgeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final HSingTextXView badgeText;

  protected ItemBadgeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, HSingTextXView badgeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.badgeText = badgeText;
  }
}
