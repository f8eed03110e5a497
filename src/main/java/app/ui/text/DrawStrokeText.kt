package app.ui.text

import androidx.compose.foundation.layout.Box
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.TextStyle

/**
 * Kotlin form of StrokeText (StrokeTextKt.java) on the real TextStyle: a stroked copy of the text
 * in the outline colour, the plain text drawn over it.
 */
@Composable
fun drawStrokeText(
    text: String,
    style: TextStyle,
    modifier: Modifier = Modifier,
    strokeWidth: Float = 4f,
    color: Color = Color(0xFF272133),
) {
    Box(modifier = modifier) {
        Text(text = text, style = style.copy(color = color, drawStyle = Stroke(width = strokeWidth)))
        Text(text = text, style = style)
    }
}
