package app.comment.ui

import layout.constraint.c0_2
import layout.constraint.x_2

/**
 * Places the work name; the end variant uses 16 instead of 44 for the g() link.
 */
object ConstrainToParentStartLambda : (f2.g_2) -> Unit {
    override fun invoke(scope: f2.g_2) {
        x_2.a_2.a(scope.g(), scope.j().c(), d2.h_2.l(44), 0f, 4, null)
        c0_2.a_2.a(scope.k(), scope.j().f(), d2.h_2.l(15), 0f, 4, null)
    }
}
