package evlavia.ui.attackboss

import layout.constraint.g_2
import layout.constraint.h_2
import layout.constraint.x_2

/**
 * Constrains against g_2.c and then hangs from anchor.c() with a negative 20 dp margin.
 */
internal class ConstrainBelowReference(private val anchor: h_2) :
    Function1<g_2, Unit> {
    override fun invoke(constraints: g_2) {
        g_2.c(constraints, constraints.j(), 0f, 2, null)
        x_2.a_2.a(constraints.l(), anchor.c(), d2.h_2.l(-20f), 0f, 4, null)
    }
}
