package evlavia.ui.attackboss

import layout.constraint.g_2
import layout.constraint.h_2
import layout.constraint.v_2

/**
 * Same body as ParentCenterConstraint: d(anchor), then one dimension applied to both u and s.
 */
internal class ParentVerticalConstraint(private val anchor: h_2) :
    Function1<g_2, Unit> {
    override fun invoke(constraints: g_2) {
        constraints.d(anchor)
        // A single v_2.a_5 value feeds both u and s, so the two always get the same dimension.a().
        val dimension = v_2.a_5
        constraints.u(dimension.a())
        constraints.s(dimension.a())
    }
}
