/*
 * Abstract base for a room edit screen, holding its container, text input, clear button and three
 * labels as public final fields. Subclasses implement setClickListener and keep the listener in
 * mClickListener. The static inflate methods create the fr_room_edit layout and return its
 * binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.HSingTextXView;

public abstract class RoomEditBinding extends androidx.databinding.ViewDataBinding {
  public final ConstraintLayout clEdit;

  public final EditText inputText;

  public final ImageView clearButton;

  public final HSingTextXView confirmText;

  public final HSingTextXView cancelText;

  public final HSingTextXView titleText;

  /**
   * Protected so an implementing subclass can store and read the listener, as AlbumBinding does.
   */
  protected View.OnClickListener mClickListener;

  /**
   * confirmText, cancelText and titleText share a type and arrive in that order, so a subclass
   * must keep this order or the fields will hold swapped labels.
   */
  protected RoomEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clEdit, EditText inputText, ImageView clearButton,
      HSingTextXView confirmText, HSingTextXView cancelText, HSingTextXView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clEdit = clEdit;
    this.inputText = inputText;
    this.clearButton = clearButton;
    this.confirmText = confirmText;
    this.cancelText = cancelText;
    this.titleText = titleText;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public static RoomEditBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RoomEditBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot true the view is added to root; otherwise root only provides layout
    // parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fr_room_edit, root, attachToRoot, component);
  }
}
