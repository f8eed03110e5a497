@file:JvmName("UriUtilsForms")

package app.material

import java.io.File

/** The Kotlin call forms (`url.uriToCacheKey()`) over the UriUtilsKt facade. */
fun String.uriToCacheKey(): String? = UriUtilsKt.uriToCacheKey(this)

fun String.uriToFile(): File? = UriUtilsKt.uriToFile(this)
