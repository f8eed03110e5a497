/*
 * Holds an icon, a HeadPortraitView and a name label from a portrait item as final fields. The
 * class is abstract and has a protected constructor, so a subclass creates each instance.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.deprecate.views.HeadPortraitView;

public abstract class PortraitItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final HeadPortraitView portrait;

  @NonNull
  public final HSingTextXView nameText;

  /**
   * The three views have distinct types, so a reordering fails to compile rather than binding the
   * wrong view.
   */
  protected PortraitItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, HeadPortraitView portrait, HSingTextXView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.portrait = portrait;
    this.nameText = nameText;
  }
}
