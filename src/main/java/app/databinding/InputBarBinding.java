/*
 * Holds typed references to an icon, an edit field and their containing layout; generated
 * subclasses pass the views in this order to the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class InputBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final RelativeLayout containerLayout;

  protected InputBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftIcon, EditText inputField, RelativeLayout containerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon = leftIcon;
    this.inputField = inputField;
    this.containerLayout = containerLayout;
  }
}
