@file:JvmName("StringForms")

package app.common

// The Kotlin forms of StringUtilsKt.parseIdList that the room's Kotlin callers use.
fun String.parseIdList(): List<Int> = StringUtilsKt.parseIdList(this)

@JvmName("parseIdListOf")
fun parseIdList(text: String): List<Int> = StringUtilsKt.parseIdList(text)
