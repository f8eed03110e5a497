package download

import app.material.uriToFile
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import net.ProgressCallback
import net.ProgressInfo
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.zip.ZipInputStream
import kotlin.coroutines.coroutineContext

/**
 * Downloads resources by url into a folder, under the file name the url's path gives
 * (uriToFile), on the downloader's pool, reporting progress to a ProgressCallback. A zip
 * resource is then unpacked into its folder (verifyFile).
 */
abstract class ResDownloader {

    open fun getName(): String = javaClass.simpleName

    /** The kind of resource this downloader keeps; 0 when it has no kind of its own. */
    open fun resType(): Int = 0

    /** The suffix of the resources' urls (".zip"), empty when any. */
    open fun fileSuffix(): String = ""

    open fun threadCount(): Int = 1

    private val defaultPool: ThreadPoolExecutor by lazy {
        ResExecutor(
            threadCount(), threadCount(), 30L, TimeUnit.SECONDS, LinkedBlockingQueue(),
            { r -> Thread(r, getName()).apply { isDaemon = true } },
            ThreadPoolExecutor.AbortPolicy()
        )
    }

    open fun pool(): ThreadPoolExecutor = defaultPool

    suspend fun downloadFile(url: String, dir: String, callback: ProgressCallback? = null): File? =
        download(url, dir, callback)

    /**
     * The downloaded file, or null when the request fails (the callback hears onError) or the
     * coroutine is cancelled (onCancel). An existing file of that name is downloaded again.
     */
    suspend fun download(url: String, dir: String, callback: ProgressCallback?): File? {
        val name = url.uriToFile() ?: return null
        return withContext(pool().asCoroutineDispatcher()) {
            val target = File(dir, name.path)
            val part = File(target.path + ".part")
            val info = ProgressInfo()
            var connection: HttpURLConnection? = null
            try {
                target.parentFile?.mkdirs()
                connection = URL(url).openConnection() as HttpURLConnection
                connection.connectTimeout = 15_000
                connection.readTimeout = 30_000
                if (connection.responseCode !in 200..299) {
                    throw java.io.IOException("HTTP ${connection.responseCode} for $url")
                }
                info.contentLength = connection.contentLengthLong
                connection.inputStream.use { input ->
                    FileOutputStream(part).use { output ->
                        val buffer = ByteArray(8192)
                        while (true) {
                            coroutineContext.ensureActive()
                            val read = input.read(buffer)
                            if (read < 0) break
                            output.write(buffer, 0, read)
                            ProgressInfo.update(info, read.toLong()) { callback?.onProgress(it) }
                        }
                    }
                }
                if (target.exists()) target.delete()
                if (!part.renameTo(target)) throw java.io.IOException("cannot move ${part.path}")
                callback?.onComplete(target, info)
                target
            } catch (e: kotlinx.coroutines.CancellationException) {
                part.delete()
                callback?.onCancel(info)
                throw e
            } catch (e: Exception) {
                e.printStackTrace()
                part.delete()
                callback?.onError(info)
                null
            } finally {
                connection?.disconnect()
            }
        }
    }

    /**
     * Unpacks the downloaded zip into destPath and deletes the zip; false when it is not a whole
     * zip (the half-unpacked folder is removed, the zip kept no longer).
     */
    fun verifyFile(zip: File, destPath: String): Boolean {
        val dest = File(destPath)
        val root = dest.canonicalPath + File.separator
        return try {
            var entries = 0
            ZipInputStream(zip.inputStream().buffered()).use { input ->
                while (true) {
                    val entry = input.nextEntry ?: break
                    val out = File(dest, entry.name)
                    if (!out.canonicalPath.startsWith(root)) throw java.io.IOException("bad entry ${entry.name}")
                    if (entry.isDirectory) {
                        out.mkdirs()
                    } else {
                        out.parentFile?.mkdirs()
                        FileOutputStream(out).use { input.copyTo(it) }
                    }
                    entries++
                }
            }
            if (entries == 0) throw java.io.IOException("empty zip ${zip.path}")
            zip.delete()
            true
        } catch (e: Exception) {
            e.printStackTrace()
            dest.deleteRecursively()
            zip.delete()
            false
        }
    }
}
