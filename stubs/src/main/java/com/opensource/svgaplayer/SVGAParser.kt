// Stand-in for the SVGA player's SVGAParser: reads SVGA 2.x movies from assets, streams or URLs on a worker thread and hands the result to the completion on the main thread; only this machine's URLs are fetched (loopback http(s), file:, content:), others fail as unreachable.
package com.opensource.svgaplayer

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FilterInputStream
import java.io.IOException
import java.io.InputStream
import java.net.InetAddress
import java.net.URL
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.ThreadPoolExecutor

class SVGAParser(context: Context?) {
    interface ParseCompletion {
        fun onComplete(videoItem: SVGAVideoEntity)

        fun onError()
    }

    interface PlayCallback {
        fun onPlay(file: List<File>)
    }

    companion object {
        private val shared = SVGAParser(null)
        private var executor: Executor = Executors.newCachedThreadPool()

        @JvmStatic
        fun shareParser(): SVGAParser = shared

        @JvmStatic
        fun setThreadPoolExecutor(threadPoolExecutor: ThreadPoolExecutor) {
            executor = threadPoolExecutor
        }

        private fun isThisMachine(host: String?): Boolean {
            if (host == null) return false
            if (host.equals("localhost", ignoreCase = true)) return true
            if (!host.matches(Regex("[0-9.]+|\\[?[0-9a-fA-F:]+]?"))) return false
            return try {
                InetAddress.getByName(host.trim('[', ']')).isLoopbackAddress
            } catch (e: IOException) {
                false
            }
        }
    }

    private val main = Handler(Looper.getMainLooper())
    private var context: Context? = context?.applicationContext ?: context

    fun init(context: Context) {
        this.context = context.applicationContext ?: context
    }

    private fun decode(name: String, completion: ParseCompletion?, open: () -> InputStream) {
        executor.execute {
            val entity = try {
                open().use { input ->
                    val out = ByteArrayOutputStream()
                    input.copyTo(out)
                    SVGAVideoEntity.decode(out.toByteArray())
                }
            } catch (e: IOException) {
                Log.w("SVGAParser", "cannot read $name: ${e.message}")
                null
            } catch (e: RuntimeException) {
                Log.w("SVGAParser", "cannot read $name: ${e.message}")
                null
            }
            main.post {
                if (entity != null) completion?.onComplete(entity) else completion?.onError()
            }
        }
    }

    /**
     * playCallback is ignored here; the SVGA player uses it to hand over the movie's audio files.
     */
    @JvmOverloads
    fun decodeFromAssets(name: String, callback: ParseCompletion?, playCallback: PlayCallback? = null) {
        decode(name, callback) {
            val ctx = context ?: throw IOException("parser has no context")
            ctx.assets.open(name)
        }
    }

    fun decodeFromInputStream(
        inputStream: InputStream,
        cacheKey: String,
        callback: ParseCompletion?,
        closeInputStream: Boolean,
        playCallback: PlayCallback?,
        alias: String?
    ) {
        // cacheKey only names the stream in log messages and nothing is cached, unlike the SVGA
        // player, which caches movies under that key.
        decode(alias ?: cacheKey, callback) {
            if (closeInputStream) inputStream else object : FilterInputStream(inputStream) {
                override fun close() {}
            }
        }
    }

    fun decodeFromURL(url: URL, callback: ParseCompletion?, playCallback: PlayCallback?) {
        decode(url.toString(), callback) {
            when {
                url.protocol == "file" -> url.openStream()
                url.protocol == "content" && context != null ->
                    context!!.contentResolver.openInputStream(Uri.parse(url.toString())) ?: throw IOException("cannot open $url")
                (url.protocol == "http" || url.protocol == "https") && isThisMachine(url.host) -> url.openStream()
                else -> throw IOException("not reachable from here: $url")
            }
        }
    }
}
