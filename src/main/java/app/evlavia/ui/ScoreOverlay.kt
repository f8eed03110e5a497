/*
 * Composes a notice layout and a draggable floating window inside a constraint layout scope, with
 * a mask whose alpha fades toward 1 or 0 as its enabled check changes. The window position lives
 * in one remembered Animatable seeded from the window state's current offset, which launched
 * effects for drag and offset collection drive and the offset modifier reads. Flows from the
 * window state, controller and app state are collected into Compose state and combined in derived
 * checks. Drag and click input is attached only while the fully-shown check passes. The constraint
 * helpers hash is compared before and after composing to report helper changes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.evlavia.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import sydezo.AnimatedFloatingWindowContent
import sydezo.BeanRegistry
import app.ui.notice.AppNoticeLayoutKt
import androidx.compose.runtime.currentComposer
import g0.ComposerShim
import app.ui.notice.NoticeStateHolder
import appstate.AppStateHolder
import kotlin.math.roundToInt
import evlavia.EvlaViaController
import evlavia.EvlaViaSource

class ScoreOverlay(
    private val constraintScope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val noticeState: NoticeStateHolder,
    private val windowState: EvlaViaFloatingWindowState,
    private val controller: EvlaViaController,
    private val showState: MutableState<EvlaViaEventType?>,
    private val minX: Float,
    private val maxX: Float,
    private val minY: Float,
    private val maxY: Float,
    private val source: EvlaViaSource?,
    private val clickEnabled: Boolean,
    private val onClick: () -> Unit,
    private val enableMask: Boolean,
    private val showMask: Boolean
) {
    @Composable
    operator fun invoke() {
        // Read before reset so the end of invoke can tell whether this composition changed the
        // helpers.
        val previousHelpersHashCode = constraintScope.helpersHashCode
        constraintScope.reset()
        val (noticeRef) = constraintScope.createRefs()
        AppNoticeLayoutKt.AppNoticeLayout(
            with(constraintScope) {
                Modifier.fillMaxSize().constrainAs(noticeRef, PendantConstraints)
            },
            noticeState,
            ComposerShim.of(currentComposer), 0
        )
        // Remembered once, so later offset values reach it only through the collection effect
        // below, never by reseeding.
        val animatable = remember { Animatable(windowState.offsetFlow.value, Offset.VectorConverter) }
        val coroutineScope = rememberCoroutineScope()
        // Bounds are captured on first composition only; new minX or maxX in a later recomposition
        // do not rebuild these ranges.
        val rangeX = remember { derivedStateOf(PendantRangeX(minX, maxX)) }
        val rangeY = remember { derivedStateOf(PendantRangeY(minY, maxY)) }
        // 65 dp in pixels for the current density, e.g. 65 dp at density 2.0 gives 130 px.
        val dragPaddingPx = with(LocalDensity.current) { 65.dp.toPx() }
        val dragGate = remember { DragGate() }
        // Keyed on Unit, this runs once while the overlay stays composed, using the values
        // captured on that first run.
        LaunchedEffect(Unit) {
            PendantDragLaunch(dragGate, coroutineScope, animatable, minX, maxX, dragPaddingPx, rangeX).run()
        }
        LaunchedEffect(Unit) { BossOffsetCollection(animatable, windowState).collectOffsets() }
        val visibleState = windowState.visibleFlow.collectAsStateWithLifecycle()
        val iconSizePx = with(LocalDensity.current) { 40.dp.toPx() }.roundToInt()
        val appState = AppStateHolder.getInstance().stateFlow.collectAsState()
        val controllerInfo = controller.enabledFlow.collectAsState()
        val maskAllowedState = remember { mutableStateOf(true) }
        val maskVisibleCollection = remember(appState, maskAllowedState) { BossMaskVisibleCollection(appState, maskAllowedState) }
        LaunchedEffect(Unit) { maskVisibleCollection.collectVisibility() }
        val panelState = controller.visibleFlow.collectAsStateWithLifecycle()
        val maskEnabled by remember {
            derivedStateOf(
                BossMaskEnabledCheck(
                    enableMask, showMask, visibleState, showState, maskAllowedState, controllerInfo, panelState
                )
            )
        }
        // Fades the mask in and out
        val maskAlpha = animateFloatAsState(
            if (maskEnabled) 1.0f else 0.0f,
            tween(durationMillis = 700),
            label = ""
        )
        // Reads the animated alpha rather than maskEnabled, so it follows the 700 ms fade instead
        // of switching at once.
        val maskFullyShown by remember { derivedStateOf(BossMaskFullyShownCheck(maskAlpha)) }
        val bossSystem = remember { BeanRegistry() }
        // Rebuilt when any key changes, but the Unit-keyed effect below keeps running with the
        // instance captured first.
        val targetCollection = remember(showState, visibleState, minX, maxX, iconSizePx, windowState, minY, maxY, bossSystem) {
            BossTargetCollection(
                showState, minX, maxX, iconSizePx, windowState, minY, maxY, bossSystem, visibleState
            )
        }
        LaunchedEffect(Unit) { targetCollection.collectTargets() }
        AnimatedFloatingWindowContent(Modifier.fillMaxSize(), bossSystem, source, controller)
        // The offset is given as a function of the animatable, which Compose reads during
        // placement rather than on recomposition.
        val windowModifier = Modifier
            .offset(OffsetToIntOffsetFunction(animatable))
            .graphicsLayer(remember(maskAlpha) { GraphicsLayerAlphaBlock(maskAlpha) })
        var clickModifier: Modifier = Modifier
        // Drag and click are only handled once the mask is fully shown
        if (maskFullyShown) {
            // pointerInput keyed on Unit keeps its first handler, so changed ranges or scope do
            // not restart it.
            clickModifier = Modifier
                .pointerInput(Unit) { BossMaskPointerScope(coroutineScope, animatable, rangeX, 0f, 0f, rangeY).installPointer(this) }
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = remember(clickEnabled, panelState, showState, onClick) {
                        PendantClickAction(clickEnabled, onClick, panelState, showState)
                    }
                )
        }
        // windowModifier comes first, so input acts on the offset, faded layer; while the mask
        // check fails, clickModifier stays empty and the window takes no drag or click.
        EvlaViaFloatingWindowLayoutKt.EvlaViaFloatingWindowLayout(windowModifier.then(clickModifier), source, controller, ComposerShim.of(currentComposer), 0, 0)

        // Done last, after every constraint for this pass exists, so the comparison sees the final
        // hash.
        if (constraintScope.helpersHashCode != previousHelpersHashCode) {
            onHelpersChanged()
        }
    }
}
