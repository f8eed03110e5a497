/*
 * Builds a work's player screen as content for a ConstraintLayout scope. Each pass resets the
 * scope and creates nine references. The player and gift-effect views, or a placeholder image in
 * inspection mode, go in first. Over them come a gradient strip, playback controls, a loading
 * circle, position and duration texts, a progress bar, the work name and a listen count. The
 * controller callbacks translate button presses into PlayerAction values for onAction. A helpers
 * hash is compared before and after the pass, and onChanged fires only when it differs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.comment.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.media.type.PlayableType
import com.fensalin.singlite.common.bean.WorkBean
import com.fensalin.singlite.function.work.PlayWorkViewModel
import exoplayer.ExoPlayerController
import exoplayer.ProgressBar2
import fenrarix.ListenerNumContentKt
import g0.ComposerShim
import placeholder.placeholderPainter
import work.isMv

class WorkPlayerContent(
    val scope: ConstraintLayoutScope,
    val extraFlag: Int,
    val onChanged: () -> Unit,
    val ref: ConstrainedLayoutReference,
    val onAction: (PlayerAction) -> Unit,
    val extra: Int,
    val state: PlayWorkViewModel.PlayWorkState,
    val liked: MutableState<Boolean>,
    val songAlpha: State<Float>,
    val playing: MutableState<Boolean>,
    val count: State<Int?>,
    val index: State<Int?>,
    val controllerAlpha: State<Float>,
    val progressValue: State<Float>,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // This is read before reset so the check at the end can tell whether this pass changed the
        // scope's helpers.
        val helpersHashCode: Int = scope.helpersHashCode
        // Resetting before createRefs means each recomposition receives the same sequence of
        // references instead of adding new ones to the scope.
        scope.reset()
        // The bundle is destructured into nine references, one for each child that is constrained
        // below.
        val refs = scope.createRefs()
        val playerRef = refs.component1()
        val positionRef = refs.component2()
        val durationRef = refs.component3()
        val progressRef = refs.component4()
        val loadingRef = refs.component5()
        val controllerRef = refs.component6()
        val nameRef = refs.component7()
        val listenCountRef = refs.component8()
        val gradientRef = refs.component9()
        // The wrapped composer is passed explicitly, with integer arguments, to the controller,
        // loading circle, progress bar and listen count calls.
        val composer = ComposerShim.of(currentComposer)
        with(scope) {
            // In inspection mode a placeholder image replaces the player and gift effect views
            if (!LocalInspectionMode.current) {
                // FillParentConstraints sets width and height to matchParent, so both Android
                // views cover the whole player area.
                Box(modifier = Modifier.constrainAs(playerRef, FillParentConstraints)) {
                    // Recreates the binder only when liked changes, so passes reuse one update
                    // instance.
                    val update = remember(liked) { TemplatePlayerBinder(liked) }
                    // Lifecycle: the factory creates and attaches the view, update attaches it
                    // again whenever liked is true, and reset or release detaches it.
                    AndroidView(
                        factory = TemplatePlayerFactory,
                        modifier = Modifier.fillMaxSize(),
                        onReset = TemplatePlayerDisposer,
                        onRelease = TemplatePlayerReleaser,
                        update = update,
                    )
                    // Declared second inside the Box, so the gift field draws above the player
                    // view.
                    AndroidView(
                        factory = WorkGiftPlayFieldFactory,
                        modifier = Modifier.fillMaxSize(),
                        onReset = NoOpGiftPlayHandler,
                        onRelease = GiftPlayReleaser,
                    )
                }
            } else {
                // The placeholder is cropped so that it fills the area PreviewImageConstraints
                // gives it without distortion.
                Image(
                    painter = placeholderPainter(),
                    contentDescription = null,
                    modifier = Modifier.constrainAs(playerRef, PreviewImageConstraints),
                    contentScale = ContentScale.Crop,
                )
            }
            // The constraints object is rebuilt only when ref changes, so the gradient stays
            // anchored to the same reference across passes.
            val gradientConstraints = remember(ref) { AnchorConstraints(ref) }
            // A full-width strip 125dp tall painted with gradientBrush and placed by the anchored
            // constraints.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(125.dp)
                    .background(gradientBrush)
                    .constrainAs(gradientRef, gradientConstraints)
            )
            // The controls count as visible once songAlpha reaches 0.7: for example, 0.69 gives
            // false and 0.7 gives true.
            val controllerVisible: Boolean = songAlpha.value >= 0.7f
            // The three controller wrappers are remembered with onAction as the key, so new
            // instances appear only when onAction itself changes.
            val onValueChange = remember(onAction) { ControllerValueChangeAction(onAction) }
            val onPrimary = remember(onAction) { ControllerPrimaryAction(onAction) }
            val onSecondary = remember(onAction) { ControllerSecondaryAction(onAction) }
            // The controls receive a modifier faded by songAlpha and centered by
            // ControllerConstraints, along with the visibility flag, the current liked value and
            // the three wrapped callbacks.
            ExoPlayerController.PlaybackControls(
                androidx.compose.ui.e_2.of(Modifier.alpha(songAlpha.value).constrainAs(controllerRef, ControllerConstraints)),
                controllerVisible, liked.value, onValueChange, onPrimary, onSecondary, composer, 0, 0
            )
            // The indicator needs both playing and liked; either one false drops it.
            if (playing.value && liked.value) {
                // A 50dp circle centered over the controls, drawn only on passes where both states
                // hold true.
                LoadingCircleKt.LoadingCircle(
                    Modifier.size(50.dp).constrainAs(loadingRef, LoadingIndicatorConstraints),
                    composer, 0, 0
                )
            }
            // Text is reformatted only when the position value changes; a null count formats as 0.
            val position: Int? = count.value
            // For example, a count of 83 passes 83L to formatDuration, and the text stays
            // remembered until count changes again.
            val positionText = remember(position) { formatDuration((position ?: 0).toLong()) }
            Text(
                positionText,
                Modifier.alpha(songAlpha.value).constrainAs(positionRef, PositionTextConstraints),
                color = Color.White, fontSize = 14.sp, maxLines = 1,
            )
            // The duration text comes from index, and a null value is passed to formatDuration as
            // 0L.
            val duration: Int? = index.value
            // The text is recomputed only when the index value changes, in the same way as the
            // position text above.
            val durationText = remember(duration) { formatDuration((duration ?: 0).toLong()) }
            Text(
                durationText,
                Modifier.alpha(songAlpha.value).constrainAs(durationRef, DurationTextConstraints),
                color = Color.White, fontSize = 14.sp, maxLines = 1,
            )
            // A 4dp full-width bar faded by songAlpha and pinned to the bottom, given 0f and the
            // current controllerAlpha value.
            ProgressBar2.ProgressBarContent(
                androidx.compose.ui.e_2.of(
                    Modifier.alpha(songAlpha.value).fillMaxWidth().height(4.dp)
                        .constrainAs(progressRef, ProgressBarConstraints)
                ),
                0f, controllerAlpha.value, composer, 48, 0
            )
            // When no work is loaded, the name shows as empty, the type falls back to Song and the
            // listen count shows as 0.
            val work: WorkBean? = state.workBean
            val nameText: String = work?.name ?: ""
            // Name and listen count fade with progressValue, not the song alpha used by the
            // controls.
            Text(
                nameText,
                Modifier.alpha(progressValue.value).constrainAs(nameRef, ConstrainToParentStartLambda),
                color = Color.White, fontSize = 14.sp,
            )
            // With no work loaded the type falls back to Song; the listen count defaults to 0.
            val playableType: PlayableType =
                if (work != null && work.isMv()) PlayableType.Mv else PlayableType.Song
            // The listen count is drawn using the type chosen above, faded by progressValue and
            // placed by ConstrainToParentEndLambda.
            ListenerNumContentKt.drawListenerNum(
                Modifier.alpha(progressValue.value).constrainAs(listenCountRef, ConstrainToParentEndLambda),
                playableType, work?.listenCount ?: 0, composer, 0, 0
            )
        }
        // References were recreated during this pass
        if (scope.helpersHashCode != helpersHashCode) {
            // Lets the caller react when this pass changed the scope's helpers; when the hash is
            // unchanged, nothing is called.
            onChanged()
        }
    }
}

/** Toggling play/pause from the controller plays or pauses the work. */
internal class ControllerValueChangeAction(private val onAction: (PlayerAction) -> Unit) : Function1<Boolean, Unit> {
    override fun invoke(playing: Boolean): Unit {
        // Each call forwards PlayerAction.Play to onAction, whatever Boolean it receives.
        onAction(PlayerAction.Play)
        return Unit
    }
}

/** The controller's previous button. */
internal class ControllerPrimaryAction(private val onAction: (PlayerAction) -> Unit) : Function0<Unit> {
    override fun invoke(): Unit {
        // Forwards PlayerAction.Pre to onAction; nothing else happens.
        onAction(PlayerAction.Pre)
        return Unit
    }
}

/** The controller's next button. */
internal class ControllerSecondaryAction(private val onAction: (PlayerAction) -> Unit) : Function0<Unit> {
    override fun invoke(): Unit {
        // Forwards PlayerAction.Next to onAction; nothing else happens.
        onAction(PlayerAction.Next)
        return Unit
    }
}

/** The preview image stands where the player is: it fills the parent. */
internal val PreviewImageConstraints: ConstrainScope.() -> Unit = FillParentConstraints

/** The play controls sit in the middle of the player. */
internal val ControllerConstraints: ConstrainScope.() -> Unit = { centerTo(parent) }

/** The loading circle sits in the middle of the player, over the controls. */
internal val LoadingIndicatorConstraints: ConstrainScope.() -> Unit = { centerTo(parent) }

/** The played position: bottom start, just above the progress bar. */
internal val PositionTextConstraints: ConstrainScope.() -> Unit = {
    start.linkTo(parent.start, 15.dp)
    bottom.linkTo(parent.bottom, 12.dp)
}

/** The work's duration: bottom end, just above the progress bar. */
internal val DurationTextConstraints: ConstrainScope.() -> Unit = {
    end.linkTo(parent.end, 15.dp)
    bottom.linkTo(parent.bottom, 12.dp)
}

/** The progress bar runs along the player's bottom edge. */
internal val ProgressBarConstraints: ConstrainScope.() -> Unit = { bottom.linkTo(parent.bottom) }
