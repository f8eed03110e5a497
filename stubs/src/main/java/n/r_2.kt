// Stand-in for Compose animation's EnterExitTransitionKt under its shrunk name r_2: C slideInVertically, F slideOutVertically, r fadeIn's and t fadeOut's $default forms.
package n

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.ui.unit.IntOffset

open class r_2 {
    companion object {
        @JvmStatic
        fun C(animationSpec: FiniteAnimationSpec<IntOffset>, initialOffsetY: Function1<Int, Int>): EnterTransition =
            EnterTransition(slideInVertically(animationSpec, initialOffsetY))

        @JvmStatic
        fun F(animationSpec: FiniteAnimationSpec<IntOffset>, targetOffsetY: Function1<Int, Int>): ExitTransition =
            ExitTransition(slideOutVertically(animationSpec, targetOffsetY))

        /** fadeIn; mask bit 1 takes the default spec (a spring), bit 2 the default start alpha (0). */
        @JvmStatic
        fun r(animationSpec: FiniteAnimationSpec<Float>?, initialAlpha: Float, mask: Int, marker: Any?): EnterTransition =
            EnterTransition(
                fadeIn(
                    if (mask and 1 != 0 || animationSpec == null) spring(stiffness = Spring.StiffnessMediumLow) else animationSpec,
                    if (mask and 2 != 0) 0f else initialAlpha,
                )
            )

        /** fadeOut; mask bit 1 takes the default spec (a spring), bit 2 the default end alpha (0). */
        @JvmStatic
        fun t(animationSpec: FiniteAnimationSpec<Float>?, targetAlpha: Float, mask: Int, marker: Any?): ExitTransition =
            ExitTransition(
                fadeOut(
                    if (mask and 1 != 0 || animationSpec == null) spring(stiffness = Spring.StiffnessMediumLow) else animationSpec,
                    if (mask and 2 != 0) 0f else targetAlpha,
                )
            )
    }
}
