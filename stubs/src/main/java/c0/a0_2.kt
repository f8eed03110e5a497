// Stand-in for Compose material's MaterialThemeKt under its shrunk name a0_2: a is MaterialTheme(colors, typography, shapes, content).
package c0

import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Shapes
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable

class a0_2 private constructor() {
    companion object {
        @JvmStatic
        @Composable
        fun a(
            colors: Colors? = null,
            typography: Typography? = null,
            shapes: Shapes? = null,
            content: @Composable () -> Unit,
        ) = MaterialTheme(
            colors ?: MaterialTheme.colors,
            typography ?: MaterialTheme.typography,
            shapes ?: MaterialTheme.shapes,
            content,
        )
    }
}
