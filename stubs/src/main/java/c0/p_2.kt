// Stand-in for Compose material's DividerKt under its shrunk name p_2: a is Divider (the colour as its long, thickness and start indent as dp floats), its defaults taken by the mask the compiled caller passes.
package c0

import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

open class p_2 {
    companion object {
        @JvmStatic @Composable
        fun a(
            modifier: Modifier = Modifier,
            color: Long = MaterialTheme.colors.onSurface.copy(alpha = 0.12f).value.toLong(),
            thickness: Float = 1f,
            startIndent: Float = 0f,
        ) = Divider(modifier, w0.q1_2.toReal(color), Dp(thickness), Dp(startIndent))
    }
}
