/*
 * Renders the focus tab body as a composable lambda object, so it can be passed wherever a
 * `@Composable () -> Unit` is expected. Invoking it reads the focus and publish states and picks
 * one of two layouts: the feed layout with the user's feed, or a lazy column built from the
 * recommendation content lambda. The callbacks given at construction are passed unchanged to
 * whichever layout is chosen.
 */
package com.fensalin.singlite.function.squre.focus.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import com.fensalin.singlite.function.mine.tab.work.ui.FeedActionType
import com.fensalin.singlite.function.squre.focus.FocusViewModel
import com.fensalin.singlite.function.squre.model.FeedDTO
import com.fensalin.singlite.function.work.ui.WorksPublishView
import focus.FocusState
import focus.RecommendUserBean
import moment.ui.FeedLayout
import moment.ui.MomentAction

private class FeedListContent(
    private val listState: LazyListState,
    private val onFeedAction: (FeedDTO, MomentAction, Int) -> Unit,
    private val onFeedWork: (FeedDTO, FeedActionType, Int) -> Unit,
    private val onLongFlag: (Long, Boolean) -> Unit,
    private val onFeedIndex: (FeedDTO, Int) -> Unit,
    private val index: Int,
    private val focusState: State<FocusState>,
    private val uiState: State<WorksPublishView.UiState>,
    private val viewModel: FocusViewModel,
    private val onUid: (Int) -> Unit,
    private val onRecommendEvent: (RecommendUserBean, Int, Int) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        content()
    }

    @Composable
    private fun content() {
        // Both conditions must hold, so a logged-out user or an empty feed list falls to the else
        // branch. Reading focusState.value here ties this composition to that state, so a change
        // in login or feed list recomposes it and can switch branches.
        if (focusState.value.login && focusState.value.feedList.isNotEmpty()) {
            // The reload and refresh actions wrap the view model, and uiState.value is the publish
            // state read during this composition.
            FeedLayout.FeedLayout(
                Modifier.fillMaxWidth(),
                focusState.value.feedList,
                focusState.value.myUserBean,
                listState,
                uiState.value,
                ReloadFocusAction(viewModel),
                RefreshFocusAction(viewModel),
                onFeedAction,
                onFeedWork,
                onLongFlag,
                onFeedIndex,
                currentComposer, 0, 0, 0
            )
        } else {
            // This branch gets the recommendation callbacks (onUid and onRecommendEvent) instead
            // of the feed ones.
            LazyColumn(
                modifier = Modifier.fillMaxWidth(),
                content = LazyColumnContentLambda(
                    publishState = uiState,
                    model = viewModel,
                    state = focusState,
                    onUserClick = onUid,
                    onItemAction = onRecommendEvent,
                )
            )
        }
    }
}
