// Stand-in for Compose for Android's ViewCompositionStrategy: when a ComposeView disposes its composition.
package androidx.compose.ui.platform

import android.view.View
import androidx.lifecycle.findViewTreeLifecycleOwner

interface ViewCompositionStrategy {
    /** Installs the strategy on the view; returns what uninstalls it. */
    fun installFor(view: ComposeView): () -> Unit

    companion object {
        val Default: ViewCompositionStrategy get() = DisposeOnDetachedFromWindowOrReleasedFromPool
    }

    object DisposeOnDetachedFromWindowOrReleasedFromPool : ViewCompositionStrategy {
        override fun installFor(view: ComposeView): () -> Unit {
            val listener = object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {}
                // Disposes on every detach; Android's skips this inside a pooling container such
                // as a RecyclerView item, disposing when the pool releases the view.
                override fun onViewDetachedFromWindow(v: View) = view.disposeComposition()
            }
            view.addOnAttachStateChangeListener(listener)
            return { view.removeOnAttachStateChangeListener(listener) }
        }
    }

    object DisposeOnViewTreeLifecycleDestroyed : ViewCompositionStrategy {
        override fun installFor(view: ComposeView): () -> Unit {
            val owner = view.findViewTreeLifecycleOwner()
            if (owner != null) return view.observeLifecycle(owner.lifecycle)
            var dispose: (() -> Unit)? = null
            val listener = object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    val found = view.findViewTreeLifecycleOwner() ?: error("ViewTreeLifecycleOwner not found from $view")
                    view.removeOnAttachStateChangeListener(this)
                    dispose = view.observeLifecycle(found.lifecycle)
                }
                override fun onViewDetachedFromWindow(v: View) {}
            }
            view.addOnAttachStateChangeListener(listener)
            return { view.removeOnAttachStateChangeListener(listener); dispose?.invoke() }
        }
    }
}
