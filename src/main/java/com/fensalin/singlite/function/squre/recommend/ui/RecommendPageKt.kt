/*
 * Renders the recommend feed screen from a view model's UI state, with pull-to-refresh, loading
 * more when the list reaches its end, and a blocking loading dialog. Lifecycle resume and pause
 * events become a visibility flag, which is handed to descendants through composition locals
 * together with the user's head image. Two effects drive one shared pull-refresh state. One reacts
 * to forceScrollTopMil by jumping to the top and opening the header, and the other mirrors the
 * view model's refreshing flag into that header. On first load only a centered spinner is shown.
 */
package com.fensalin.singlite.function.squre.recommend.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.fensalin.singlite.function.discover.focus.ui.LocalFocusPageVisible
import com.fensalin.singlite.function.discover.focus.ui.FocusedUserWorkPlayingCardKt
import com.fensalin.singlite.function.mine.tab.work.ui.FeedActionType
import com.fensalin.singlite.function.squre.model.FeedDTO
import com.fensalin.singlite.function.squre.recommend.RecommendViewModel
import app.compose.onBottomReached
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import app.ui.loading.LoadingContent
import app.ui.loading.LoadingDialog
import moment.ui.FeedLayout
import moment.ui.MomentAction
import pullrefresh.PullRefreshLayout
import pullrefresh.RefreshState
import pullrefresh.rememberPullRefreshState
import refreshindicator.RefreshAndLoadMoreIndicator

/**
 * Every callback defaults to a no-op, so callers pass only the ones they need; all four go
 * unchanged to the feed layout.
 */
@Composable
fun RecommendPage(
    modifier: Modifier,
    viewModel: com.fensalin.singlite.function.squre.recommend.RecommendViewModel,
    onFeedAction: (FeedDTO, MomentAction, Int) -> Unit = { _, _, _ -> },
    onFeedActionType: (FeedDTO, com.fensalin.singlite.function.mine.tab.work.ui.FeedActionType, Int) -> Unit = { _, _, _ -> },
    onLikeChanged: (opusId: Long, liked: Boolean) -> Unit = { _, _ -> },
    onItemSelected: (FeedDTO, Int) -> Unit = { _, _ -> },
) {

    val swipeRefreshState = rememberPullRefreshState()

    val uiState = viewModel.uiState.collectAsState()
    val myUser = uiState.value.myUser
    // A missing user yields an empty string, so the value provided below is never null.
    val headImg = myUser?.headImg ?: ""

    // Starts false, so descendants see the page as hidden until the first ON_RESUME arrives.
    var isResume by remember { mutableStateOf(false) }
    val lifecycleOwner = LocalLifecycleOwner.current

    // Keyed on the owner, so a new owner disposes the old observer before one is registered on the
    // new lifecycle.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    isResume = true
                }

                Lifecycle.Event.ON_PAUSE -> {
                    isResume = false
                }

                else -> {}
            }
        }

        lifecycleOwner.lifecycle.addObserver(observer)

        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // The feed list, the bottom-reached hook and the scroll-to-top effect share this state, so
    // they all act on one list position.
    val scrollState = rememberLazyListState()

    // Scroll back to the top and show the refresh indicator when a forced scroll is requested
    LaunchedEffect(uiState.value.forceScrollTopMil) {
        // This also runs once on first composition, since the effect starts with its initial key.
        // Scrolling first, then pulling the header open by 100 dp, then marking it refreshing
        // leaves the indicator showing above the first item.
        scrollState.scrollToItem(0)
        swipeRefreshState.animateOffsetTo(100.dp)
        swipeRefreshState.updateRefreshState(RefreshState.REFRESHING)
    }

    // Each change of the view model's flag, read from its flow: a refresh that starts and ends between two frames
    // never shows in the composed state, and the header it opened would stay REFRESHING.
    LaunchedEffect(viewModel) { viewModel.uiState.map { it.isRefreshing }.distinctUntilChanged().collectLatest { isRefreshing ->
        if (isRefreshing) {
            swipeRefreshState.updateRefreshState(RefreshState.REFRESHING)
        } else {
            // IDLE is set before the header collapses to 0 dp, and collectLatest cancels that
            // animation if refreshing turns true again.
            swipeRefreshState.updateRefreshState(RefreshState.IDLE)
            swipeRefreshState.animateOffsetTo(0.dp)
        }
    } }

    // 监听滚动到底部
    scrollState.onBottomReached {
        // The page keeps no paging bookkeeping of its own and only forwards the signal.
        viewModel.loadMore()
    }

    // Back presses and outside taps cannot dismiss it, so it stays until isLoading turns false.
    if (uiState.value.isLoading) {
        LoadingDialog(
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false
            )
        )
    }

    CompositionLocalProvider(
        LocalFocusPageVisible provides isResume,
        FocusedUserWorkPlayingCardKt.getStateLocal() provides headImg
    ) {


        if (uiState.value.isFirstLoad) {
            Box(
                modifier = modifier,
                contentAlignment = Alignment.Center
            ) {
                LoadingContent()
            }
            // Leaves only the provider's content lambda, so neither the refresh layout nor the
            // feed is composed while isFirstLoad is true.
            return@CompositionLocalProvider
        }

        // Load-more is disabled here because paging comes from onBottomReached. onRefresh only
        // asks the view model, and the header follows isRefreshing through the effect above.
        PullRefreshLayout(
            modifier = modifier,
            onRefresh = { viewModel.refreshData() },
            onLoadMore = null,
            otherState = swipeRefreshState,
            enableLoadMore = false,
            indicator = {
                RefreshAndLoadMoreIndicator(swipeRefreshState.indicatorState)
            },
            footer = {}
        ) {

            // Java composable: no upload row here (upload state and its two clicks defaulted, bits 16, 32 and 64).
            FeedLayout.FeedLayout(
                Modifier.fillMaxSize(),
                uiState.value.feedList,
                uiState.value.myUser,
                scrollState,
                null,
                null,
                null,
                onFeedAction,
                onFeedActionType,
                onLikeChanged,
                onItemSelected,
                currentComposer, 0, 0, 16 or 32 or 64
            )
        }
    }
}
