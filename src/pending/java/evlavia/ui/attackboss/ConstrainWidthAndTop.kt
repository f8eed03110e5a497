package evlavia.ui.attackboss

import layout.constraint.g_2
import layout.constraint.h_2
import layout.constraint.v_2
import layout.constraint.x_2

internal class ConstrainWidthAndTop(private val anchor: h_2) :
    Function1<g_2, Unit> {
    override fun invoke(constraints: g_2) {
        g_2.c(constraints, anchor, 0f, 2, null)
        val dimension = v_2.a_5
        // size is used for both the u dimension and the margin against anchor.g(). Changing it
        // moves both.
        val size = 250f
        constraints.u(dimension.e(d2.h_2.l(size)))
        // Fixed 31 dp for s, independent of size.
        constraints.s(dimension.e(d2.h_2.l(31f)))
        x_2.a_2.a(constraints.l(), anchor.g(), d2.h_2.l(size), 0f, 4, null)
    }
}
