/*
 * A semantics block that passes the receiver and the measurer given to the constructor on to
 * b0_2.a on each invocation.
 */
package app.comment.ui

import layout.constraint.b0_2
import layout.constraint.z_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class SemanticsBindingLambda(val measurer: z_2) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        b0_2.a(receiver, measurer)
    }
}
