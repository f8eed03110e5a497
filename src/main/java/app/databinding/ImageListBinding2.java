/*
 * Abstract binding holding an image, a list and a text view. With no inflate or bind helper,
 * instances come only from concrete subclasses calling this constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fensalin.singlite.deprecate.views.HSingTextXView;

public abstract class ImageListBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final HSingTextXView textView;

  /**
   * Each argument has a distinct type, so the order cannot be mixed up without a compile error.
   */
  protected ImageListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, RecyclerView recyclerView, HSingTextXView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }
}
