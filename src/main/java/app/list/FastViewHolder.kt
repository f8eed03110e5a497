/*
 * Wraps a row's data binding, using its root as item view; getBinding casts it unchecked to the
 * caller's type.
 */
package app.list

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

open class FastViewHolder(@get:JvmName("getBindingValue") val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

  @Suppress("UNCHECKED_CAST")
  fun <T : ViewDataBinding> getBinding(): T {
    return binding as T
  }
}
