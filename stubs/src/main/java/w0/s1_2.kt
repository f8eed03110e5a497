// Stand-in for Compose UI's ColorKt under its shrunk name s1_2: c is Color(argb) (a Color is its long), g toArgb.
package w0

import androidx.compose.ui.graphics.toArgb

open class s1_2 {
    companion object {
        @JvmStatic fun c(argb: Long): Long = androidx.compose.ui.graphics.Color(argb).value.toLong()
        @JvmStatic fun g(color: Long): Int = q1_2.toReal(color).toArgb()
    }
}
