/*
 * Abstract binding base that holds an icon and two text views from its layout, plus two listener
 * fields that subclasses may use for their bindings.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fensalin.singlite.deprecate.views.HSingTextXView;

public abstract class ClickableItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final HSingTextXView titleText;

  @NonNull
  public final HSingTextXView subtitleText;

  /**
   * Neither listener is read or assigned in this class, so both stay null unless a subclass sets
   * them.
   */
  protected View.OnClickListener clickListener;

  protected View.OnLongClickListener longClickListener;

  protected ClickableItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, HSingTextXView titleText, HSingTextXView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

}
