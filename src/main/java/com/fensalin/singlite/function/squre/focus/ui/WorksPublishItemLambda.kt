/*
 * Composable lazy-list item that shows upload progress for the current publish state, handing the
 * view a repository reload and a feed reset as callbacks.
 */
package com.fensalin.singlite.function.squre.focus.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import com.fensalin.singlite.function.squre.focus.FocusViewModel
import com.fensalin.singlite.function.work.ui.WorksPublishView
import moment.ui.FeedLayout

internal class WorksPublishItemLambda(
    private val publishState: State<WorksPublishView.UiState>,
    private val model: FocusViewModel,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // The current composer and two zero ints are passed explicitly as extra arguments.
        FeedLayout.UploadWorkProgress(publishState.value, ReloadAction(model), RefreshAction(model), currentComposer, 0, 0)
    }
}
