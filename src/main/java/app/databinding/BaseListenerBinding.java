/*
 * Abstract binding base that holds three bindable values, a data object, a click listener and a
 * long-click listener, for subclasses to use; it declares no views, setters or inflate helpers and
 * only forwards its constructor arguments.
 */
package app.databinding;

import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class BaseListenerBinding extends ViewDataBinding {

    @Bindable
    protected Object dataValue;
    @Bindable
    protected OnClickListener clickHandler;
    @Bindable
    protected OnLongClickListener longClickHandler;
    protected BaseListenerBinding(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
