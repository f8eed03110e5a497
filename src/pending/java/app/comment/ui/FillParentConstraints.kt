package app.comment.ui

import layout.constraint.g_2
import layout.constraint.v_2

object FillParentConstraints : (g_2) -> Unit {

    /**
     * Applies the one dimension from v_2.a_5.b() to both u and s.
     */
    override fun invoke(scope: g_2) {
        val dimension: v_2.b_2 = v_2.a_5
        scope.u(dimension.b())
        scope.s(dimension.b())
    }
}
