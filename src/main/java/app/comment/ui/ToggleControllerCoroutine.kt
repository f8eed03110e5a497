/*
 * Suspends in tap detection until it is cancelled and reports ToggleShowController for each tap in
 * the pointer-input scope.
 */
package app.comment.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

internal class ToggleControllerCoroutine(private val onAction: (PlayerAction) -> Unit) {
    suspend fun invokeSuspend(scope: PointerInputScope) {
        scope.detectTapGestures(onTap = ToggleControllerAction(onAction)::onTap)
    }
}
