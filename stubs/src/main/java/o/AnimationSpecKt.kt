// Stand-in for Compose animation-core's AnimationSpecKt under the shrunk package name o: d is infiniteRepeatable with its defaults (restart, no start offset), which Java cannot call by its mangled name.
package o

import androidx.compose.animation.core.DurationBasedAnimationSpec
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.StartOffsetType
import androidx.compose.animation.core.infiniteRepeatable
import kotlin.math.abs

class AnimationSpecKt private constructor() {
    companion object {
        /** infiniteRepeatable(animation, repeatMode, initialStartOffset); mask bit 2 defaults the mode, bit 4 the offset (a StartOffset is its packed long: millis, negative for a delay). */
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
            if (mask and 4 != 0) StartOffset(0)
            else StartOffset(abs(initialStartOffset).toInt(), if (initialStartOffset < 0) StartOffsetType.Delay else StartOffsetType.FastForward),
        )
    }
}
