/*
 * Hosts the focus feed as a full-size LazyColumn whose rows come from a LazyListContent built from
 * the same state, model and callbacks. Each time invoke runs it creates a new LazyListContent from
 * the constructor values and applies it inside the LazyColumn's list scope, so the choice and
 * order of rows are decided there rather than here.
 */
package com.fensalin.singlite.function.discover.focus.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.fensalin.singlite.common.bean.WorkBean
import com.fensalin.singlite.function.discover.focus.FocusViewModel
import com.fensalin.singlite.function.discover.focus.repo.FocusService
import com.fensalin.singlite.function.work.ui.WorksPublishView

/**
 * Every constructor value is passed through unchanged; none is read or altered in this class.
 */
internal class FocusListContent(
    private val state: State<FocusViewModel.FocusState>,
    private val onButtonClick: () -> Unit,
    private val onUserClick: (FocusService.UserWithFeedState) -> Unit,
    private val index: Int,
    private val publishState: State<WorksPublishView.UiState>,
    private val model: FocusViewModel,
    private val onSizeChanged: (Int, Int) -> Unit,
    private val onIndexChanged: (Int) -> Unit,
    private val onToggle: (Long, Boolean) -> Unit,
    private val onIdChanged: (Long) -> Unit,
    private val onWorkClick: (WorkBean) -> Unit,
    private val onWorkLongClick: (WorkBean) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val m = Modifier.fillMaxSize()
        val lazyListContentFun = LazyListContent(
            state = state,
            onButtonClick = onButtonClick,
            onUserClick = onUserClick,
            index = index,
            publishState = publishState,
            model = model,
            onSizeChanged = onSizeChanged,
            onIndexChanged = onIndexChanged,
            onToggle = onToggle,
            onIdChanged = onIdChanged,
            onWorkClick = onWorkClick,
            onWorkLongClick = onWorkLongClick
        )
        // The content block runs with the LazyListScope as receiver, which is exactly the argument
        // LazyListContent takes.
        LazyColumn(modifier = m) {
            lazyListContentFun.invoke(this)
        }
    }
}
