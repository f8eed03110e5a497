/*
 * Tracks a stop-click event tagged with the scene, then passes null for the event state.
 */
package app.evlavia.ui

import androidx.compose.runtime.MutableState
import app.diagnostics.ReportUtil

/**
 * 显式 invoke 类：上报停止点击并清除事件状态。
 */
internal class StopClickAction(
    private val senceFlag: Boolean,
    private val showState: MutableState<EvlaViaEventType?>,
) : () -> Unit {
    override fun invoke() {
        // sence becomes 1 when senceFlag is true and 2 otherwise.
        ReportUtil.track2(
            "evlavia_stop_click",
            mapOf("sence" to if (senceFlag) 1 else 2),
        )
        setNoticeState(showState, null)
    }
}
