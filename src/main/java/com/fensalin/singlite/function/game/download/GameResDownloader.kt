/*
 * Resolves a game resource URI to a local zip file under the game resource path. It reuses a file
 * that is already there, or else downloads it and verifies it. GameResDownloader plugs into
 * ResDownloader by supplying a shared pool, a name, a thread count and a suffix. getGameResFile
 * checks the suffix and derives the output path and the optional crc path. When a crc file or a
 * fresh download is involved, it returns the output only after verifyFile passes.
 */
package com.fensalin.singlite.function.game.download

import app.material.uriToCacheKey
import app.material.uriToFile
import com.fensalin.singlite.deprecate.utils.FileUtil
import download.ResDownloader
import net.ProgressCallback
import download.ResExecutor
import java.io.File
import java.util.Locale
import java.util.concurrent.Executors
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class GameResDownloader : ResDownloader() {
    companion object {
        /**
         * One lazily built single-thread pool with a priority queue, shared by every instance
         * through pool(); AbortPolicy throws when a task is rejected.
         */
        val executor: ResExecutor by lazy {
            ResExecutor(
                1,
                1,
                0L,
                TimeUnit.MILLISECONDS,
                PriorityBlockingQueue(),
                Executors.defaultThreadFactory(),
                ThreadPoolExecutor.AbortPolicy()
            )
        }
    }

    override fun pool(): ThreadPoolExecutor {
        return executor
    }

    override fun getName(): String {
        return "GameResDownloader"
    }

    override fun threadCount(): Int {
        return 2
    }

    override fun fileSuffix(): String {
        return ".zip"
    }

    suspend fun getGameResFile(uri: String, progress: ProgressCallback): File? {
        val uriPath = uri.lowercase(Locale.US)
        // The check runs on a lowercased copy, so "a.ZIP" passes, while the path lookups below use
        // the original uri.
        if (!uriPath.endsWith(fileSuffix())) return null
        val objectPath = uri.uriToCacheKey()
        val crcFile = if (uri.uriToFile() == null) null else File(FileUtil.gameResPath() + uri.uriToFile())

        if (objectPath.isNullOrEmpty()) return null
        val outputFile = File(FileUtil.gameResPath() + objectPath)

        // An output file that already exists with no crc file beside it is returned without
        // verification.
        if (outputFile.exists() && (crcFile == null || !crcFile.exists())) return outputFile
        // An existing crc file is used in place of a download.
        val localFile = when {
            (crcFile != null && crcFile.exists()) -> crcFile
            else -> {
                val downloaded = downloadFile(uri, FileUtil.gameResPath(), progress)
                if (downloaded == null || !downloaded.exists()) return null
                downloaded
            }
        }

        if (!verifyFile(localFile, outputFile.path)) return null

        return outputFile
    }
}
