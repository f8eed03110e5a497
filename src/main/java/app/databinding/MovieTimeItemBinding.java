/*
 * Gives typed access to the four views of item_movie_time and binds an already inflated view of
 * that layout through DataBindingUtil.
 */
package app.databinding;

import com.fensalin.singlite.deprecate.views.HSingTextXView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.HSingTextXView;

/** Binding base for TagTimeItemBinding: the views TagTimeItemBinding maps, in the generated field order. */
public abstract class MovieTimeItemBinding extends ViewDataBinding {
  @NonNull
  public final HSingTextXView tvName;

  @NonNull
  public final HSingTextXView tvTag;

  @NonNull
  public final HSingTextXView tvTime;

  @NonNull
  public final View vLine;

  /**
   * Views are stored by position, so a subclass must pass them in this order.
   */
  protected MovieTimeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HSingTextXView tvName,
      HSingTextXView tvTag,
      HSingTextXView tvTime,
      View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
    this.tvTag = tvTag;
    this.tvTime = tvTime;
    this.vLine = vLine;
  }

  @NonNull
  public static MovieTimeItemBinding bind(@NonNull View view) {
    // Uses the app-wide default component, which is null unless one has been installed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MovieTimeItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding registered for item_movie_time and casts it to this type; the view must
    // come from that layout for the cast to hold.
    return (MovieTimeItemBinding) bind(component, view, R.layout.item_movie_time);
  }
}
