/*
 * Abstract binding that keeps final references to a ConstraintLayout and a RecyclerView, set once
 * by a subclass constructor in that order; it offers no inflate or bind helper.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ConstraintRecyclerBinding extends ViewDataBinding {

    public final ConstraintLayout container;

    public final RecyclerView list;

    protected ConstraintRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout container, RecyclerView list) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.list = list;
    }
}
