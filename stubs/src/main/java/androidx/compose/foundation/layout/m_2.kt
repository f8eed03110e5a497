// Stand-in for Compose foundation's SizeKt under its shrunk name m_2: the size modifiers (dp as float), with their $default forms.
package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.e_2
import androidx.compose.ui.unit.Dp

open class m_2 {
    companion object {
        /** fillMaxHeight$default */
        @JvmStatic fun d(m: Modifier, fraction: Float, mask: Int, o: Any?): e_2 =
            e_2.of(m.fillMaxHeight(if (mask and 1 != 0) 1f else fraction))
        /** fillMaxSize$default */
        @JvmStatic fun f(m: Modifier, fraction: Float, mask: Int, o: Any?): e_2 =
            e_2.of(m.fillMaxSize(if (mask and 1 != 0) 1f else fraction))
        /** fillMaxWidth(fraction) */
        @JvmStatic fun g(m: Modifier, fraction: Float): e_2 = e_2.of(m.fillMaxWidth(fraction))
        /** fillMaxWidth$default */
        @JvmStatic fun h(m: Modifier, fraction: Float, mask: Int, o: Any?): e_2 =
            e_2.of(m.fillMaxWidth(if (mask and 1 != 0) 1f else fraction))
        /** height */
        @JvmStatic fun i(m: Modifier, height: Float): e_2 = e_2.of(m.height(Dp(height)))
        /** heightIn$default */
        @JvmStatic fun k(m: Modifier, min: Float, max: Float, mask: Int, o: Any?): e_2 = e_2.of(
            m.heightIn(if (mask and 1 != 0) Dp.Unspecified else Dp(min), if (mask and 2 != 0) Dp.Unspecified else Dp(max)))
        /** size */
        @JvmStatic fun l(m: Modifier, size: Float): e_2 = e_2.of(m.size(Dp(size)))
        /** size(DpSize), the size packed as DpSize packs it */
        @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
        @JvmStatic fun m(m: Modifier, size: Long): e_2 = e_2.of(m.size(androidx.compose.ui.unit.DpSize(size)))
        /** size(width, height) */
        @JvmStatic fun n(m: Modifier, width: Float, height: Float): e_2 = e_2.of(m.size(Dp(width), Dp(height)))
        /** width */
        @JvmStatic fun q(m: Modifier, width: Float): e_2 = e_2.of(m.width(Dp(width)))
        /** widthIn$default */
        @JvmStatic fun s(m: Modifier, min: Float, max: Float, mask: Int, o: Any?): e_2 = e_2.of(
            m.widthIn(if (mask and 1 != 0) Dp.Unspecified else Dp(min), if (mask and 2 != 0) Dp.Unspecified else Dp(max)))
        /** wrapContentSize$default: bit 1 of mask defaults align (Center), bit 2 unbounded (false) */
        @JvmStatic fun w(m: Modifier, align: Alignment, unbounded: Boolean, mask: Int, o: Any?): e_2 = e_2.of(
            m.wrapContentSize(if (mask and 1 != 0) Alignment.Center else align, if (mask and 2 != 0) false else unbounded))
    }
}
