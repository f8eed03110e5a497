@file:JvmName("UriForms")

package app.material

import java.io.File

/** The extension forms Kotlin callers use of UriUtilsKt's helpers. */
fun String.uriToCacheKey(): String? = UriUtilsKt.uriToCacheKey(this)

fun String.uriToFile(): File? = UriUtilsKt.uriToFile(this)
