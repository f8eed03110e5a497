package app.comment.ui

import layout.constraint.b0_2
import layout.constraint.z_2
import p1.x_2

/**
 * Holds one measurer so every call passes that same instance with the receiver.
 */
class SemanticsBindingLambda(val measurer: z_2) : (x_2) -> Unit {
    override fun invoke(receiver: x_2) {
        b0_2.a(receiver, measurer)
    }
}
