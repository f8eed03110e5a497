package app.evlavia.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import layout.constraint.b0_2
import layout.constraint.z_2

/**
 * Runs on each semantics pass and hands the receiver and the held state to b0_2.a.
 */
class BossMaskSemanticsBlock(
    private val state: z_2
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.applySemantics()
    }

    // Attaches the layout state to the semantics of this node.
    fun SemanticsPropertyReceiver.applySemantics() {
        b0_2.a(this, state)
    }
}
