@file:JvmName("AutoSizeText")

package widget

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * Text that starts at the style's font size and, while it does not fit in [maxLines], is laid out
 * again 1 sp smaller, down to [minFontSize]; below that it is cut with an ellipsis.
 */
@JvmName("autoSizeText")
@Composable
fun AutoSizeText(modifier: Modifier, text: String, style: TextStyle, minFontSize: TextUnit, maxLines: Int = 1) {
    var fontSize by remember(text, style) { mutableStateOf(style.fontSize) }
    Text(
        text = text,
        modifier = modifier,
        style = style.copy(fontSize = fontSize),
        maxLines = maxLines,
        overflow = TextOverflow.Ellipsis,
        onTextLayout = { result ->
            if (result.hasVisualOverflow && fontSize.isSp && fontSize.value - 1f >= minFontSize.value) {
                fontSize = (fontSize.value - 1f).sp
            }
        },
    )
}
