// Stand-in for Compose material's CardKt under its shrunk name h0_2 in the renamed package app.compose.buttonelevation: a is Card (colours as their longs, the elevation a Dp as its float), its defaults taken by the mask the compiled caller passes.
package app.compose.buttonelevation

import androidx.compose.foundation.BorderStroke
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

open class h0_2 {
    companion object {
        @JvmStatic @Composable
        fun a(
            modifier: Modifier = Modifier,
            shape: Shape = MaterialTheme.shapes.medium,
            backgroundColor: Long = MaterialTheme.colors.surface.value.toLong(),
            contentColor: Long = contentColorFor(w0.q1_2.toReal(backgroundColor)).value.toLong(),
            border: BorderStroke? = null,
            elevation: Float = 1f,
            content: @Composable () -> Unit,
        ) = Card(
            modifier, shape, w0.q1_2.toReal(backgroundColor), w0.q1_2.toReal(contentColor), border, Dp(elevation), content,
        )
    }
}
