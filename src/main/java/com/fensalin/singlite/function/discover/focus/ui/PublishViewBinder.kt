/*
 * Fits an AndroidView-style update callback that pushes the latest UiState into the
 * WorksPublishView; reading state.value here lets each new state rerun it.
 */
package com.fensalin.singlite.function.discover.focus.ui

import androidx.compose.runtime.State
import com.fensalin.singlite.function.work.ui.WorksPublishView

internal class PublishViewBinder(
    private val state: State<WorksPublishView.UiState>,
) : (WorksPublishView) -> Unit {
    override fun invoke(publishView: WorksPublishView) {
        val value = state.value
        publishView.setUiState(value)
    }
}
