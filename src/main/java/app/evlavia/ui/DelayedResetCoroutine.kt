/*
 * Waits 5000 ms, then passes null for the given state; if the coroutine is cancelled during the
 * wait, the reset is skipped.
 */
package app.evlavia.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * 延时 5000ms 后清除事件状态。
 */
internal suspend fun delayedResetCoroutine(
    showState: MutableState<EvlaViaEventType?>,
) {
    delay(5000)
    setNoticeState(showState, null)
}
