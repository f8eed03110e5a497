/*
 * Holds a data binding of type T, gives the binding's q() view to the RecyclerView.ViewHolder
 * base, and returns that binding for later use.
 */
package app.list;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class BindingViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {
    private T binding;

    public BindingViewHolder(T binding) {
        super(binding.q());
        this.binding = binding;
    }

    public final T getBinding() {
        return binding;
    }
}
