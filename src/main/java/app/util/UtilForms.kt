@file:JvmName("UtilForms")

package app.util

// The forms Kotlin callers use on StringHelper and DateUtil; each hands on to them.

fun format(format: String, vararg args: Any?): String = StringHelper.formatLocale(format, *args)

fun String.formatLocale(vararg args: Any?): String = StringHelper.formatLocale(this, *args)

fun String?.gbkLength(): Int = StringHelper.getGbkByteLength(this)

fun Long.formatDuration(capDay: Boolean, forceHours: Boolean): String = DateUtil.formatDuration(this, capDay, forceHours)
