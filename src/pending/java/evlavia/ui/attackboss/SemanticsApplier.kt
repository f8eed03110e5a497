package evlavia.ui.attackboss

import layout.constraint.b0_2
import layout.constraint.z_2
import p1.x_2

/**
 * Passes each semantics receiver to b0_2.a with the state captured at construction.
 */
class SemanticsApplier(private val state: z_2) :
    Function1<x_2, Unit> {
    override fun invoke(semantics: x_2) {
        b0_2.a(semantics, state)
    }
}
