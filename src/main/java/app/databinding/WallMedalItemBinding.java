/*
 * Base class for a medal wall item that holds a background image, an icon image, four texts and a
 * divider, bound onto an already inflated view. bind(View) passes the default binding component
 * from DataBindingUtil to the two-argument bind. That method binds the view against
 * R.layout.item_wall_medal and casts the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.HSingTextXView;

public abstract class WallMedalItemBinding extends ViewDataBinding {

  public final ImageView ivBg;

  public final ImageView ivIcon;

  public final HSingTextXView tvLabel;

  public final HSingTextXView tvCount;

  public final HSingTextXView tvProgress;

  public final HSingTextXView tvStatus;

  public final View divider;

  /**
   * The seven views are stored once, in field order, and _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected WallMedalItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBg, ImageView ivIcon, HSingTextXView tvLabel, HSingTextXView tvCount,
      HSingTextXView tvProgress, HSingTextXView tvStatus, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.ivIcon = ivIcon;
    this.tvLabel = tvLabel;
    this.tvCount = tvCount;
    this.tvProgress = tvProgress;
    this.tvStatus = tvStatus;
    this.divider = divider;
  }

  public static WallMedalItemBinding bind(View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WallMedalItemBinding bind(View view, Object _bindingComponent) {
    // The cast assumes the view was inflated from item_wall_medal, so the library returns this
    // binding type for it.
    return (WallMedalItemBinding) bind(_bindingComponent, view, R.layout.item_wall_medal);
  }
}
