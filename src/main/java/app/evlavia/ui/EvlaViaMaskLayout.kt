/*
 * Shows boss-event popups in a full-screen dialog over a layout that holds the notice layer, boss
 * content and a draggable floating pendant. Five coroutines read the message channel and write
 * three shared holders: the rank, the list of hit entries and the current event type. A snapshot
 * flow passes each change in the entry count on to the reward collector. The dialog exists only
 * while an event type is set and crossfades between types. The overlay gets the pendant's movement
 * bounds in pixels.
 */
package app.evlavia.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider
import androidx.constraintlayout.compose.ConstraintLayout
import app.ui.notice.NoticeStateHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import evlavia.EvlaViaController
import evlavia.EvlaViaFlows
import evlavia.EvlaViaSource
import evlavia.result.RankState
import evlavia.result.HitResult
import evlavia.ui.attackboss.FlagStates

/** The floating pendant's size, as EvlaViaFloatingWindowLayout draws it (80 x 80 dp). */
private val floatingWindowSize = DpSize(80.dp, 80.dp)

/**
 * The three remembered holders are shared by the coroutines, the dialog content and the overlay,
 * so they must outlive recomposition.
 */
@Composable
fun EvlaViaMaskLayout(
    modifier: Modifier = Modifier,
    evlaViaState: EvlaViaController,
    source: EvlaViaSource?,
    floatingState: EvlaViaFloatingWindowState,
    noticeState: NoticeStateHolder,
    messageChannel: EvlaViaFlows,
    onDismiss: () -> Unit = {}
) {
    val rankState = remember { mutableStateOf<RankState?>(null) }
    val entries = remember { mutableStateListOf<HitResult>() }
    val eventType = remember { mutableStateOf<EvlaViaEventType?>(null) }
    // The flags are read during composition, but the effect below keys on Unit and so keeps the
    // values from the first composition.
    val first = FlagStates.getFirstFlag().current
    val second = FlagStates.getSecondFlag().current
    val third = FlagStates.getThirdFlag().current

    // The Unit key starts these coroutines once, when the layout enters composition. All of them
    // are cancelled together when it leaves.
    LaunchedEffect(Unit) {
        launch { maskResetCoroutine(messageChannel, entries, rankState, eventType) }
        launch { killBossCoroutine(messageChannel, eventType, rankState) }
        launch { entryCollectCoroutine(messageChannel, entries) }
        launch { killFailureCoroutine(messageChannel, eventType) }
        launch { attackBossCoroutine(messageChannel, first, eventType) }
    }

    // snapshotFlow emits only when the getter's value changes and skips repeats, so a
    // recomposition with the same entry count emits nothing.
    LaunchedEffect(Unit) {
        snapshotFlow(EntryCountGetter(entries)).collect { count ->
            RewardStateCollector(eventType).emit(count)
        }
    }

    // Setting the event type to null removes the dialog at once, with no fade-out. Its remembered
    // alpha is lost, so the next event fades in from zero again.
    if (eventType.value != null) {
        // Back press cannot dismiss the dialog. The empty onDismissRequest also makes outside taps
        // do nothing, so only clearing the event type closes it.
        val properties = remember {
            DialogProperties(dismissOnBackPress = false, usePlatformDefaultWidth = false)
        }

        Dialog(onDismissRequest = {}, properties = properties) {
            val view = LocalView.current
            // This cast holds only inside a Compose Dialog, whose view parent provides the window.
            // Anywhere else it throws.
            val window = (view.parent as DialogWindowProvider).window

            // SideEffect runs after every successful composition of the dialog content, so the
            // action is reapplied to the window each time.
            SideEffect(DimClearAction(window))

            // Starting at 0 keeps the content invisible until the fade coroutine raises the alpha.
            val bgAlpha = remember { Animatable(0f) }
            LaunchedEffect(Unit) { dimFadeCoroutine(bgAlpha) }

            AnimatedContent(
                targetState = eventType.value,
                modifier = Modifier
                    .fillMaxSize()
                    .graphicsLayer { alpha = bgAlpha.value },
                transitionSpec = { fadeIn() togetherWith fadeOut() },
                label = "Boss弹窗动画"
            ) { state ->
                with(EvlaViaMaskContent(source, evlaViaState, first, eventType, rankState, entries)) {
                    // The state here is the value this slot is animating, which can differ from
                    // eventType.value while two types crossfade.
                    content(state)
                }
            }
        }
    }

    BoxWithConstraints(modifier = modifier, propagateMinConstraints = false) {
        with(LocalDensity.current) {
            val maxWidthPx = maxWidth.toPx()
            val maxHeightPx = maxHeight.toPx()
            // Each bound is the box size less the pendant size. At density 2, a 360 dp wide box
            // gives 720 px, less 160 px, so x ranges over 0 to 560.
            val floatingWidthPx = floatingWindowSize.width.toPx()
            val floatingHeightPx = floatingWindowSize.height.toPx()

            ConstraintLayout(modifier = Modifier.fillMaxSize()) {
                // Moves the floating item back to the nearest horizontal edge, keeping its vertical position.
                fun toOriginLocation(
                    scope: CoroutineScope,
                    offset: Animatable<Offset, AnimationVector2D>,
                    maxXState: State<Float>
                ) {
                    // With maxX at 560, x = 280 snaps to 0, while x = 281 snaps to 560.
                    scope.launch {
                        offset.animateTo(
                            Offset(
                                if (offset.value.x <= maxXState.value / 2) 0f else maxXState.value,
                                offset.value.y
                            ),
                            spring(dampingRatio = 0.75f)
                        )
                    }
                }

                // The overlay is the layout's content: notice layer, boss content and the floating
                // pendant, which may move within the box less its own size.
                ScoreOverlay(
                    this, {}, noticeState, floatingState, evlaViaState, eventType,
                    0f, maxWidthPx - floatingWidthPx, 0f, maxHeightPx - floatingHeightPx,
                    source, first, onDismiss, second, third
                )()
            }
        }
    }
}

/**
 * Forwards every argument unchanged to EvlaViaMaskLayout.
 */
@Composable
fun EvlaViaScreen(
    modifier: Modifier = Modifier,
    evlaViaState: EvlaViaController,
    source: EvlaViaSource?,
    floatingState: EvlaViaFloatingWindowState,
    noticeState: NoticeStateHolder,
    messageChannel: EvlaViaFlows,
    onDismiss: () -> Unit = {}
) {
    EvlaViaMaskLayout(
        modifier = modifier,
        evlaViaState = evlaViaState,
        source = source,
        floatingState = floatingState,
        noticeState = noticeState,
        messageChannel = messageChannel,
        onDismiss = onDismiss
    )
}
