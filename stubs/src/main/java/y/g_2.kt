// Stand-in for Compose foundation's RoundedCornerShapeKt under its shrunk name g_2: a (percent), d (four percents, $default), e (dp), g (four corners, $default) are RoundedCornerShape, h CircleShape.
package y

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp

open class g_2 {
    companion object {
        @JvmStatic fun a(percent: Int): RoundedCornerShape = RoundedCornerShape(percent)
        @JvmStatic fun e(size: Float): RoundedCornerShape = RoundedCornerShape(Dp(size))

        @JvmStatic fun g(topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float, mask: Int, o: Any?): RoundedCornerShape =
            RoundedCornerShape(
                Dp(if (mask and 1 != 0) 0f else topStart), Dp(if (mask and 2 != 0) 0f else topEnd),
                Dp(if (mask and 4 != 0) 0f else bottomEnd), Dp(if (mask and 8 != 0) 0f else bottomStart),
            )

        @JvmStatic fun d(topStart: Int, topEnd: Int, bottomEnd: Int, bottomStart: Int, mask: Int, o: Any?): RoundedCornerShape =
            RoundedCornerShape(
                if (mask and 1 != 0) 0 else topStart, if (mask and 2 != 0) 0 else topEnd,
                if (mask and 4 != 0) 0 else bottomEnd, if (mask and 8 != 0) 0 else bottomStart,
            )

        @JvmStatic fun h(): RoundedCornerShape = CircleShape
    }
}
