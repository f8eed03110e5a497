@file:JvmName("ColorForms")

package app.ktx

// The extension form Kotlin callers use; hands on to ColorUtils.withAlpha.
fun Int.withAlpha(alpha: Float): Int = ColorUtils.withAlpha(this, alpha)
