/*
 * Sets the state to false through updateShown first, then calls the callback with true to report
 * confirmation.
 */
package evlavia.ui.attackboss

import androidx.compose.runtime.MutableState

/**
 * 确认后的隐藏动作。
 */
internal class ResetAndConfirmAction(
    private val callback: (Boolean) -> Unit,
    private val state: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        updateShown(state, false)
        callback(true)
    }
}
