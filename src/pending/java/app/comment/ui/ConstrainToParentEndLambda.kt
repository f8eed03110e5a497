package app.comment.ui

import layout.constraint.c0_2
import layout.constraint.x_2

/**
 * Places the listen count; same two links as the start variant but with 16 in place of 44.
 */
object ConstrainToParentEndLambda : (f2.g_2) -> Unit {
    override fun invoke(scope: f2.g_2) {
        c0_2.a_2.a(scope.k(), scope.j().f(), d2.h_2.l(15), 0f, 4, null)
        x_2.a_2.a(scope.g(), scope.j().c(), d2.h_2.l(16), 0f, 4, null)
    }
}
