// Stand-in for Compose UI's MeasurePolicy under its shrunk name i0_2: a MeasurePolicy; of sees a real one as i0_2.
package j1

import androidx.compose.ui.layout.MeasurePolicy

interface i0_2 : MeasurePolicy {
    private class Of(val real: MeasurePolicy) : i0_2, MeasurePolicy by real {
        override fun equals(other: Any?) = other is Of && other.real == real
        override fun hashCode() = real.hashCode()
    }

    companion object {
        @JvmStatic fun of(policy: MeasurePolicy): i0_2 = policy as? i0_2 ?: Of(policy)
    }
}
