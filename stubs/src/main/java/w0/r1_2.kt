// Stand-in for Compose UI's ColorFilter under its shrunk name r1_2: b is the companion, whose type a_2 has b = tint$default (a Color as its long), giving the real filter.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package w0

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter as UiColorFilter

class r1_2 private constructor() {
    /** ColorFilter.Companion's type. */
    open class a_2 internal constructor() {
        companion object {
            /** tint(color, blendMode): bit 2 of mask defaults blendMode (SrcIn). */
            @JvmStatic
            fun b(companion: a_2, color: Long, blendMode: Int, mask: Int, marker: Any?): UiColorFilter =
                UiColorFilter.tint(q1_2.toReal(color), if (mask and 2 != 0) BlendMode.SrcIn else BlendMode(blendMode))
        }
    }

    companion object {
        @JvmField
        val b: a_2 = a_2()
    }
}
