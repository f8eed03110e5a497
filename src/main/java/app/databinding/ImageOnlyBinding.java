/*
 * Abstract binding base that stores a single non-null image view given by a subclass constructor,
 * next to the root and component the library superclass manages.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageOnlyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  protected ImageOnlyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

}
