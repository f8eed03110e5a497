/*
 * Abstract binding that exposes one SingSeatView, assigned once by a subclass constructor; it has
 * no inflate or bind helper.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.fensalin.singlite.function.party.widgt.SingSeatView;

public abstract class SeatBinding extends ViewDataBinding {

    public final SingSeatView seat;

    protected SeatBinding(Object _bindingComponent, View _root, int _localFieldCount,
            SingSeatView seat
         ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.seat = seat;
    }
}
