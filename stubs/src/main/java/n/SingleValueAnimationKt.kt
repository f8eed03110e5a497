// Stand-in for Compose animation's SingleValueAnimationKt under the shrunk package name n: a is animateColorAsState (a Color as its long), read as a state of w0.Color.
package n

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color

class SingleValueAnimationKt {
    companion object {
        @JvmStatic
        @Composable
        fun a(
            targetValue: Long,
            animationSpec: AnimationSpec<Color>? = null,
            label: String = "ColorAnimation",
            finishedListener: ((Color) -> Unit)? = null
        ): g0.State<w0.Color> {
            val real = animateColorAsState(w0.q1_2.toReal(targetValue), animationSpec ?: spring(), label, finishedListener)
            return remember(real) {
                object : g0.State<w0.Color> {
                    override val value: w0.Color get() = w0.Color(real.value.value.toLong())
                }
            }
        }
    }
}
