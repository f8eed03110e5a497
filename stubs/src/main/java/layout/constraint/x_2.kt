// Stand-in for constraintlayout-compose's HorizontalAnchorable under its shrunk name x_2 (a scope's top or bottom); a_2.a is linkTo with its defaults.
package layout.constraint

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.HorizontalAnchorable

class x_2(val real: HorizontalAnchorable) {
    /** HorizontalAnchorable.DefaultImpls. */
    object a_2 {
        /** linkTo(anchor, margin, goneMargin): bit 2 of mask defaults margin, bit 4 goneMargin (both 0.dp). */
        @JvmStatic
        fun a(anchorable: x_2, anchor: k_2.b_2, margin: Float, goneMargin: Float, mask: Int, marker: Any?) {
            a(anchorable.real, anchor.real, margin, goneMargin, mask, marker)
        }

        /** The same on the real anchorable and anchor (callers mended to the real scope's members). */
        @JvmStatic
        fun a(anchorable: HorizontalAnchorable, anchor: ConstraintLayoutBaseScope.HorizontalAnchor, margin: Float, goneMargin: Float, mask: Int, marker: Any?) {
            anchorable.linkTo(
                anchor,
                if (mask and 2 != 0) 0.dp else margin.dp,
                if (mask and 4 != 0) 0.dp else goneMargin.dp
            )
        }
    }
}
