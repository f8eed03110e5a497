package refresh

import androidx.compose.animation.core.animate
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Offset and phases of a pull-to-refresh layout. The offset (in dp) is how far the content is pulled
 * down; pulling past [triggerOffset] and letting go starts a refresh.
 */
@Stable
open class RefreshController(val triggerOffset: Dp = 88.dp) {
    internal var offsetDp by mutableFloatStateOf(0f)
    internal var headerPhase by mutableStateOf(RefreshPhase.IDLE)
    internal var footerPhase by mutableStateOf(RefreshPhase.IDLE)

    /** Bumped by a refresh asked for in code, so the layout calls its onRefresh. */
    internal var refreshRequests by mutableIntStateOf(0)

    /** Shows a refresh ending with SUCCESS until the header has gone back. */
    private var finished by mutableStateOf(false)

    val offset: Dp get() = offsetDp.dp

    fun setPhase(phase: RefreshPhase) {
        if (headerPhase == RefreshPhase.REFRESHING && phase == RefreshPhase.IDLE) finished = true
        headerPhase = phase
    }

    fun setLoadMorePhase(phase: RefreshPhase) {
        footerPhase = phase
    }

    fun isRefreshing(): Boolean = headerPhase == RefreshPhase.REFRESHING

    fun isLoadingMore(): Boolean = footerPhase == RefreshPhase.REFRESHING

    /** Animates the offset to [targetOffset]; reaching 0 ends a finished refresh's SUCCESS frames. */
    suspend fun settle(targetOffset: Dp) {
        animate(offsetDp, targetOffset.value) { value, _ -> offsetDp = value }
        if (targetOffset.value <= 0f) finished = false
    }

    internal fun dragBy(deltaDp: Float) {
        offsetDp = (offsetDp + deltaDp).coerceIn(0f, triggerOffset.value * 2)
    }

    /** What the header shows for the current offset and phase. */
    fun headerFrames(): MedalService = when {
        headerPhase == RefreshPhase.REFRESHING -> MedalService.REFRESHING
        finished && offsetDp > 0f -> MedalService.SUCCESS
        offsetDp >= triggerOffset.value -> MedalService.TIPS_RELEASE
        offsetDp > 0f -> MedalService.TIPS_PULL
        else -> MedalService.IDLE
    }

    /** What the load-more footer shows. */
    fun footerFrames(): MedalService =
        if (footerPhase == RefreshPhase.REFRESHING) MedalService.REFRESHING else MedalService.IDLE
}

/** The state of [SwipeRefresh]: statuses set by the screen and the offset it animates. */
@Stable
class SwipeRefreshState : RefreshController() {
    var refreshStatus: SwipeRefreshStatus
        get() = headerPhase
        set(value) = setPhase(value)

    var loadMoreStatus: SwipeRefreshStatus
        get() = footerPhase
        set(value) = setLoadMorePhase(value)

    /** The header's indicator state. */
    val indicatorState: MedalService get() = headerFrames()

    /** The header's indicator state, as the indicator lambdas read it. */
    val modifier: MedalService get() = headerFrames()

    suspend fun animateOffsetTo(offset: Dp) = settle(offset)

    fun updateRefreshState(state: RefreshPhase) = setPhase(state)
}

typealias RefreshState = SwipeRefreshState

/**
 * The state of [RefreshLayout]: the screen copies its refreshing and loading-more flags in, and
 * [autoRefresh] pulls the header open and asks the layout to refresh.
 */
@Stable
class RefreshLayoutState : RefreshController() {
    var refreshFlag: Boolean
        get() = headerPhase == RefreshPhase.REFRESHING
        set(value) = setPhase(if (value) RefreshPhase.REFRESHING else RefreshPhase.IDLE)

    var loadMoreFlag: Boolean
        get() = footerPhase == RefreshPhase.REFRESHING
        set(value) = setLoadMorePhase(if (value) RefreshPhase.REFRESHING else RefreshPhase.IDLE)

    suspend fun autoRefresh() {
        setPhase(RefreshPhase.REFRESHING)
        refreshRequests++
        settle(triggerOffset)
    }
}
