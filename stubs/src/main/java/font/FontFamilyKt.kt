// Stands for Compose's androidx.compose.ui.text.font.FontFamilyKt under the renamed package "font": a = FontFamily(vararg fonts).
@file:JvmName("FontFamilyKt")

package font

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily

fun a(vararg fonts: Font): FontFamily = FontFamily(*fonts)
