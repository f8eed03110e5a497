// Stand-in for Compose foundation's PaddingKt under its shrunk name j_2: padding modifiers and PaddingValues (dp as float), with their $default forms.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.e_2
import androidx.compose.ui.unit.Dp

open class j_2 {
    companion object {
        private fun dp(v: Float, mask: Int, bit: Int) = if (mask and bit != 0) Dp(0f) else Dp(v)

        /** PaddingValues(all) */
        @JvmStatic fun a(all: Float): t.h0_2 = t.h0_2.Of(PaddingValues(Dp(all)))
        /** PaddingValues(horizontal, vertical)$default */
        @JvmStatic fun c(h: Float, v: Float, mask: Int, o: Any?): PaddingValues = PaddingValues(dp(h, mask, 1), dp(v, mask, 2))
        /** PaddingValues(start, top, end, bottom)$default */
        @JvmStatic fun e(s: Float, t: Float, e: Float, b: Float, mask: Int, o: Any?): PaddingValues =
            PaddingValues(dp(s, mask, 1), dp(t, mask, 2), dp(e, mask, 4), dp(b, mask, 8))
        /** padding(all) */
        @JvmStatic fun i(m: Modifier, all: Float): e_2 = e_2.of(m.padding(Dp(all)))
        /** padding(horizontal, vertical) */
        @JvmStatic fun j(m: Modifier, h: Float, v: Float): e_2 = e_2.of(m.padding(Dp(h), Dp(v)))
        /** padding(horizontal, vertical)$default */
        @JvmStatic fun k(m: Modifier, h: Float, v: Float, mask: Int, o: Any?): e_2 = e_2.of(m.padding(dp(h, mask, 1), dp(v, mask, 2)))
        /** padding(start, top, end, bottom)$default */
        @JvmStatic fun m(m: Modifier, s: Float, t: Float, e: Float, b: Float, mask: Int, o: Any?): e_2 =
            e_2.of(m.padding(dp(s, mask, 1), dp(t, mask, 2), dp(e, mask, 4), dp(b, mask, 8)))
    }
}
