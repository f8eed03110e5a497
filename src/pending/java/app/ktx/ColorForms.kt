@file:JvmName("ColorForms")

package app.ktx

// The extension form Kotlin callers use over the decompiled ColorUtils facade.

fun Int.withAlpha(alpha: Float): Int = ColorUtils.withAlpha(this, alpha)
