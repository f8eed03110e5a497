/*
 * Draws the result card: the painter from the image lambda stretched over the box and, only for a
 * non-empty title, white centered text on top of it.
 */
package evlavia.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The boss result card's background picture, with its title (when given) across the top. */
@Composable
fun BossResultBackground(
    modifier: Modifier = Modifier,
    title: String? = null,
    image: @Composable () -> Painter,
) {
    Box(modifier = modifier) {
        // FillBounds stretches the picture to the box without keeping its aspect ratio, so the
        // caller's modifier sets the card's shape.
        Image(
            painter = image(),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds,
        )
        // Null and empty titles both skip the text, leaving the picture alone.
        if (!title.isNullOrEmpty()) {
            // Declared after the image so it draws above it, 88dp below the top edge with 24dp
            // side margins.
            Text(
                text = title,
                modifier = Modifier.align(Alignment.TopCenter).padding(top = 88.dp, start = 24.dp, end = 24.dp),
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
            )
        }
    }
}
