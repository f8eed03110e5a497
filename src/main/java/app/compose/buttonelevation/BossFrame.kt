/*
 * Draws a compact translucent badge: a network avatar followed by content the caller supplies, all
 * in one row.
 */
package app.compose.buttonelevation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

/** The boss's round avatar in a dark rounded frame, with the content (the hp text) beside it. */
@Composable
fun BossFrame(
    modifier: Modifier = Modifier,
    avatarUrl: String?,
    content: @Composable () -> Unit,
) {
    // Clip comes before background, so the 40%-black fill takes the 15dp rounded shape. Padding
    // comes after background, so the fill also covers the padding.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(15.dp))
            .background(Color.Black.copy(alpha = 0.4f))
            .padding(horizontal = 8.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null avatarUrl is handed to Coil as the model as it is. Crop fills the 24dp circle
        // without stretching a non-square picture.
        AsyncImage(
            model = avatarUrl,
            contentDescription = null,
            modifier = Modifier.size(24.dp).clip(CircleShape),
            contentScale = ContentScale.Crop,
        )
        Spacer(modifier = Modifier.width(6.dp))
        // Centred vertically against the avatar by the row's alignment, after the 6dp gap.
        content()
    }
}
