/*
 * Holds the image and name views of an expression item for a subclass that maps them.
 */
package app.databinding;

import com.fensalin.singlite.deprecate.views.HSingTextXView;
import android.widget.ImageView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;

/** Binding base for ExpressionItemBinding: the views ExpressionItemBinding maps, in the generated field order. */
public abstract class ImageTextItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivExpressionItem;

  @NonNull
  public final HSingTextXView tvPropExpressionName;

  /**
   * The subclass passes the views already cast and found by tag; they are stored as-is, after the
   * superclass records the root and field count.
   */
  protected ImageTextItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivExpressionItem,
      HSingTextXView tvPropExpressionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivExpressionItem = ivExpressionItem;
    this.tvPropExpressionName = tvPropExpressionName;
  }
}
