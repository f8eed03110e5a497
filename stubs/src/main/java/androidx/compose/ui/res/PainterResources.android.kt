// Stand-in for Compose for Android's painterResource: the Android drawable, drawn once into a bitmap painter.
package androidx.compose.ui.res

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.toComposeImageBitmap
import androidx.compose.ui.platform.LocalContext
import org.jetbrains.skia.ColorAlphaType
import org.jetbrains.skia.Image
import org.jetbrains.skia.ImageInfo

@Composable
fun painterResource(id: Int): Painter {
    val context = LocalContext.current
    return remember(id, context) {
        val drawable = context.getDrawable(id) ?: error("no drawable $id")
        // Any drawable is rasterised at its intrinsic size; Android's gives a vector painter for
        // vector XML and throws for other non-bitmap drawables.
        val w = drawable.intrinsicWidth.coerceAtLeast(1)
        val h = drawable.intrinsicHeight.coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        drawable.setBounds(0, 0, w, h)
        drawable.draw(Canvas(bitmap))
        val colors = IntArray(w * h)
        bitmap.getPixels(colors, 0, w, 0, 0, w, h)
        val bytes = ByteArray(w * h * 4)
        for (i in colors.indices) { // ARGB ints to BGRA bytes (N32)
            val c = colors[i]
            bytes[i * 4] = c.toByte(); bytes[i * 4 + 1] = (c shr 8).toByte()
            bytes[i * 4 + 2] = (c shr 16).toByte(); bytes[i * 4 + 3] = (c shr 24).toByte()
        }
        val image = Image.makeRaster(ImageInfo.makeN32(w, h, ColorAlphaType.UNPREMUL), bytes, w * 4)
        BitmapPainter(image.toComposeImageBitmap())
    }
}
