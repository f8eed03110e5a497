/*
 * Holds typed references to a constraint root and three text views, and binds an already inflated
 * view of the item_ticket layout to its generated subclass.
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

public abstract class ItemTicketBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final HSingTextXView firstText;

  @NonNull
  public final HSingTextXView secondText;

  @NonNull
  public final HSingTextXView thirdText;

  protected ItemTicketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintRoot, HSingTextXView firstText, HSingTextXView secondText,
      HSingTextXView thirdText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintRoot = constraintRoot;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  public static ItemTicketBinding bind(@NonNull View view) {
    // Uses the default binding component set on DataBindingUtil, which stays null unless one was
    // set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTicketBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup goes by the item_ticket layout id, so the view must come from that layout for the
    // cast to this type to hold.
    return (ItemTicketBinding)bind(component, view, R.layout.item_ticket);
  }
}
