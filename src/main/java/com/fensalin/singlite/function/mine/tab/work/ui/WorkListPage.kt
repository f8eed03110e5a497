/*
 * Shows the user's own works as a feed: it collects the WorkListViewModel state and hands the feed
 * list, the user and a shared list scroll state to FeedLayout. A lifecycle observer keeps a
 * resumed flag, which is published to descendants through composition locals together with the
 * user's head image. Scrolling follows state: each new forceScrollTopMil value jumps to the top,
 * and reaching the bottom asks the view model for more data. The action callbacks pass straight
 * through to FeedLayout and default to no-ops.
 */
package com.fensalin.singlite.function.mine.tab.work.ui

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.compose.onBottomReached
import com.fensalin.singlite.function.discover.focus.ui.LocalAppResume
import com.fensalin.singlite.function.discover.focus.ui.LocalUserAvatar
import com.fensalin.singlite.function.mine.tab.work.WorkListViewModel
import com.fensalin.singlite.function.squre.model.FeedDTO
import moment.ui.FeedLayout
import moment.ui.MomentAction

/**
 * Description : 个人作品
 *
 */
@Composable
fun WorkListPage(
    modifier: Modifier,
    viewModel: WorkListViewModel,
    onMomentAction: (FeedDTO, MomentAction, Int) -> Unit = { feed, action, index -> },
    onFeedAction: (FeedDTO, FeedActionType, Int) -> Unit = { worksFeedBean, actionType, position -> },
    onLongFlag: (Long, Boolean) -> Unit = { time, boolean -> },
    onFeedIndex: (FeedDTO, Int) -> Unit = { worksFeedBean, position -> }
) {
    // Every emission of the view model state recomposes this page, and state.value is read again
    // at each use below.
    val state = viewModel.state.collectAsState()
    val listState = rememberLazyListState()
    rememberUpdatedState(state.value.isRefreshing)
    // Starts false; adding the observer to an already resumed lifecycle delivers ON_RESUME at
    // once, so the flag catches up.
    var appResumeState by remember { mutableStateOf(false) }
    val lifecycle = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner, so a new owner removes the old observer before adding a fresh
    // one.
    DisposableEffect(lifecycle) {
        // Tracks whether the host is resumed so the feed can react to visibility
        val lifecycleEventObserver = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> appResumeState = true
                // Other events, such as ON_STOP, leave the flag unchanged.
                Lifecycle.Event.ON_PAUSE -> appResumeState = false
                else -> {}
            }
        }
        lifecycle.lifecycle.addObserver(lifecycleEventObserver)
        onDispose {
            lifecycle.lifecycle.removeObserver(lifecycleEventObserver)
        }
    }

    val myUserBean = state.value.myUserBean
    // Also runs on first composition, and any new value relaunches it and scrolls to item 0 at
    // offset 0.
    LaunchedEffect(state.value.forceScrollTopMil) {
        listState.scrollToItem(0, 0)
    }
    listState.onBottomReached { viewModel.loadMoreData() }
    // A null user or head image is provided as an empty string.
    CompositionLocalProvider(
        LocalAppResume provides appResumeState,
        LocalUserAvatar provides (myUserBean?.headImg ?: "")
    ) {
        // Java composable: no upload row here (upload state and its two clicks defaulted, bits 16, 32 and 64).
        FeedLayout.FeedLayout(
            modifier,
            state.value.feedList,
            state.value.myUserBean,
            listState,
            null,
            null,
            null,
            onMomentAction,
            onFeedAction,
            onLongFlag,
            onFeedIndex,
            currentComposer, 0, 0, 16 or 32 or 64
        )
    }
}
