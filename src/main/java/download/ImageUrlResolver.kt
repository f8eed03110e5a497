package download

import android.os.Looper
import com.fensalin.singlite.deprecate.utils.FileUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.net.URL

/**
 * Keeps remote images (chat bubble skins and previews) as files under the chat bubble folder.
 * A url maps to one file name, so a fetched image is found again by its url.
 */
class ImageUrlResolver {

    /** Where the file for this url is kept, whether or not it was fetched yet; null for no url. */
    fun localPath(url: String?): String? {
        if (url.isNullOrEmpty()) return null
        val name = url.substringAfterLast('/').substringBefore('?').ifEmpty { "image" }
        return File(FileUtil.chatBubblePath(), "${url.hashCode().toUInt()}_$name").path
    }

    /** The local path when the url's file is already here, else null (nothing is fetched). */
    fun resolveLocal(url: String?): String? {
        val path = localPath(url) ?: return null
        return if (File(path).isFile) path else null
    }

    /** Fetches the url's file when it is missing; the url itself once its file is here, else null. */
    suspend fun resolveUrl(url: String?): String? = withContext(Dispatchers.IO) {
        if (fetch(url) != null) url else null
    }

    private fun fetch(url: String?): String? {
        resolveLocal(url)?.let { return it }
        val path = localPath(url) ?: return null
        return try {
            val file = File(path)
            file.parentFile?.mkdirs()
            val part = File("$path.part")
            URL(url).openStream().use { input -> part.outputStream().use { input.copyTo(it) } }
            if (part.renameTo(file)) path else null
        } catch (e: Exception) {
            null
        }
    }

    companion object {
        @JvmStatic
        val instance: ImageUrlResolver by lazy { ImageUrlResolver() }

        @JvmStatic
        fun getLocalPath(url: String?): String? = instance.resolveLocal(url)

        /**
         * The local path of the url's file. Off the main thread a missing file is fetched first;
         * on the main thread only what is already here resolves.
         */
        @JvmStatic
        fun resolve(url: String?): String? =
            if (Looper.myLooper() == Looper.getMainLooper()) instance.resolveLocal(url) else instance.fetch(url)
    }
}
