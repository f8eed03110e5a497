/*
 * Copies the current value of an Animatable into a graphics layer's alpha, so it can serve as a
 * graphicsLayer block that follows the animation.
 */
package app.evlavia.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * 显式 GraphicsLayerScope block：将 alpha 动画的当前值设为图层透明度。
 */
internal class AlphaLayerBlock(
    private val alpha: Animatable<Float, AnimationVector1D>,
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        // The value is read when the layer block runs, so each new animation frame changes opacity
        // in the layer.
        graphicsLayer.alpha = alpha.value
    }
}
