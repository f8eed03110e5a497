// Stand-in for Compose animation-core's InfiniteTransitionKt under its shrunk name n0_2: e is rememberInfiniteTransition, b animateFloat (its state as l3_2).
package o

import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.runtime.Composable
import g0.StateShim

open class n0_2 {
    companion object {
        @JvmStatic @Composable
        fun e(label: String = "InfiniteTransition"): InfiniteTransition = rememberInfiniteTransition(label)

        @JvmStatic @Composable
        fun b(
            transition: InfiniteTransition,
            initialValue: Float,
            targetValue: Float,
            animationSpec: InfiniteRepeatableSpec<Float>,
            label: String = "FloatAnimation",
        ): g0.l3_2<Float> = StateShim.of(transition.animateFloat(initialValue, targetValue, animationSpec, label))
    }
}
