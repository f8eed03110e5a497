package evlavia.ui.attackboss

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

/**
 * A weapon's picture from its url; hidden until isVisible, scaled and faded by the values the
 * lambdas give when drawn (so running animations redraw it without recomposing).
 */
@Composable
fun weaponImage(
    modifier: Modifier = Modifier,
    weaponData: Weapon,
    isVisible: Boolean = true,
    scale: () -> Float = { 1f },
    alpha: () -> Float = { 1f },
) {
    if (!isVisible) return
    AsyncImage(
        model = weaponData.weaponUrl,
        contentDescription = weaponData.name,
        modifier = modifier.graphicsLayer {
            scaleX = scale()
            scaleY = scale()
            this.alpha = alpha()
        },
        contentScale = ContentScale.Fit,
    )
}
