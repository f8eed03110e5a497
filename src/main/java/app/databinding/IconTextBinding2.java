package app.databinding;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fensalin.singlite.deprecate.views.HSingTextXView;

/**
 * Holds an icon view and a text view plus one bindable click listener. The constructor only stores
 * the two views it receives.
 */
public abstract class IconTextBinding2 extends ViewDataBinding {
  /**
   * Marked Bindable so changes can be tracked. It is null until assigned.
   */
  @Bindable
  protected OnClickListener clickListener;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final HSingTextXView textView;

  protected IconTextBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, HSingTextXView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.textView = textView;
  }
}
