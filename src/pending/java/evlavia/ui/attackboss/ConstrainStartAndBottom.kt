package evlavia.ui.attackboss

import layout.constraint.c0_2
import layout.constraint.g_2
import layout.constraint.h_2
import layout.constraint.x_2

/**
 * Start edge sits 10 dp from anchor.g() and bottom edge 18 dp from anchor.d().
 */
internal class ConstrainStartAndBottom(private val anchor: h_2) :
    Function1<g_2, Unit> {
    override fun invoke(constraints: g_2) {
        x_2.a_2.a(constraints.l(), anchor.g(), d2.h_2.l(10f), 0f, 4, null)
        c0_2.a_2.a(constraints.h(), anchor.d(), d2.h_2.l(18f), 0f, 4, null)
    }
}
