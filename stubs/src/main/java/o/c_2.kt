// Stand-in for Compose animation-core's AnimateAsStateKt under its shrunk name c_2: c is animateDpAsState (a Dp as its float in, its state as l3_2 of the shrunk Dp d2.h_2 out), its defaults taken by the mask the compiled caller passes.
package o

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.Dp
import g0.StateShim

open class c_2 {
    companion object {
        @JvmStatic @Composable
        fun c(
            targetValue: Float,
            animationSpec: AnimationSpec<Dp>? = null,
            label: String = "DpAnimation",
            finishedListener: Function1<Any?, Any?>? = null,
        ): g0.l3_2<d2.h_2> {
            val state = animateDpAsState(
                Dp(targetValue),
                animationSpec ?: spring(visibilityThreshold = Dp.VisibilityThreshold),
                label,
                finishedListener?.let { listener -> { dp: Dp -> listener(d2.h_2.h(dp.value)); Unit } },
            )
            return remember(state) { StateShim.of(derivedStateOf { d2.h_2.h(state.value.value) }) }
        }
    }
}
