// Stand-in for Compose animation-core's AnimationSpecKt under its shrunk name k_2: j is tween, k its $default form, d infiniteRepeatable's $default form (the start offset as its packed long).
package o

import androidx.compose.animation.core.AnimationConstants
import androidx.compose.animation.core.DurationBasedAnimationSpec
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.StartOffsetType
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween

open class k_2 {
    companion object {
        @JvmStatic
        fun <T> j(durationMillis: Int, delayMillis: Int, easing: Easing): TweenSpec<T> =
            tween(durationMillis, delayMillis, easing)

        /** tween; mask bit 1 takes the default duration, bit 2 no delay, bit 4 the default easing. */
        @JvmStatic
        fun <T> k(durationMillis: Int, delayMillis: Int, easing: Easing?, mask: Int, marker: Any?): TweenSpec<T> =
            tween(
                if (mask and 1 != 0) AnimationConstants.DefaultDurationMillis else durationMillis,
                if (mask and 2 != 0) 0 else delayMillis,
                if (mask and 4 != 0 || easing == null) FastOutSlowInEasing else easing,
            )

        /** Mask bit 2 takes the default repeat mode (Restart), bit 4 the default start offset (none). */
        @JvmStatic
        fun <T> d(
            animation: DurationBasedAnimationSpec<T>,
            repeatMode: RepeatMode?,
            initialStartOffset: Long,
            mask: Int,
            marker: Any?,
        ): InfiniteRepeatableSpec<T> = infiniteRepeatable(
            animation,
            if (mask and 2 != 0 || repeatMode == null) RepeatMode.Restart else repeatMode,
            if (mask and 4 != 0) StartOffset(0) else startOffset(initialStartOffset),
        )

        /** A StartOffset is its millis signed by its type: negative (or 0) delays, positive fast-forwards. */
        private fun startOffset(packed: Long) = StartOffset(
            kotlin.math.abs(packed).toInt(),
            if (packed > 0) StartOffsetType.FastForward else StartOffsetType.Delay,
        )
    }
}
