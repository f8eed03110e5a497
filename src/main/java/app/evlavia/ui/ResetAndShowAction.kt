/*
 * Clears the event state first, then asks the EvlaViaManager instance to open the boss web view
 * with the given Context.
 */
package app.evlavia.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import evlavia.EvlaViaManager

/**
 * 显式 invoke 类：清除事件状态后调用 openBossWebView。
 */
internal class ResetAndShowAction(
    private val context: Context,
    private val showState: MutableState<EvlaViaEventType?>,
) : () -> Unit {
    override fun invoke() {
        setNoticeState(showState, null)
        EvlaViaManager.instance.openBossWebView(context)
    }
}
