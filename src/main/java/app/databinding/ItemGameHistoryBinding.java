/*
 * Exposes the views of the item_game_history layout as final fields: a card, an image, a linear
 * layout, four text views and a divider. Unlike the inflate-based bindings, it attaches to a view
 * that already exists: bind adds the default component and hands the view and the layout id to
 * ViewDataBinding.bind, which returns the concrete binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.HSingTextXView;

public abstract class ItemGameHistoryBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final HSingTextXView textOne;

  @NonNull
  public final HSingTextXView textTwo;

  @NonNull
  public final HSingTextXView textThree;

  @NonNull
  public final HSingTextXView textFour;

  @NonNull
  public final View divider;

  /**
   * textOne to textFour are all HSingTextXView and are assigned by position, so a swap among them
   * compiles but shows text in the wrong place.
   */
  protected ItemGameHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView imageView, LinearLayout layout, HSingTextXView textOne,
      HSingTextXView textTwo, HSingTextXView textThree, HSingTextXView textFour, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.imageView = imageView;
    this.layout = layout;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.divider = divider;
  }

  @NonNull
  public static ItemGameHistoryBinding bind(@NonNull View view) {
    // Takes an already-inflated item view, so no parent or attach flag is needed; the default
    // binding component is supplied.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGameHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the untyped component, the view and the item_game_history layout id to the library's
    // bind.
    return ViewDataBinding.<ItemGameHistoryBinding>bind(component, view, R.layout.item_game_history);
  }
}
