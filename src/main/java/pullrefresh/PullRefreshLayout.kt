/*
 * Passes every argument straight to refresh.PullContainer and adds a fixed top-center alignment.
 * Unless a caller supplies otherState, the state comes from rememberPullRefreshState.
 */
package pullrefresh

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import refresh.PullContainer
import refresh.SwipeRefreshState
import refresh.rememberSwipeRefreshState

/**
 * This is an alias, not a new type, so values of RefreshState and refresh.RefreshPhase mix freely.
 */
typealias RefreshState = refresh.RefreshPhase

@Composable
fun rememberPullRefreshState(): SwipeRefreshState = rememberSwipeRefreshState()

/** Pull-to-refresh with a header [indicator] and a load-more [footer]; see refresh.SwipeRefresh. */
@Composable
fun PullRefreshLayout(
    modifier: Modifier = Modifier,
    onRefresh: () -> Unit,
    onLoadMore: (() -> Unit)? = null,
    otherState: SwipeRefreshState = rememberPullRefreshState(),
    enableLoadMore: Boolean = false,
    indicator: @Composable () -> Unit,
    footer: @Composable () -> Unit = {},
    content: @Composable () -> Unit,
) = PullContainer(modifier, otherState, onRefresh, onLoadMore, enableLoadMore, indicator, footer, Alignment.TopCenter, content)
