// Stand-in for Compose animation's AnimationModifierKt under its shrunk package n: b is animateContentSize$default.
package n

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntSize

/** animateContentSize with Kotlin's default mask: bit 1 takes the default spec, bit 2 no listener. */
fun b(
    modifier: Modifier,
    animationSpec: FiniteAnimationSpec<IntSize>?,
    finishedListener: ((IntSize, IntSize) -> Unit)?,
    mask: Int,
    marker: Any?,
): Modifier {
    val listener = if (mask and 2 != 0) null else finishedListener
    return if (mask and 1 != 0 || animationSpec == null) {
        modifier.animateContentSize(finishedListener = listener)
    } else {
        modifier.animateContentSize(animationSpec, listener)
    }
}
