@file:JvmName("ColorForms")

package app.ktx

// The extension form Kotlin callers use on ColorUtils.withAlpha; hands on to it.

fun Int.withAlpha(alpha: Float): Int = ColorUtils.withAlpha(this, alpha)
