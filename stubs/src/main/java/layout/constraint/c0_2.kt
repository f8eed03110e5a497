// Stand-in for constraintlayout-compose's VerticalAnchorable under its shrunk name c0_2 (a scope's start or end); a_2.a is linkTo with its defaults.
package layout.constraint

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.VerticalAnchorable

class c0_2(val real: VerticalAnchorable) {
    /** VerticalAnchorable.DefaultImpls. */
    object a_2 {
        /** linkTo(anchor, margin, goneMargin): bit 2 of mask defaults margin, bit 4 goneMargin (both 0.dp). */
        @JvmStatic
        fun a(anchorable: c0_2, anchor: ConstraintLayoutBaseScope.VerticalAnchor, margin: Float, goneMargin: Float, mask: Int, marker: Any?) {
            a(anchorable.real, anchor, margin, goneMargin, mask, marker)
        }

        /** The same on the real anchorable and anchor (callers mended to the real scope's members). */
        @JvmStatic
        fun a(anchorable: VerticalAnchorable, anchor: ConstraintLayoutBaseScope.VerticalAnchor, margin: Float, goneMargin: Float, mask: Int, marker: Any?) {
            anchorable.linkTo(
                anchor,
                if (mask and 2 != 0) 0.dp else margin.dp,
                if (mask and 4 != 0) 0.dp else goneMargin.dp
            )
        }
    }
}
