package widget

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** The shade laid over the bottom of a cover so the white controls on it stay readable. */
val BottomShadowBrush: Brush = Brush.verticalGradient(listOf(Color.Transparent, Color.Black.copy(alpha = 0.5f)))
