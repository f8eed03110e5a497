/*
 * Handles a pendant tap. The click is always tracked first. If the visible state is true, a
 * display event is also tracked and the notice switches to ATTACK_BOSS; otherwise onOpenOther is
 * called.
 */
package app.evlavia.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.diagnostics.ReportUtil

class PendantClickAction(private val showBoss: Boolean,
    private val onOpenOther:
    () -> Unit, private val visibleState: State<Boolean>, private val eventState: MutableState<EvlaViaEventType?>,) :
    () -> Unit {
    override fun invoke() {
        ReportUtil.track2("evlavia_Pendant_click", mapOf("sence" to if (showBoss) 1 else 2))
        if (visibleState.readVisibleState()) {
            ReportUtil.track2("evlavia_display",
                mapOf("sence" to if (!showBoss) 2 else 1))
            eventState.setNoticeState(EvlaViaEventType.ATTACK_BOSS)
        } else {
            onOpenOther()
        }
    }
}
