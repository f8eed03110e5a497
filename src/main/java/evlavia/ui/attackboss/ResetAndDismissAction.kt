/*
 * Clears the state through updateShown first, then calls the callback with false to report
 * dismissal.
 */
package evlavia.ui.attackboss

import androidx.compose.runtime.MutableState

/**
 * 取消后的隐藏动作。
 */
internal class ResetAndDismissAction(
    private val callback: (Boolean) -> Unit,
    private val state: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        updateShown(state, false)
        callback(false)
    }
}
