/*
 * Holds typed references to an icon, a RoundButton and a label of one layout. The constructor
 * stores each in a final field; there is no factory or bindable variable, so a concrete subclass
 * builds the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.deprecate.views.RoundButton;

public abstract class RoundButtonBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final RoundButton actionButton;

  @NonNull
  public final HSingTextXView label;

  protected RoundButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, RoundButton actionButton, HSingTextXView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.actionButton = actionButton;
    this.label = label;
  }
}
