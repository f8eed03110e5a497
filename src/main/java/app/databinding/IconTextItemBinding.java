/*
 * Holds the icon, divider and two text labels of an icon-and-text item as final fields, plus a
 * bindable click listener. Setting that listener goes through the abstract setClickListener, which
 * a subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fensalin.singlite.deprecate.views.HSingTextXView;

public abstract class IconTextItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final View divider;

  @NonNull
  public final HSingTextXView titleText;

  @NonNull
  public final HSingTextXView subtitleText;

  @Bindable
  protected View.OnClickListener mClickListener;

  protected IconTextItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, View divider, HSingTextXView titleText, HSingTextXView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.divider = divider;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
