/*
 * Launches DelayedLoadingDismiss in the given scope without blocking; cancelling the scope within
 * five seconds skips the state reset.
 */
package room.api

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class JoinSuccessLauncher(
    private val scope: CoroutineScope
) {
    fun start() {
        scope.launch {
            DelayedLoadingDismiss().dismiss()
        }
    }
}
