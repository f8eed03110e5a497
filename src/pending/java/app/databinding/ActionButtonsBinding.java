package app.databinding;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.deprecate.views.RoundButton;

public abstract class ActionButtonsBinding extends ViewDataBinding {
  /**
   * One listener serves the whole layout. Subclasses store it and apply it to their views.
   */
  @Bindable
  protected OnClickListener clickListener;

  @NonNull
  public final RoundButton leftButton;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final HSingTextXView titleView;

  @NonNull
  public final RoundButton rightButton;

  /**
   * Both buttons are RoundButton. Swapping the left and right arguments compiles but crosses the
   * views.
   */
  protected ActionButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundButton leftButton, ImageView iconView, HSingTextXView titleView,
      RoundButton rightButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftButton = leftButton;
    this.iconView = iconView;
    this.titleView = titleView;
    this.rightButton = rightButton;
  }
}
