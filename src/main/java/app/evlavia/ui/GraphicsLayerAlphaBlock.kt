/*
 * Copies the alpha state into a graphics layer. The state is read inside the layer block, so alpha
 * changes update the layer without recomposition.
 */
package app.evlavia.ui

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

internal class GraphicsLayerAlphaBlock(
    private val alpha: State<Float>
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        scope.applyAlpha()
    }

    fun GraphicsLayerScope.applyAlpha() {
        this.alpha = this@GraphicsLayerAlphaBlock.alpha.value
    }
}
