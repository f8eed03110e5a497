// Stand-in for Compose foundation's MutableInteractionSource under its shrunk name n_2: a MutableInteractionSource; of sees a real one as n_2.
package s

import androidx.compose.foundation.interaction.MutableInteractionSource

interface n_2 : MutableInteractionSource {
    private class Of(val real: MutableInteractionSource) : n_2, MutableInteractionSource by real {
        override fun equals(other: Any?) = other is Of && other.real == real
        override fun hashCode() = real.hashCode()
    }

    companion object {
        @JvmStatic fun of(source: MutableInteractionSource): n_2 = source as? n_2 ?: Of(source)
    }
}
