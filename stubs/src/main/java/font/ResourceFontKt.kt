// Stands for Compose's Android ResourceFont (Font(resId, weight, style, loadingStrategy)) under the renamed package "font": b is its $default form; the font's bytes are read from the app's resource when first used.
@file:JvmName("ResourceFontKt")

package font

import android.app.ActivityThread
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

fun b(resId: Int, weight: FontWeight?, style: Int, loadingStrategy: Int, mask: Int, marker: Any?): Font {
    val fontWeight = if (mask and 2 != 0 || weight == null) FontWeight.Normal else weight
    val fontStyle = if (mask and 4 != 0) FontStyle.Normal else FontStyle(style)
    return androidx.compose.ui.text.platform.Font("android-res-$resId", {
        ActivityThread.currentApplication().resources.openRawResource(resId).use { it.readBytes() }
    }, fontWeight, fontStyle)
}
