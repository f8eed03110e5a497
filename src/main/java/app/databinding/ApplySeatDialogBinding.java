/*
 * Gives typed access to five views of the dialog_apply_seat layout, among them a RecyclerView and
 * two HSingTextXView texts, plus a click listener slot. inflate with three arguments supplies the
 * default binding component and forwards to the deprecated four-argument overload, which asks the
 * data binding base class to inflate the layout and build the concrete binding.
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

public abstract class ApplySeatDialogBinding extends ViewDataBinding {
  /**
   * Readable and writable by the concrete subclass that implements setClickListener; null until
   * assigned.
   */
  protected View.OnClickListener clickListener;

  @NonNull
  public final View headerView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final HSingTextXView titleText;

  @NonNull
  public final HSingTextXView messageText;

  protected ApplySeatDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View headerView, ConstraintLayout contentLayout, RecyclerView listView,
      HSingTextXView titleText, HSingTextXView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerView = headerView;
    this.contentLayout = contentLayout;
    this.listView = listView;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @NonNull
  public static ApplySeatDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ApplySeatDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic result of inflateInternal is cast to this type on return, so a layout id bound
    // to another binding class fails with ClassCastException here.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_apply_seat, root, attachToRoot, component);
  }
}
