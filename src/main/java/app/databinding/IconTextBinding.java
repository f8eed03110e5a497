/*
 * Abstract base that holds an icon image and a title label as public final fields, set once by the
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import com.fensalin.singlite.deprecate.views.HSingTextXView;

public abstract class IconTextBinding extends androidx.databinding.ViewDataBinding {
  public final ImageView iconImage;

  public final HSingTextXView titleText;

  protected IconTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, HSingTextXView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.titleText = titleText;
  }
}
