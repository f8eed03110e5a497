/*
 * Abstract binding holding two images and a plain view of one layout. Its static bind methods
 * attach to an already inflated view rather than inflating a new one.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;

@SuppressWarnings("unchecked")
public abstract class WoreMedalItemBinding extends ViewDataBinding {

  public final ImageView ivClose;

  public final ImageView medalBg;

  public final View vBg;

  protected WoreMedalItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, ImageView medalBg, View vBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.medalBg = medalBg;
    this.vBg = vBg;
  }

  public static WoreMedalItemBinding bind(View view) {
    // Uses DataBindingUtil's default component, which is null unless one was registered.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WoreMedalItemBinding bind(View view, Object component) {
    // Builds the binding registered for R.layout.item_wore_medal over the given view, then casts
    // the result to this type.
    return (WoreMedalItemBinding)ViewDataBinding.bind(component, view, R.layout.item_wore_medal);
  }
}
