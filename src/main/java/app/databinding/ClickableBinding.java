/*
 * Abstract binding with no view fields of its own, only a protected click listener slot for
 * subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ClickableBinding extends ViewDataBinding {

    protected View.OnClickListener clickListener;

    protected ClickableBinding(Object _bindingComponent, View _root, int _localFieldCount
         ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
