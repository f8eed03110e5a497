package refreshindicator

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

/** The states of a pull-to-refresh header (the frame indicator spins for all but IDLE). */
enum class RefreshStatus { IDLE, TIPS_RELEASE, REFRESHING, SUCCESS }

/** How far the header is pulled down (in dp) and what it shows. */
@Stable
class RefreshAndLoadMoreState {
    var status by mutableStateOf(RefreshStatus.IDLE)
    private val offsetDp = Animatable(0f)

    val offset: Dp get() = offsetDp.value.dp

    suspend fun animateOffset(target: Dp) {
        offsetDp.animateTo(target.value)
    }

    internal suspend fun snapOffset(target: Dp) {
        offsetDp.snapTo(target.value.coerceAtLeast(0f))
    }
}

@Composable
fun rememberRefreshAndLoadMoreState(): RefreshAndLoadMoreState = remember { RefreshAndLoadMoreState() }

/** Pull distance past which a release refreshes; the header rests at this height while refreshing. */
private val RefreshTrigger = 84.dp

/**
 * Pull-to-refresh around a scrolling content: pulling down at the top shows [header] above the
 * content (half the finger's travel), and releasing past [RefreshTrigger] sets REFRESHING and calls
 * [onRefresh]; the caller sets the status back to IDLE and animates the offset to 0 when done.
 * With [enableLoadMore], pushing up at the end calls [onLoadMore] once per gesture and shows [footer].
 */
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
) {
    val scope = rememberCoroutineScope()
    val density = LocalDensity.current
    var loadingMore by remember { mutableStateOf(false) }
    val connection = remember(state, enableLoadMore, onLoadMore, onRefresh, density) {
        object : NestedScrollConnection {
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                // Pushing up while the header shows closes the header before the list scrolls.
                if (available.y < 0 && state.offset > 0.dp && state.status != RefreshStatus.REFRESHING) {
                    val pulled = with(density) { state.offset.toPx() }
                    val consumed = maxOf(available.y, -pulled * 2)
                    scope.launch { state.snapOffset(with(density) { (pulled + consumed / 2).toDp() }) }
                    return Offset(0f, consumed)
                }
                return Offset.Zero
            }

            override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
                if (source != NestedScrollSource.UserInput) return Offset.Zero
                if (available.y > 0 && state.status != RefreshStatus.REFRESHING) {
                    val pulled = with(density) { state.offset.toPx() } + available.y / 2
                    val target = with(density) { pulled.toDp() }
                    state.status = if (target >= RefreshTrigger) RefreshStatus.TIPS_RELEASE else RefreshStatus.IDLE
                    scope.launch { state.snapOffset(target) }
                    return Offset(0f, available.y)
                }
                if (available.y < 0 && enableLoadMore && onLoadMore != null && !loadingMore) {
                    loadingMore = true
                    onLoadMore()
                }
                return Offset.Zero
            }

            override suspend fun onPreFling(available: Velocity): Velocity {
                loadingMore = false
                if (state.status == RefreshStatus.REFRESHING || state.offset <= 0.dp) return Velocity.Zero
                if (state.offset >= RefreshTrigger) {
                    state.status = RefreshStatus.REFRESHING
                    onRefresh()
                    state.animateOffset(RefreshTrigger)
                } else {
                    state.status = RefreshStatus.IDLE
                    state.animateOffset(0.dp)
                }
                return available
            }
        }
    }
    Box(modifier = modifier.clipToBounds().nestedScroll(connection)) {
        Box(
            modifier = Modifier.fillMaxWidth().height(state.offset).align(Alignment.TopCenter),
            contentAlignment = Alignment.Center,
        ) {
            if (state.offset > 0.dp) header()
        }
        Box(modifier = Modifier.offset(y = state.offset)) {
            content()
        }
        if (loadingMore) {
            Box(modifier = Modifier.align(Alignment.BottomCenter)) { footer() }
        }
    }
}
