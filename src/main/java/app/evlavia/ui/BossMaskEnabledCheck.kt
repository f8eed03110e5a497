/*
 * Yields true only when the mask is not both visible and allowed hidden, has no notice, is not
 * dismissed, is enabled, and is ready unless visibility is not required.
 */
package app.evlavia.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

internal class BossMaskEnabledCheck(
    private val allowHidden: Boolean,
    private val requireVisible: Boolean,
    private val visibleFlag: State<Boolean>,
    private val noticeState: MutableState<EvlaViaEventType?>,
    private val dismissed: MutableState<Boolean>,
    private val enabledFlag: State<Boolean>,
    private val readyFlag: State<Boolean>
) : () -> Boolean {
    override fun invoke(): Boolean =
        !(visibleFlag.value && allowHidden) && noticeState.getNoticeState() == null && !dismissed.value && enabledFlag.value && (readyFlag.value || !requireVisible)
}
