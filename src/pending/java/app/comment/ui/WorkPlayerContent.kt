package app.comment.ui

import androidx.compose.ui.platform.i1_2
import app.media.type.PlayableType
import app.ui.common.placeholderPainter
import app.work.bean.isMv
import app.work.controller.PlayProgressBar
import app.work.controller.PlayerControlBar
import app.work.listen.drawListenerNum
import com.fensalin.singlite.common.bean.WorkBean
import com.fensalin.singlite.function.work.PlayWorkViewModel
import com.fensalin.singlite.function.work.ui.TemplatePlayerView
import d2.t_2
import layout.constraint.n_2
import g0.j_2
import g0.l3_2
import g0.m2_2
import g0.m_2
import g0.n1_2
import g0.q3_2
import g0.w_2
import j1.i0_2
import j1.x_2
import w0.q1_2

/**
 * Player area of a work page: a native player view (or a placeholder in inspection mode), a
 * gradient, the controller bar, a loading indicator, position and duration texts, a progress bar,
 * the work name and the listen count, each placed by its own constraint ref.
 */
class WorkPlayerContent(
    val scope: n_2,
    val extraFlag: Int,
    val onChanged: () -> Unit,
    val ref: f2.h_2,
    val onAction: (PlayWorkViewModel.PlayWorkState) -> Unit,
    val extra: Int,
    val state: PlayWorkViewModel.PlayWorkState,
    val liked: n1_2<Boolean>,
    val songAlpha: l3_2<Float>,
    val playing: n1_2<Boolean>,
    val count: n1_2<Int?>,
    val index: n1_2<Int?>,
    val controllerAlpha: l3_2<Float>,
    val progressValue: l3_2<Float>,
) : (m_2, Int) -> Unit {

    override fun invoke(composer: m_2, changed: Int) {
        // Takes the B() path only when changed masked with 0xb equals 2 and t() holds; e.g.
        // changed 2 qualifies, while 3 gives 1 and 10 gives 8, so both lay out.
        if (((changed and 0xb) xor 2) == 0 && composer.t()) {
            composer.B()
        } else {
            // Read before the refs are taken so the check at the end can tell whether this pass
            // changed the scope and call onChanged.
            val helpersHashCode: Int = scope.e()
            scope.g()
            // Refs are taken in a fixed order; swapping two of these lines swaps which element
            // each ref positions.
            val refs: n_2.b_2 = scope.k()
            val playerRef: f2.h_2 = refs.a()
            val positionRef: f2.h_2 = refs.b()
            val durationRef: f2.h_2 = refs.c()
            val progressRef: f2.h_2 = refs.d()
            val loadingRef: f2.h_2 = refs.e()
            val controllerRef: f2.h_2 = refs.f()
            val nameRef: f2.h_2 = refs.g()
            val listenCountRef: f2.h_2 = refs.h()
            val gradientRef: f2.h_2 = refs.i()
            // In inspection mode a placeholder image replaces the player and gift effect views
            if (!composer.I(i1_2.a())) {
                // The two branches open groups with different keys; every e() in this branch is
                // closed by an N(), and s() by O(), before the branch ends.
                composer.e(1793494133)
                val companion = androidx.compose.ui.e_2.a_5
                val playerModifier: androidx.compose.ui.e_2 = scope.i(companion, playerRef, FillParentConstraints)
                composer.e(733328855)
                val measurePolicy: i0_2 = androidx.compose.foundation.layout.d_2.h(r0.c_2.a.o(), false, composer, 0)
                composer.e(-1323940314)
                val compositeKeyHash: Int = j_2.a(composer, 0)
                val localMap: w_2 = composer.E()
                val nodeCompanion: l1.g_2.a_2 = l1.g_2.q0
                val constructor: () -> l1.g_2 = nodeCompanion.a()
                val skippableContent: (m2_2<l1.g_2>, m_2, Int) -> Unit = x_2.c(playerModifier)
                if (composer.w() !is g0.f_2<*>) {
                    j_2.c()
                }
                composer.s()
                if (composer.n()) {
                    composer.S(constructor)
                } else {
                    composer.G()
                }
                val updater: m_2 = q3_2.a(composer)
                q3_2.c(updater, measurePolicy, nodeCompanion.e())
                q3_2.c(updater, localMap, nodeCompanion.g())
                val setCompositeKeyHash = nodeCompanion.b()
                // Writes the key hash only when n() is true or the stored f() value differs from
                // compositeKeyHash.
                if (updater.n() || updater.f() != compositeKeyHash) {
                    updater.H(compositeKeyHash)
                    updater.A(compositeKeyHash, setCompositeKeyHash)
                }
                skippableContent(m2_2.a(m2_2.b(composer)), composer, 0)
                composer.e(2058660585)
                val boxScope: androidx.compose.foundation.layout.e_2 = androidx.compose.foundation.layout.e_2.a
                val playerViewModifier: androidx.compose.ui.e_2 =
                    androidx.compose.foundation.layout.m_2.f(companion, 0f, 1, null)
                val factory = TemplatePlayerFactory
                val onReset = TemplatePlayerDisposer
                val onRelease = TemplatePlayerReleaser
                // Recreates the binder only when liked changes or the slot holds the m_2.a.a()
                // marker, so passes reuse one update instance.
                composer.e(1157296644)
                val likedChanged: Boolean = composer.Q(liked)
                var update: Any? = composer.f()
                if (likedChanged || update == m_2.a.a()) {
                    update = TemplatePlayerBinder(liked)
                    composer.H(update)
                }
                composer.N()
                @Suppress("UNCHECKED_CAST")
                androidx.compose.ui.viewinterop.d_2.b(
                    factory, playerViewModifier, onReset, onRelease,
                    update as (TemplatePlayerView) -> Unit, composer, 3510, 0
                )
                // The gift field follows the player in the same container; both fill it, and it is
                // given no update callback.
                val giftFieldModifier: androidx.compose.ui.e_2 =
                    androidx.compose.foundation.layout.m_2.f(companion, 0f, 1, null)
                androidx.compose.ui.viewinterop.d_2.b(
                    WorkGiftPlayFieldFactory, giftFieldModifier, WorkGiftPlayFieldDisposer,
                    WorkGiftPlayFieldReleaser, null, composer, 3510, 16
                )
                composer.N()
                composer.O()
                composer.N()
                composer.N()
                composer.N()
            } else {
                composer.e(1793496187)
                val painter: z0.d_2 = placeholderPainter(composer, 0)
                val contentScale: j1.f_2 = j1.f_2.a.a()
                p.q_2.a(
                    painter, null, scope.i(androidx.compose.ui.e_2.a_5, playerRef, PreviewImageConstraints),
                    null, contentScale, 0f, null, composer, 24632, 104
                )
                composer.N()
            }
            val companion = androidx.compose.ui.e_2.a_5
            val gradientModifier: androidx.compose.ui.e_2 = androidx.compose.foundation.c_2.b(
                androidx.compose.foundation.layout.m_2.i(
                    androidx.compose.foundation.layout.m_2.h(companion, 0f, 1, null), d2.h_2.l(125)
                ),
                getGradientBrush(), null, 0f, 6, null
            )
            // Rebuilt only when ref changes, so the gradient's constraints follow the ref passed
            // in.
            composer.e(1157296644)
            val refChanged: Boolean = composer.Q(ref)
            var gradientConstraints: Any? = composer.f()
            if (refChanged || gradientConstraints == m_2.a.a()) {
                gradientConstraints = AnchorConstraints(ref)
                composer.H(gradientConstraints)
            }
            composer.N()
            @Suppress("UNCHECKED_CAST")
            androidx.compose.foundation.layout.d_2.a(
                scope.i(gradientModifier, gradientRef, gradientConstraints as (f2.g_2) -> Unit), composer, 0
            )
            val controllerModifier: androidx.compose.ui.e_2 =
                scope.i(t0.a_2.a(companion, getSongAlpha(songAlpha)), controllerRef, ControllerConstraints)
            // Threshold on the same alpha the bar is drawn with; at 0.69 the bar still shows
            // faintly but receives false.
            val controllerVisible: Boolean = getSongAlpha(songAlpha) >= 0.7f
            val likedValue: Boolean = isLiked(liked)
            // Each of the three callbacks is cached in its own slot and rebuilt only when onAction
            // changes.
            composer.e(1157296644)
            val actionChanged: Boolean = composer.Q(onAction)
            var valueChangeAction: Any? = composer.f()
            if (actionChanged || valueChangeAction == m_2.a.a()) {
                valueChangeAction = ControllerValueChangeAction(onAction)
                composer.H(valueChangeAction)
            }
            composer.N()
            @Suppress("UNCHECKED_CAST")
            val onValueChange = valueChangeAction as (Boolean) -> Unit
            composer.e(1157296644)
            val actionChanged1: Boolean = composer.Q(onAction)
            var primaryAction: Any? = composer.f()
            if (actionChanged1 || primaryAction == m_2.a.a()) {
                primaryAction = ControllerPrimaryAction(onAction)
                composer.H(primaryAction)
            }
            composer.N()
            @Suppress("UNCHECKED_CAST")
            val onPrimary = primaryAction as () -> Unit
            composer.e(1157296644)
            val actionChanged2: Boolean = composer.Q(onAction)
            var secondaryAction: Any? = composer.f()
            if (actionChanged2 || secondaryAction == m_2.a.a()) {
                secondaryAction = ControllerSecondaryAction(onAction)
                composer.H(secondaryAction)
            }
            composer.N()
            @Suppress("UNCHECKED_CAST")
            PlayerControlBar(
                controllerModifier, controllerVisible, likedValue, onValueChange, onPrimary,
                secondaryAction as () -> Unit, composer, 0, 0
            )
            composer.e(1793497570)
            // The indicator needs both playing and liked; either one false drops it, while its
            // group is still opened and closed.
            if (isPlaying(playing) && isLiked(liked)) {
                LoadingIndicator(
                    scope.i(
                        androidx.compose.foundation.layout.m_2.l(companion, d2.h_2.l(50)),
                        loadingRef,
                        LoadingIndicatorConstraints
                    ),
                    composer, 0, 0
                )
            }
            composer.N()
            val position: Int? = getCount(count)
            // Text is reformatted only when the position value changes; a null count still goes to
            // formatDuration.
            composer.e(1157296644)
            val positionChanged: Boolean = composer.Q(position)
            var positionText: Any? = composer.f()
            if (positionChanged || positionText == m_2.a.a()) {
                positionText = formatDuration(getCount(count))
                composer.H(positionText)
            }
            composer.N()
            val positionString = positionText as String
            val positionFontSize: Long = t_2.e(14)
            val colorCompanion: q1_2.a_2 = q1_2.b
            val positionColor: Long = colorCompanion.g()
            c0.i0_2.b(
                positionString,
                scope.i(t0.a_2.a(companion, getSongAlpha(songAlpha)), positionRef, PositionTextConstraints),
                positionColor, positionFontSize, null, null, null, 0L, null, null, 0L,
                0, false, 1, 0, null, null, composer, 3456, 3072, 122864
            )
            val duration: Int? = getIndex(index)
            // Same caching for the duration text, keyed on the index value.
            composer.e(1157296644)
            val durationChanged: Boolean = composer.Q(duration)
            var durationText: Any? = composer.f()
            if (durationChanged || durationText == m_2.a.a()) {
                durationText = formatDuration(getIndex(index))
                composer.H(durationText)
            }
            composer.N()
            val durationString = durationText as String
            val durationFontSize: Long = t_2.e(14)
            val durationColor: Long = colorCompanion.g()
            c0.i0_2.b(
                durationString,
                scope.i(t0.a_2.a(companion, getSongAlpha(songAlpha)), durationRef, DurationTextConstraints),
                durationColor, durationFontSize, null, null, null, 0L, null, null,
                0L, 0, false, 1, 0, null, null, composer, 3456, 3072, 122864
            )
            PlayProgressBar(
                scope.i(
                    androidx.compose.foundation.layout.m_2.i(
                        androidx.compose.foundation.layout.m_2.h(
                            t0.a_2.a(companion, getSongAlpha(songAlpha)), 0f, 1, null
                        ),
                        d2.h_2.l(4)
                    ),
                    progressRef,
                    ProgressBarConstraints
                ),
                0f, getProgressValue(controllerAlpha), composer, 48, 0
            )
            val work: WorkBean? = state.work
            // A missing work or name shows an empty string instead of failing.
            val name: String? = work?.name
            val nameText: String = name ?: ""
            val nameColor: Long = colorCompanion.g()
            val nameFontSize: Long = t_2.e(14)
            // Name and listen count fade with getInfoAlpha(progressValue), not the song alpha used
            // by the controls.
            c0.i0_2.b(
                nameText,
                scope.i(t0.a_2.a(companion, getInfoAlpha(progressValue)), nameRef, ConstrainToParentStartLambda),
                nameColor, nameFontSize, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131056
            )
            val listenCountModifier: androidx.compose.ui.e_2 =
                scope.i(t0.a_2.a(companion, getInfoAlpha(progressValue)), listenCountRef, ConstrainToParentEndLambda)
            val typeWork: WorkBean? = state.work
            // With no work loaded the type falls back to Song.
            val playableType: PlayableType =
                if (typeWork != null && typeWork.isMv()) PlayableType.Mv else PlayableType.Song
            val countWork: WorkBean? = state.work
            // Listen count defaults to 0 when there is no work.
            drawListenerNum(listenCountModifier, playableType, countWork?.listenCount ?: 0, composer, 0, 0)
            // References were recreated during this pass
            if (scope.e() != helpersHashCode) {
                onChanged()
            }
        }
    }
}
