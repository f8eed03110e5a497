// Stand-in for Compose animation's CrossfadeKt under its shrunk name p_2: a is Crossfade(targetState, modifier, animationSpec, label, content).
package n

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object p_2 {
    @JvmStatic
    @Composable
    fun <T> a(
        targetState: T,
        modifier: Modifier? = Modifier,
        animationSpec: FiniteAnimationSpec<Float>? = null,
        label: String? = "Crossfade",
        content: @Composable (T) -> Unit,
    ) = Crossfade(targetState, modifier ?: Modifier, animationSpec ?: tween(), label ?: "Crossfade", content)
}
