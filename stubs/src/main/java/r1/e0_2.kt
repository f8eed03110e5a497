// Stand-in for Compose UI's TextLayoutResult under its shrunk name e0_2: holds the real result; e is hasVisualOverflow.
package r1

import androidx.compose.ui.text.TextLayoutResult

class e0_2(@JvmField val real: TextLayoutResult) {
    /** getHasVisualOverflow */
    fun e(): Boolean = real.hasVisualOverflow
}
