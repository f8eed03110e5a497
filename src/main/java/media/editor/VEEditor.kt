/*
 * Builds a stack of render tracks from a music template, exports them to a video file, and runs a
 * live preview through a render engine. Every track goes into one SparseArray, which the exporter
 * is given before export and the preview engine is given when it is created. The export path loads
 * template assets off the main thread, builds and appends tracks, runs the export, then posts a
 * timing report. A preview engine exists only after attachClock, and release stops the preview and
 * the exporter and then releases every stored track.
 */
package media.editor

import android.graphics.Bitmap
import android.util.Log
import android.util.SparseArray
import android.view.SurfaceView
import android.view.TextureView
import app.billing.UserInfoManager
import app.diagnostics.ReportUtil
import app.media2.ImageGuard
import app.media2.TemplateUtils
import app.media2.VideoUtils
import app.render.ExportEngine
import app.render.RenderEngine
import analytics.LyricParser2
import com.fensalin.joyparty.R
import com.fensalin.singlite.deprecate.utils.FileUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import lyric.render.LyricTextKt.lyricTypeface
import lyric.render.LyricTextKt.scaledLyricTextSize
import media.clock.PlaybackClock
import org.json.JSONObject
import media.export.ExportProgressListener
import track.MvTrack
import track.OverlayTrack
import track.OverlayTrack2
import track.TextTrack
import track.VideoTrack

class VEEditor {
    /**
     * Used only as the last argument to LyricParser2.loadLyrics.
     */
    private val trackLimit = 5
    /**
     * Keys are the array size at insertion time, so with no removals they run 0, 1, 2 in call
     * order; after three adds the next track goes under key 3.
     */
    private val tracks = SparseArray<OverlayTrack2>()
    private val effectCache = ExportEngine()
    private var player: RenderEngine? = null
    private var clock: PlaybackClock? = null
    private var surfaceView: SurfaceView? = null
    private var textureView: TextureView? = null
    private var exportJob: Job? = null

    constructor()
    /**
     * The stored view is attached to the preview engine later, in attachClock.
     */
    constructor(textureView: TextureView){
        this.textureView = textureView
    }

    fun addEffectTrack(effectTrack: MvTrack) {
        tracks.put(tracks.size(), effectTrack)
    }

    fun addScoreTrack(scoreTrack: OverlayTrack) {
        tracks.put(tracks.size(), scoreTrack)
    }

    fun addTextTrack(textTrack: TextTrack) {
        tracks.put(tracks.size(), textTrack)
    }

    fun addVideoTrack(videoTrack: VideoTrack) {
        tracks.put(tracks.size(), videoTrack)
    }

    /**
     * Each track in the list gets its own consecutive key, in list order.
     */
    fun addVideoTracks(videoTracks: List<VideoTrack>) {
        for (track in videoTracks) {
            tracks.put(tracks.size(), track)
        }
    }

    /**
     * Switches dispatchers itself; listener errors are delivered on Main.
     */
    suspend fun exportMusicTemplateSync(
        videoParams: VideoParams,
        outPath: String?,
        exportProgressListener: ExportProgressListener?
    ) {
        val lyricTimes = videoParams.pictures
        // Null or empty pictures only produce onError(0, "") and nothing is built or exported.
        if (lyricTimes == null || lyricTimes.isEmpty()) {
            withContext(Dispatchers.Main) {
                exportProgressListener?.onError(0, "")
            }
        } else {
            val beginTime = System.currentTimeMillis()
            val lyricTimes2 = ArrayList<Pair<String, Long>>()
            val bitmapRef = Ref.ObjectRef<Bitmap>()
            // With no output path, songName "abc" gives downloadPath() + "/abc.mp4".
            val path = if (outPath.isNullOrEmpty()) {
                FileUtil.downloadPath() + "/" + videoParams.songName + ".mp4"
            } else {
                outPath
            }
            val userInfo = UserInfoManager.getInstance().getSelfUser()
            var duration = VideoUtils.INSTANCE.extractDuration(videoParams.outputPath)
            // Adds the extracted duration to the existing value minus one second: 30000 extracted
            // and 2000 stored gives 31000. The tracks below use the unadjusted local duration.
            videoParams.durationMs = duration + videoParams.durationMs - 1000

            // If the load throws, the exception is only printed and the bitmap stays unset, so the
            // non-null assertion when building video tracks then throws.
            withContext(Dispatchers.Default) {
                try {
                    bitmapRef.element = ImageGuard.instance.loadBitmap(R.drawable.default_template_red)
                    videoParams.pictures?.let { templateLyricTimes ->
                        lyricTimes2.clear()
                        lyricTimes2.addAll(templateLyricTimes)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // A null template throws here.
            val template = videoParams.template!!
            val lyricTypeface = lyricTypeface(template)
            // Width is a fraction of scale, defaulting to 0.75: scale 1080 with no lyric settings
            // gives 810.
            val maxWidth = videoParams.scale * (template.lyric?.maxWidth ?: 0.75f)
            var lyricFont = maxWidth.toInt()
            // Covers a product that truncates to zero, such as an explicit maxWidth of 0, falling
            // back to 0.75 of scale.
            if (lyricFont == 0) {
                lyricFont = (videoParams.scale * 0.75f).toInt()
            }
            val scaledLyricSize = scaledLyricTextSize(template, videoParams.scale)
            val fixHeightLyrics =
                LyricParser2.loadLyrics(
                    scaledLyricSize, videoParams.songId.toInt(),
                    true, false, lyricTypeface, lyricFont, trackLimit
                )

            val videoTracks = TemplateUtils.buildVideoTracks(
                template,
                lyricTimes2,
                bitmapRef.element!!,
                duration,
                false
            )
            // Every video track is set to start at zero.
            for (i in videoTracks.indices) {
                val it = videoTracks[i]
                it.setStartTime(0)
            }
            // Tracks are appended as video tracks, back effects, front effects, optional score,
            // text, then optional background, and their keys follow that order.
            addVideoTracks(videoTracks)
            val backEffectTracks =
                TemplateUtils.buildBackEffects(template, duration, false)
            backEffectTracks.setStartTime(0)
            addEffectTrack(backEffectTracks)

            val frontEffectTracks = TemplateUtils.buildEffects(
                template,
                duration,
                false
            )
            frontEffectTracks.setStartTime(0)
            addEffectTrack(frontEffectTracks)

            val textTrack =
                TemplateUtils.buildTextTracks(
                    template,
                    duration,
                    fixHeightLyrics,
                    videoParams.songName,
                    userInfo.nick,
                    0, false
                )
            textTrack.setStartTime(0)
            if (template.score != null) {
                val scoreTrack = TemplateUtils.buildOverlayTrack(template, duration)
                addScoreTrack(scoreTrack)
            }
            addTextTrack(textTrack)
            if (videoParams.hasBackground) {
                addVideoTrack(TemplateUtils.buildBackgroundTrack(duration, true))
            }

            // Releases the preview engine before exporting; player itself is not cleared here.
            player?.release()

            // The exporter gets this editor's track array.
            effectCache.tracks = tracks
            // Waits 100 ms on the IO dispatcher before export starts.
            withContext(Dispatchers.IO) {
                delay(100L)
            }

            // Export errors are logged and passed to the listener, and no timing report is posted.
            try {
                effectCache.startExportMusic(videoParams.outputPath, path, videoParams, exportProgressListener)
            } catch (e: Exception) {
                Log.e("export--", "error ${e.message}")
                withContext(Dispatchers.Main) {
                    exportProgressListener?.onError(0, e.message ?: "")
                }
                return
            }
            // Measures from the start of the else branch, so setup and export are both included.
            val compositeDuration = System.currentTimeMillis() - beginTime
            val tid = videoParams.tid
            val recordDuration = videoParams.recordDuration
            val param = JSONObject()
            param.put("tid", tid)
            param.put("isMv", false)
            param.put("recordDuration", recordDuration)
            param.put("compositeDuration", compositeDuration)
            // Reached only when startExportMusic returns without throwing.
            ReportUtil.postLog("template_composite_info", param.toString())
        }
    }



    fun hasClock(): Boolean {
        return this.clock != null
    }

    /**
     * Does nothing until attachClock has created an engine.
     */
    fun pause(){
        player?.pause()
    }

    fun resume() {
        player?.play()
    }

    /**
     * Replaces any existing engine; a texture view is preferred over a surface view, and with
     * neither the engine gets no view.
     */
    fun attachClock(clock: PlaybackClock) {
        this.clock = clock
        player?.release()
        RenderEngine(clock, tracks).also {
            if (this.textureView != null) {
                it.attachTextureView(this.textureView!!)
            } else if (this.surfaceView != null) {
                it.attachSurfaceView(this.surfaceView!!)
            }

            // The engine receives onEvent(null) before it is stored as the player.
            it.onEvent(null)
            player = it
        }
    }

    /**
     * Stops preview, export job and exporter first, then drops view references and releases
     * tracks.
     */
    fun release() {
        player?.release()
        exportJob?.cancel()
        effectCache.stop()

        exportJob = null
        player = null
        surfaceView = null
        textureView = null
        // Released tracks stay in the array, so later adds continue numbering after them.
        for (i in 0 until tracks.size()) {
            // Iterates by position with keyAt, which does not depend on how the keys are numbered.
            tracks.get(tracks.keyAt(i)).release()
        }
    }
}
