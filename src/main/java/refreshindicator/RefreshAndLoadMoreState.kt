package refreshindicator

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import refresh.PullContainer
import refresh.RefreshController
import refresh.RefreshPhase

/** Whether the refresh runs, as the screens set it. */
typealias RefreshStatus = RefreshPhase

/** The pull-to-refresh state under the names the screens use: the status they set, the offset they animate. */
@Stable
class RefreshAndLoadMoreState : RefreshController() {
    var status: RefreshStatus
        get() = if (isRefreshing()) RefreshStatus.REFRESHING else RefreshStatus.IDLE
        set(value) = setPhase(value)

    suspend fun animateOffset(target: Dp) = settle(target)
}

@Composable
fun rememberRefreshAndLoadMoreState(): RefreshAndLoadMoreState = remember { RefreshAndLoadMoreState() }

/** Pull-to-refresh (and load-more) around scrolling content, the header above, the footer below. */
@Composable
fun RefreshAndLoadMoreIndicator(
    modifier: Modifier = Modifier,
    onRefresh: () -> Unit,
    onLoadMore: (() -> Unit)?,
    state: RefreshAndLoadMoreState,
    enableLoadMore: Boolean,
    header: @Composable () -> Unit,
    footer: @Composable () -> Unit,
    content: @Composable () -> Unit,
) = PullContainer(modifier, state, onRefresh, onLoadMore, enableLoadMore, header, footer, Alignment.TopCenter, content)
