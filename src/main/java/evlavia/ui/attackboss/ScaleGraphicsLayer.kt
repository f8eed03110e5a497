/*
 * Copies the Animatable's current value to both scale axes of a graphics layer, so width and
 * height always grow or shrink together.
 */
package evlavia.ui.attackboss

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.graphics.GraphicsLayerScope

class ScaleGraphicsLayer(private val scale: Animatable<Float, AnimationVector1D>) {

    fun applyScale(graphicsLayer: GraphicsLayerScope) {
        graphicsLayer.scaleX = scale.value
        graphicsLayer.scaleY = scale.value
    }

}
