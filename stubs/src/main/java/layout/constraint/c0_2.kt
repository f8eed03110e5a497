// Stand-in for constraintlayout-compose's VerticalAnchorable default-argument form under the shrunk name c0_2 (a_2.a = linkTo with defaults), handing on to the real anchorable.
package layout.constraint

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.VerticalAnchorable

class c0_2 private constructor() {
    object a_2 {
        /** VerticalAnchorable.linkTo(anchor, margin, goneMargin); mask bit 2 defaults the margin, bit 4 the gone margin (0.dp). */
        @JvmStatic
        fun a(
            anchorable: VerticalAnchorable,
            anchor: ConstraintLayoutBaseScope.VerticalAnchor,
            margin: Float,
            goneMargin: Float,
            mask: Int,
            marker: Any?,
        ) {
            anchorable.linkTo(
                anchor,
                (if (mask and 2 != 0) 0f else margin).dp,
                (if (mask and 4 != 0) 0f else goneMargin).dp,
            )
        }
    }
}
