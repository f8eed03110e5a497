// Stand-in for constraintlayout-compose's ConstrainScope default-argument forms under the shrunk name g_2: the Dp-taking members Java cannot call by their mangled names, handing on to the real scope.
package layout.constraint

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

object g_2 {
    /** ConstrainScope.linkTo(start, end, startMargin, endMargin, startGoneMargin, endGoneMargin, bias); a set mask bit takes that argument's default. */
    @JvmStatic
    fun p(
        scope: ConstrainScope,
        start: ConstraintLayoutBaseScope.VerticalAnchor,
        end: ConstraintLayoutBaseScope.VerticalAnchor,
        startMargin: Float,
        endMargin: Float,
        startGoneMargin: Float,
        endGoneMargin: Float,
        bias: Float,
        mask: Int,
        marker: Any?,
    ) {
        scope.linkTo(
            start,
            end,
            (if (mask and 4 != 0) 0f else startMargin).dp,
            (if (mask and 8 != 0) 0f else endMargin).dp,
            (if (mask and 16 != 0) 0f else startGoneMargin).dp,
            (if (mask and 32 != 0) 0f else endGoneMargin).dp,
            if (mask and 64 != 0) 0.5f else bias,
        )
    }
}
