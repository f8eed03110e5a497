/*
 * Abstract binding base that holds one non-null seat view handed in at construction, while the
 * library superclass takes the binding component, the root view and the local field count.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fensalin.singlite.function.party.widgt.AnonymousSeatView;

public abstract class AnonymousSeatBinding extends ViewDataBinding {
  @NonNull
  public final AnonymousSeatView seatView;

  protected AnonymousSeatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AnonymousSeatView seatView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seatView = seatView;
  }

}
