/*
 * Holds typed references to a photo item's check view, image and label, plus a @Bindable click
 * listener field. The constructor stores the three views in final fields; no factory is declared,
 * so a concrete subclass builds the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fensalin.singlite.deprecate.mediapicker.photopicker.views.CheckView;
import com.fensalin.singlite.deprecate.views.HSingTextXView;

public abstract class PhotoCheckBinding extends ViewDataBinding {
  @NonNull
  public final CheckView checkView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final HSingTextXView label;

  @Bindable
  protected View.OnClickListener clickListener;

  protected PhotoCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckView checkView, ImageView image, HSingTextXView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkView = checkView;
    this.image = image;
    this.label = label;
  }
}
