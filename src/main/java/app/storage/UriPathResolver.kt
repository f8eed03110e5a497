package app.storage

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore

/**
 * The file path behind a Uri: a file Uri's own path, a content Uri's media data column, or null
 * when the provider gives none.
 */
object UriPathResolver {

    @JvmStatic
    fun getPath(context: Context, uri: Uri?): String? {
        uri ?: return null
        return when (uri.scheme) {
            null, ContentResolver.SCHEME_FILE -> uri.path
            ContentResolver.SCHEME_CONTENT -> runCatching {
                context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)
                    ?.use { c -> if (c.moveToFirst()) c.getString(0) else null }
            }.getOrNull()
            else -> null
        }
    }
}
