package modifiers

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

/**
 * Clips the content to corners rounded by [radius] dp: all four, or only the top two when [topOnly].
 */
fun Modifier.roundedCorner(radius: Float, topOnly: Boolean): Modifier =
    clip(if (topOnly) RoundedCornerShape(topStart = radius.dp, topEnd = radius.dp) else RoundedCornerShape(radius.dp))
