// Stand-in for Compose animation's AnimatedContentKt under its shrunk name b_2: a is AnimatedContent (its scopes and transforms in their shrunk types), d SizeTransform's $default form, f `with` (togetherWith).
package n

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntSize
import g0.ComposerShim

open class b_2 {
    companion object {
        /**
         * AnimatedContent: the transitionSpec gets the real scope as f_2 and hands back its o_2's
         * transform; the content gets the real scope as d_2 and the composer as g0.Composer.
         */
        @JvmStatic
        @Composable
        fun <S> a(
            targetState: S,
            modifier: Modifier? = Modifier,
            transitionSpec: Function1<f_2<S>, o_2>,
            contentAlignment: Alignment? = Alignment.TopStart,
            label: String? = "AnimatedContent",
            contentKey: Function1<S, Any?>? = null,
            content: Function4<d_2, S, g0.Composer, Int, Unit>,
        ) {
            AnimatedContent(
                targetState,
                modifier ?: Modifier,
                transitionSpec = { transitionSpec(f_2.of(this)).real },
                contentAlignment = contentAlignment ?: Alignment.TopStart,
                label = label ?: "AnimatedContent",
                contentKey = { state -> if (contentKey != null) contentKey(state) else state },
            ) { state ->
                content(d_2.of(this), state, ComposerShim.of(currentComposer), 0)
            }
        }

        /** SizeTransform; mask bit 1 takes the default clip (true), bit 2 the default size spec. */
        @JvmStatic
        fun d(
            clip: Boolean,
            sizeAnimationSpec: Function2<IntSize, IntSize, FiniteAnimationSpec<IntSize>>?,
            mask: Int,
            marker: Any?,
        ): SizeTransform {
            val realClip = if (mask and 1 != 0) true else clip
            return if (mask and 2 != 0 || sizeAnimationSpec == null) SizeTransform(realClip)
            else SizeTransform(realClip) { initial, target -> sizeAnimationSpec(initial, target) }
        }

        /** with (now togetherWith): the enter and exit as one transform. */
        @JvmStatic
        fun f(enter: EnterTransition, exit: ExitTransition): o_2 = o_2(enter.real togetherWith exit.real)
    }
}
