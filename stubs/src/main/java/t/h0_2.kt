// Stand-in for Compose foundation's PaddingValues under its shrunk name h0_2: the real padding values.
package t

import androidx.compose.foundation.layout.PaddingValues

interface h0_2 : PaddingValues {
    class Of(val real: PaddingValues) : h0_2, PaddingValues by real {
        override fun equals(other: Any?) = other is Of && other.real == real
        override fun hashCode() = real.hashCode()
    }
}
