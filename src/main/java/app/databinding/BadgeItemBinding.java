/*
 * Abstract binding that holds final references to three views of one layout: a constraint layout,
 * an image and a text view. Subclasses supply the views through the protected constructor, and
 * this class binds no data itself.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fensalin.singlite.deprecate.views.HSingTextXView;

@SuppressWarnings("unchecked")
public abstract class BadgeItemBinding extends ViewDataBinding {

  public final ConstraintLayout itemLayout;

  public final ImageView icon;

  public final HSingTextXView title;

  protected BadgeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout itemLayout, ImageView icon, HSingTextXView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLayout = itemLayout;
    this.icon = icon;
    this.title = title;
  }
}
