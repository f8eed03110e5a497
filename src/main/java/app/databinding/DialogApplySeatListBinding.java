/*
 * Holds typed references to the views of the dialog_apply_seat_list layout: a title, a root view,
 * a container, a list, a switch and three text views. inflate builds the layout through the data
 * binding library and casts the result to this abstract type. Because setClickListener is
 * abstract, the object that inflate returns must be a concrete subclass that implements it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.deprecate.views.switchbutton.SwitchButton;

public abstract class DialogApplySeatListBinding extends ViewDataBinding {
  @NonNull
  public final HSingTextXView titleView;

  @NonNull
  public final View rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final HSingTextXView textView1;

  @NonNull
  public final HSingTextXView textView2;

  @NonNull
  public final HSingTextXView textView3;

  /**
   * A protected listener slot for subclasses; nothing in this class reads or writes it.
   */
  protected View.OnClickListener mClickListener;

  protected DialogApplySeatListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HSingTextXView titleView, View rootView, ConstraintLayout layout, RecyclerView recyclerView,
      SwitchButton switchButton, HSingTextXView textView1, HSingTextXView textView2,
      HSingTextXView textView3) {
    // Java requires the base constructor to run first; each final view field below is then
    // assigned once and never changes for the life of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.rootView = rootView;
    this.layout = layout;
    this.recyclerView = recyclerView;
    this.switchButton = switchButton;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  /**
   * The annotation allows null, so callers may pass null as well as a listener.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @NonNull
  public static DialogApplySeatListBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Short form that calls the four-argument overload with the library's default binding
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogApplySeatListBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object _bindingComponent) {
    // The cast holds only if this layout resource maps to this binding type; a mismatch throws
    // ClassCastException at runtime. When attachToRoot is true, the inflated view is also added to
    // root.
    return (DialogApplySeatListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_apply_seat_list, root, attachToRoot, _bindingComponent);
  }
}
