package com.fensalin.singlite.function.community.moment

import androidx.compose.runtime.MutableState

/**
 * Lambda that clears the visibility flag.
 *
 * Implements [Function0].
 *
 * @param isSheetVisible visibility flag that is set to false
 */
class MomentHideAction(
    private val isSheetVisible: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        // Only clears the flag; no MomentAction is sent, unlike MomentReportAction.
        isSheetVisible.value = false
    }
}
