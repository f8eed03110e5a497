/*
 * Holds the four views of a card item, a CardView and three ImageViews, as public final fields set
 * once by the constructor. It also holds click and long-click listener fields for subclasses. The
 * constructor passes the root and local field count up to ViewDataBinding and stores each view as
 * given.
 */
package app.databinding;

import androidx.cardview.widget.CardView;
import android.widget.ImageView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;

/** Binding base for CardItemBinding2: the views CardItemBinding2 maps, in the generated field order. */
public abstract class CardItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView cv;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final ImageView markImage;

  /**
   * Protected so a subclass can store and read it; nothing in this class assigns it.
   */
  protected View.OnClickListener clickListener;

  protected View.OnLongClickListener longClickListener;

  protected CardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cv,
      ImageView badgeImage,
      ImageView cover,
      ImageView markImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cv = cv;
    this.badgeImage = badgeImage;
    this.cover = cover;
    this.markImage = markImage;
  }
}
