/*
 * Connects a RefreshController to scrolling content through nested scrolling. Leftover scroll
 * pulls or closes the header, a fling decides between refreshing and snapping back, and two
 * effects turn the controller's phase and request counter into onRefresh calls. onPreScroll closes
 * an open header before the child scrolls. onPostScroll pulls with leftover downward drag, or
 * starts load-more on leftover upward scroll. onPreFling settles the offset. The public
 * composables pick a state type, header and footer, and all of them delegate to PullContainer.
 */
package refresh

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import refreshindicator.RefreshAndLoadMoreIndicator

@Composable
fun rememberSwipeRefreshState(): SwipeRefreshState = remember { SwipeRefreshState() }

@Composable
fun rememberRefreshLayoutState(): RefreshLayoutState = remember { RefreshLayoutState() }

/**
 * Pull-to-refresh around scrolling content: pulling down past the state's trigger offset and
 * letting go calls [onRefresh]; scrolling on at the end calls [onLoadMore] when
 * [loadMoreEnabled]. The header hangs above the pulled content, the footer below it.
 */
@Composable
internal fun PullContainer(
    modifier: Modifier,
    state: RefreshController,
    onRefresh: () -> Unit,
    onLoadMore: (() -> Unit)?,
    loadMoreEnabled: Boolean,
    header: @Composable () -> Unit,
    footer: @Composable () -> Unit,
    headerAlignment: Alignment,
    content: @Composable () -> Unit,
) {
    // The connection and effects below are keyed only on state and density, so they read the
    // latest callbacks and flag through these holders instead of being rebuilt.
    val refresh by rememberUpdatedState(onRefresh)
    val loadMore by rememberUpdatedState(onLoadMore)
    val canLoadMore by rememberUpdatedState(loadMoreEnabled)
    val scope = rememberCoroutineScope()
    val density = LocalDensity.current
    LaunchedEffect(state) {
        // drop(1) skips the counter value read when collection starts, so only later increments,
        // such as autoRefresh's, call onRefresh.
        snapshotFlow { state.refreshRequests }.drop(1).collect { refresh() }
    }
    // A header held open in REFRESHING is a refresh, whether a released pull or the screen's code set it.
    LaunchedEffect(state) {
        // Moving to IDLE while the header is open animates it to 0, and reaching 0 also clears the
        // SUCCESS frames in settle.
        snapshotFlow { state.headerPhase }.collect {
            if (it == RefreshPhase.REFRESHING && state.offsetDp > 0f) refresh()
            else if (it == RefreshPhase.IDLE && state.offsetDp > 0f) launch { state.settle(0.dp) }
        }
    }
    val connection = remember(state, density) {
        object : NestedScrollConnection {
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                // Scrolling back up first closes a pulled-open header.
                if (available.y < 0 && state.offsetDp > 0f && !state.isRefreshing()) {
                    val before = state.offsetDp
                    // dragBy clamps the offset to 0..2×triggerOffset, so only the change it
                    // actually made is returned, in px. Example: offset 10dp and a -30dp scroll
                    // leave the offset at 0 and report -10dp consumed; the child scrolls the rest.
                    state.dragBy(with(density) { available.y.toDp().value })
                    return Offset(0f, with(density) { (state.offsetDp - before).dp.toPx() })
                }
                return Offset.Zero
            }

            override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
                // Only UserInput pulls the header, so fling momentum reaching the top of the list
                // doesn't open it.
                if (available.y > 0 && source == NestedScrollSource.UserInput && !state.isRefreshing()) {
                    // Half the finger's travel, so the header follows with some resistance.
                    state.dragBy(with(density) { available.y.toDp().value } / 2)
                    // All downward leftover is reported consumed, even when only half moved the
                    // header or the 2×triggerOffset cap (176dp at the default 88dp) stopped it.
                    return Offset(0f, available.y)
                }
                // Leftover upward scroll means the child is at its end. The phase is set before
                // the callback, so further scroll events see isLoadingMore and don't call it
                // again.
                if (available.y < 0 && canLoadMore && !state.isLoadingMore()) {
                    val callback = loadMore
                    if (callback != null) {
                        state.setLoadMorePhase(RefreshPhase.REFRESHING)
                        callback()
                    }
                }
                return Offset.Zero
            }

            override suspend fun onPreFling(available: Velocity): Velocity {
                // Velocity.Zero leaves the whole fling to the child when nothing is pulled or a
                // refresh is running.
                if (state.offsetDp <= 0f || state.isRefreshing()) return Velocity.Zero
                // Past the trigger, the header is held open at triggerOffset, and the phase
                // collector then calls onRefresh because the offset is above 0; otherwise the
                // header snaps back.
                if (state.offsetDp >= state.triggerOffset.value) {
                    state.setPhase(RefreshPhase.REFRESHING)
                    scope.launch { state.settle(state.triggerOffset) }
                } else {
                    scope.launch { state.settle(0.dp) }
                }
                // Returning the full velocity consumes the fling, so the content doesn't also
                // fling while the offset settles.
                return available
            }
        }
    }
    Box(modifier = modifier.clipToBounds().nestedScroll(connection)) {
        // The content moves down by the offset, and the header sits at offset minus triggerOffset.
        // Example: offset 44dp with trigger 88dp places the header at -44dp, half hidden.
        Box(modifier = Modifier.offset { IntOffset(0, state.offsetDp.dp.roundToPx()) }) {
            content()
        }
        Box(
            modifier = Modifier
                .align(headerAlignment)
                .fillMaxWidth()
                .offset { IntOffset(0, (state.offsetDp.dp - state.triggerOffset).roundToPx()) },
        ) {
            header()
        }
        // The footer is composed only while footerPhase is REFRESHING.
        if (state.isLoadingMore()) {
            Box(modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth()) {
                footer()
            }
        }
    }
}

/**
 * The footer always shows the state's footerFrames, and load-more is off unless loadMoreEnabled is
 * passed.
 */
@Composable
fun SwipeRefresh(
    modifier: Modifier = Modifier,
    onRefresh: () -> Unit,
    onLoadMore: (() -> Unit)? = null,
    state: SwipeRefreshState = rememberSwipeRefreshState(),
    loadMoreEnabled: Boolean = false,
    indicator: @Composable () -> Unit = { SwipeRefreshIndicator(state) },
    indicatorAlignment: Alignment = Alignment.TopCenter,
    content: @Composable () -> Unit,
) = PullContainer(
    modifier, state, onRefresh, onLoadMore, loadMoreEnabled, indicator,
    { RefreshAndLoadMoreIndicator(state.footerFrames()) }, indicatorAlignment, content,
)

@Composable
fun SwipeRefreshIndicator(state: SwipeRefreshState) = RefreshAndLoadMoreIndicator(state.headerFrames())

/**
 * Unlike SwipeRefresh, load-more defaults on and the header is always TopCenter.
 */
@Composable
fun RefreshLayout(
    modifier: Modifier = Modifier,
    onRefresh: () -> Unit,
    onLoadMore: (() -> Unit)? = null,
    state: RefreshLayoutState = rememberRefreshLayoutState(),
    loadMoreEnabled: Boolean = true,
    header: @Composable () -> Unit = { RefreshHeader(state) },
    footer: @Composable () -> Unit = { RefreshFooter(state) },
    content: @Composable () -> Unit,
) = PullContainer(modifier, state, onRefresh, onLoadMore, loadMoreEnabled, header, footer, Alignment.TopCenter, content)

@Composable
fun RefreshHeader(state: RefreshController) = RefreshAndLoadMoreIndicator(state.headerFrames())

@Composable
fun RefreshFooter(state: RefreshController) = RefreshAndLoadMoreIndicator(state.footerFrames())
