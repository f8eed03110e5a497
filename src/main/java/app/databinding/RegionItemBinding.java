/*
 * Base class for a region list row that holds two images, a container and two texts, bound onto an
 * existing view. bind(View) supplies the default binding component and forwards to the
 * two-argument form. That form binds the view against R.layout.item_region and casts the result.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.HSingTextXView;

public abstract class RegionItemBinding extends ViewDataBinding {

  public final ImageView ivLeft;

  public final ImageView ivChecked;

  public final LinearLayout llRegion;

  public final HSingTextXView tvName;

  public final HSingTextXView tvSubName;

  protected RegionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLeft, ImageView ivChecked, LinearLayout llRegion, HSingTextXView tvName,
      HSingTextXView tvSubName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLeft = ivLeft;
    this.ivChecked = ivChecked;
    this.llRegion = llRegion;
    this.tvName = tvName;
    this.tvSubName = tvSubName;
  }

  public static RegionItemBinding bind(View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RegionItemBinding bind(View view, Object _bindingComponent) {
    // The layout id lets the library pick the binding class for that layout, and the cast assumes
    // it is a RegionItemBinding.
    return (RegionItemBinding) bind(_bindingComponent, view, R.layout.item_region);
  }
}
