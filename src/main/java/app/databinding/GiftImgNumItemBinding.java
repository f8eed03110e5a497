/*
 * Wraps an already inflated view that holds an image and a number text, instead of inflating a new
 * one. createFromView passes the default binding component to createFromViewWith, which calls
 * ViewDataBinding.bind with the fixed gift item layout id and casts the result to this type.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.HSingTextXView;

public abstract class GiftImgNumItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final HSingTextXView numText;

  protected GiftImgNumItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, HSingTextXView numText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.numText = numText;
  }

  @NonNull
  public static GiftImgNumItemBinding createFromView(@NonNull View root) {
    return createFromViewWith(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GiftImgNumItemBinding createFromViewWith(@NonNull View root,
      @Nullable Object component) {
    // The cast holds only when root was inflated from this item layout, since the layout id picks
    // which binding class bind returns.
    return (GiftImgNumItemBinding) bind(component, root, R.layout.item_gift_img_num);
  }
}
