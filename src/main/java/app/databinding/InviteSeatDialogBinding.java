/*
 * Gives typed access to the dialog_invite_seat layout: a list and two text views kept in final
 * fields. inflate hands the layout id to the data binding library, which builds the concrete
 * subclass and passes the views to the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.HSingTextXView;

public abstract class InviteSeatDialogBinding extends ViewDataBinding {
  public final RecyclerView recyclerList;

  public final HSingTextXView textFirst;

  public final HSingTextXView textSecond;

  /**
   * Views are stored unchanged, in parameter order.
   */
  protected InviteSeatDialogBinding(final Object _bindingComponent,
      final View _root, final int _localFieldCount,
      final RecyclerView recyclerList, final HSingTextXView textFirst,
      final HSingTextXView textSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerList = recyclerList;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
  }

  /**
   * Uses DataBindingUtil.getDefaultComponent(). Prefer this over the deprecated overload, which
   * differs only in taking the component explicitly.
   */
  public static InviteSeatDialogBinding inflate(final LayoutInflater inflater,
      final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InviteSeatDialogBinding inflate(final LayoutInflater inflater,
      final ViewGroup root, final boolean attachToRoot,
      final Object component) {
    return ViewDataBinding.<InviteSeatDialogBinding>inflateInternal(inflater, R.layout.dialog_invite_seat, root, attachToRoot, component);
  }
}
