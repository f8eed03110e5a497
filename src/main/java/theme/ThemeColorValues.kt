@file:JvmName("ThemeColorValues")

package theme

import androidx.compose.ui.graphics.Color

// The theme colors composables name directly, taken from the app's Colors: body text in the dark
// color, tip bubbles on the primary color.
val TextColor: Color = Color(Colors.INSTANCE.colorDark.toULong())

val TipBackgroundColor: Color = Color(Colors.INSTANCE.colorPrimary.toULong())
