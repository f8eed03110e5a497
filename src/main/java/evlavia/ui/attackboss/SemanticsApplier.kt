/*
 * Passes each SemanticsPropertyReceiver it is invoked with, and the state held from construction,
 * to b0_2.a.
 */
package evlavia.ui.attackboss

import layout.constraint.b0_2
import layout.constraint.z_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class SemanticsApplier(private val state: z_2) :
    Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        b0_2.a(semantics, state)
    }
}
