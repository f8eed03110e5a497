// Stand-in for Compose UI's ColorFilter under the shrunk package name w0: b is the companion, whose Companion.b is tint$default (a Color as its long), giving the real filter.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package w0

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter as UiColorFilter

class ColorFilter private constructor() {
    /** ColorFilter.Companion's type. */
    class Companion internal constructor() {
        companion object {
            /** tint(color, blendMode): bit 2 of mask defaults blendMode (SrcIn). */
            @JvmStatic
            fun b(companion: Companion, color: Long, blendMode: Int, mask: Int, marker: Any?): UiColorFilter =
                UiColorFilter.tint(q1_2.toReal(color), if (mask and 2 != 0) BlendMode.SrcIn else BlendMode(blendMode))
        }
    }

    companion object Holder {
        @JvmField
        val b: Companion = Companion()
    }
}
