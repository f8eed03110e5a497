/*
 * Abstract binding for a log item layout with a container and two text views. Its static bind
 * methods wrap a view already inflated from that layout instead of inflating a new one.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.HSingTextXView;

public abstract class TicketLogItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final HSingTextXView dateText;

  @NonNull
  public final HSingTextXView amountText;

  protected TicketLogItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, HSingTextXView dateText, HSingTextXView amountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.dateText = dateText;
    this.amountText = amountText;
  }

  @NonNull
  public static TicketLogItemBinding bind(@NonNull View view) {
    // Falls back to the library's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TicketLogItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id over the view and casts it, so the view must come
    // from that layout.
    return (TicketLogItemBinding)bind(component, view, R.layout.item_ticket_log);
  }
}
