/*
 * A click callback that first dispatches MomentAction.Delete and then sets a Boolean flag to
 * false, the opposite of ShowFlagLambda.
 */
package com.fensalin.singlite.function.community.moment

import androidx.compose.runtime.MutableState
import moment.ui.MomentAction

internal class DeleteActionLambda(
    private val onAction: (MomentAction) -> Unit,
    private val flag: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        onAction(MomentAction.Delete)
        flag.value = false
    }
}
