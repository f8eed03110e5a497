/*
 * Two tests drive a song download against the local server. Each signs in with the device, fetches
 * the info of song 2, registers free storage, starts the download and waits for the listener to
 * report an item whose sampleRate is not 2. Each wait pumps the main looper in 100 ms steps and
 * also sleeps in real time, so posted main-thread work and work on other threads both advance. The
 * first test checks the progress values and file sizes. The second leaves a partial temp file
 * behind and checks the accompaniment still ends at full length. Both tests use the same
 * accompaniment directory.
 */
package app.download

import android.os.Environment
import android.os.Looper
import app.build.UrlConfig
import app.eventbus.OnUpdateListener
import app.login.repo.LoginRepository
import app.music.Song
import com.fensalin.singlite.App
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import java.io.File
import java.time.Duration

/** A song's info comes from the server, then its lyric, guide and accompaniment download in turn with progress. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class SongDownloadTest {

    @Test
    fun songDownloadsWithProgress() {
        server.AppServer.start()
        val app = RuntimeEnvironment.getApplication()
        start.StartApp.pointAtServer()
        start.AppStart.host(app)
        val looper = shadowOf(Looper.getMainLooper())
        LoginRepository.getInstance().loginWithDevice(false)
        // The bound scales with start.AppStart.BUSY. Each pass idles 100 ms of looper time and
        // sleeps 20 ms of real time, and the loop leaves as soon as App.isLogin() is true.
        for (i in 0 until 100 * start.AppStart.BUSY) {
            if (App.isLogin()) break
            looper.idleFor(Duration.ofMillis(100)); Thread.sleep(20)
        }

        var song: Song? = null
        // The result is cast with as?, so a result that is not a Song leaves song null. The loop
        // then runs to its bound, and song!! below throws.
        MusicInfoLoader.fetchMusicInfo(2, false, 0) { song = it as? Song }
        for (i in 0 until 100 * start.AppStart.BUSY) {
            if (song != null) break
            looper.idleFor(Duration.ofMillis(100)); Thread.sleep(20)
        }
        assertEquals("River Road", song!!.title)

        // The device has room for the accompaniment (the downloader checks the free space first).
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // The storage root gets 1 shl 20 (1,048,576) blocks, with 1 shl 19 (524,288) free and
        // 524,288 available.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1 shl 20, 1 shl 19, 1 shl 19)
        val progress = mutableListOf<Int>()
        var done: Song? = null
        DownloadManager.getInstance().addListener(object : OnUpdateListener {
            // Items with sampleRate 2 are ignored, so done is set only by an item with another
            // value, and the assertion below requires that value to be 1.
            override fun onItemLoaded(item: Song, isVariable: Boolean) { if (item.sampleRate != 2) done = item }
            // Only the total argument is kept. The checks below expect the last value to be 100
            // and the first to be below 100, so at least one earlier report must come before
            // completion.
            override fun onProgress(loaded: Int, total: Int) { progress += total }
        })
        DownloadManager.getInstance().startDownload(song, "songbook")
        // A fixed bound of 300 passes, about 30 seconds of looper time, which does not depend on
        // BUSY.
        for (i in 0 until 300) {
            if (done != null) break
            looper.idleFor(Duration.ofMillis(100)); Thread.sleep(20)
        }
        // On a mismatch, the failure message prints the server's record of requests. If nothing
        // finished, done!! throws before the comparison.
        assertEquals(server.AppServer.asked().toString(), 1, done!!.sampleRate)
        assertEquals(100, progress.last())
        assertTrue(progress.first() < 100)
        val accompany = File(UrlConfig.accompanyDirPath, "2.hsing")
        // 44 + 16000 × 20 = 320,044, the exact length the finished accompaniment must have.
        assertEquals(44L + 16000L * 20, accompany.length())
        // The second file only has to be longer than 44 bytes.
        assertTrue(File(UrlConfig.accompanyDirPath, "norig_2.hsing").length() > 44)
    }

    /** A download cut short left part of the accompaniment behind; the server answers the next request with the whole file. */
    @Test
    fun accompanimentIsNotAppendedToAPartLeftBehind() {
        server.AppServer.start()
        val app = RuntimeEnvironment.getApplication()
        start.StartApp.pointAtServer()
        start.AppStart.host(app)
        val looper = shadowOf(Looper.getMainLooper())
        LoginRepository.getInstance().loginWithDevice(false)
        for (i in 0 until 100 * start.AppStart.BUSY) {
            if (App.isLogin()) break
            looper.idleFor(Duration.ofMillis(100)); Thread.sleep(20)
        }
        var song: Song? = null
        MusicInfoLoader.fetchMusicInfo(2, false, 0) { song = it as? Song }
        for (i in 0 until 100 * start.AppStart.BUSY) {
            if (song != null) break
            looper.idleFor(Duration.ofMillis(100)); Thread.sleep(20)
        }
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1 shl 20, 1 shl 19, 1 shl 19)
        val accompany = File(UrlConfig.accompanyDirPath, "2.hsing")
        // mkdirs ensures the directory exists for the temp file. The delete removes a finished
        // file the other test may have left, so the length checked at the end comes from this
        // download.
        accompany.parentFile!!.mkdirs()
        accompany.delete()
        // A 1000-byte leftover under the .temp name. Appending to it would make the final file
        // 1000 bytes longer than 320,044.
        File(UrlConfig.accompanyDirPath, "2.hsing.temp").writeBytes(ByteArray(1000))
        var done: Song? = null
        DownloadManager.getInstance().addListener(object : OnUpdateListener {
            override fun onItemLoaded(item: Song, isVariable: Boolean) { if (item.sampleRate != 2) done = item }
            override fun onProgress(loaded: Int, total: Int) {}
        })
        DownloadManager.getInstance().startDownload(song, "songbook")
        for (i in 0 until 300) {
            if (done != null) break
            looper.idleFor(Duration.ofMillis(100)); Thread.sleep(20)
        }
        // Both the sampleRate and the exact length below must hold with the leftover present.
        assertEquals(server.AppServer.asked().toString(), 1, done!!.sampleRate)
        assertEquals(44L + 16000L * 20, accompany.length())
        // Every file in the accompaniment directory is removed, finished or partial.
        File(UrlConfig.accompanyDirPath).listFiles()?.forEach { it.delete() } // the other case downloads the song afresh
    }
}
