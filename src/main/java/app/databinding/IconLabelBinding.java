/*
 * Keeps an ImageView and an HSingTextXView label from an icon-and-label layout as final fields. It
 * is abstract with a protected constructor, so only a subclass creates it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fensalin.singlite.deprecate.views.HSingTextXView;

public abstract class IconLabelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final HSingTextXView label;

  protected IconLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, HSingTextXView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.label = label;
  }
}
