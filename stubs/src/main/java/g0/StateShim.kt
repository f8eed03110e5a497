// Wraps the real runtime's states so that code written against the shrunk State names (g0.State, l3_2, g0.MutableState, n1_2) receives one.
package g0

class StateShim<T> private constructor(val real: androidx.compose.runtime.State<T>) : State<T>, androidx.compose.runtime.State<T> by real {
    override fun equals(other: Any?) = other === this || (other is StateShim<*> && other.real == real)
    override fun hashCode() = real.hashCode()

    class Mutable<T>(val real: androidx.compose.runtime.MutableState<T>) :
        MutableState<T>, androidx.compose.runtime.MutableState<T> by real {
        override fun equals(other: Any?) = other === this || (other is Mutable<*> && other.real == real)
        override fun hashCode() = real.hashCode()
    }

    companion object {
        /**
         * A real mutable state becomes Mutable, not StateShim, so a cast to the shrunk
         * MutableState still succeeds.
         */
        @JvmStatic fun <T> of(state: androidx.compose.runtime.State<T>): State<T> = when (state) {
            is State<T> -> state
            is androidx.compose.runtime.MutableState<T> -> Mutable(state)
            else -> StateShim(state)
        }

        @JvmStatic fun <T> of(state: androidx.compose.runtime.MutableState<T>): MutableState<T> =
            state as? MutableState<T> ?: Mutable(state)
    }
}
