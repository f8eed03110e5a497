package widget

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.skiaPaint
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import org.jetbrains.skia.FilterBlurMode
import org.jetbrains.skia.MaskFilter

/**
 * A soft black shadow of [alpha] around the content's rounded rectangle ([borderRadius]), blurred
 * over [shadowRadius], drawn behind the content.
 */
fun Modifier.softShadow(
    alpha: Float = 0.1f,
    borderRadius: Dp = 0.dp,
    shadowRadius: Dp = 10.dp,
    color: Color = Color.Black,
): Modifier = drawBehind {
    drawIntoCanvas { canvas ->
        val paint = Paint().apply { this.color = color.copy(alpha = alpha) }
        // Compose here draws through Skia: the blur mask filter spreads the fill into the shadow.
        paint.skiaPaint.maskFilter = MaskFilter.makeBlur(FilterBlurMode.NORMAL, shadowRadius.toPx() / 2)
        canvas.drawRoundRect(
            0f, 0f, size.width, size.height,
            borderRadius.toPx(), borderRadius.toPx(), paint,
        )
    }
}

/**
 * [softShadow] in the form the decompiled Java composables call: the colour as its long and the
 * radii as dp values, in that order.
 */
fun softShadowOf(modifier: Modifier, color: Long, alpha: Float, borderRadius: Float, shadowRadius: Float): Modifier =
    modifier.softShadow(alpha, borderRadius.dp, shadowRadius.dp, Color(color.toULong()))
