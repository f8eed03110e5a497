/*
 * Binds a dialog layout made of a ConstraintLayout and an image, plus a click listener property.
 * create forwards to createWith with the default binding component, and createWith inflates the
 * fixed dialog layout through ViewDataBinding.inflateInternal. setClickListener is abstract, so
 * the concrete subclass stores the listener in the @Bindable field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;

/**
 * Filled from its own constructor argument, separate from the _root view that getRoot() returns.
 */
public abstract class HomeRoomGuideDialogBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView image;

  @Bindable
  protected View.OnClickListener clickListener;

  protected HomeRoomGuideDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.image = image;
  }

  @NonNull
  public static HomeRoomGuideDialogBinding create(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return createWith(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeRoomGuideDialogBinding createWith(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // A null parent here means the root's layout params from the dialog layout are not resolved
    // against any container.
    return inflateInternal(inflater, R.layout.dialog_home_room_guide, parent, attachToParent, component);
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
