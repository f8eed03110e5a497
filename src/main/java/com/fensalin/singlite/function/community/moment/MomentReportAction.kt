package com.fensalin.singlite.function.community.moment

import androidx.compose.runtime.MutableState
import moment.ui.MomentAction

/**
 * Lambda that sends [MomentAction.Report] and then clears the visibility flag.
 *
 * Implements [Function0].
 *
 * @param onAction callback invoked with [MomentAction.Report]
 * @param isSheetVisible visibility flag that is set to false
 */
class MomentReportAction(
    private val onAction: (MomentAction) -> Unit,
    private val isSheetVisible: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        // The report is dispatched first; the visibility flag is cleared only after onAction
        // returns, and not at all if it throws.
        onAction(MomentAction.Report)
        isSheetVisible.value = false
    }
}
