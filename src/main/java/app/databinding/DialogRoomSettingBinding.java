/*
 * Wraps the dialog_room_setting layout and exposes its one ConstraintLayout as container. Both
 * inflate overloads end in inflateInternal; the shorter one only adds the default binding
 * component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;

public abstract class DialogRoomSettingBinding extends ViewDataBinding {
  public final ConstraintLayout container;

  protected DialogRoomSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  public static DialogRoomSettingBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRoomSettingBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params and may be null.
    return (DialogRoomSettingBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.dialog_room_setting, root, attachToRoot, component);
  }
}
