package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fensalin.singlite.deprecate.views.HSingTextXView;

/**
 * Abstract holder for a badge icon and text plus their container; views are final and set once in
 * the constructor.
 */
@SuppressWarnings("unchecked")
public abstract class BadgeItemBinding extends ViewDataBinding {

  public final ConstraintLayout container;

  public final ImageView badgeIcon;

  public final HSingTextXView badgeText;

  protected BadgeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ImageView badgeIcon, HSingTextXView badgeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.badgeIcon = badgeIcon;
    this.badgeText = badgeText;
  }
}
