/*
 * Drives one shared preview for the current song of the media service. For non-variant items it
 * builds a template video of pictures, effects, an optional score overlay and lyric text, and
 * plays it alongside the service's audio. For variant items it hands the view's TextureView
 * surface to the service instead. The service listeners registered in init call checkSongSwitch,
 * which resets the per-song PlayState and launches loading of the template, lyrics and fallback
 * cover. checkPlay is called from several of these paths and starts the editor only when every
 * input is present; all coroutines run on a MainScope that release cancels and replaces.
 */
package app.music3

import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.view.TextureView
import android.widget.ImageView
import analytics.LyricParser2
import app.build.UrlConfig
import app.comment.ui.PlayWorkPlayer
import app.ext.gone
import app.ext.visible
import app.image2.ImageLoader
import app.image2.ImageRequest
import app.material.MaterialResManager
import app.material.UriUtilsKt.uriToFile
import app.media2.AssetCopier
import app.media2.ImageGuard
import app.media2.TemplateUtils
import app.music.Work
import app.util.LogUtil
import app.util.ScreenUtil
import com.fensalin.joyparty.R
import com.fensalin.singlite.App
import com.fensalin.singlite.deprecate.service.MediaService
import com.fensalin.singlite.deprecate.utils.FileUtil
import com.fensalin.singlite.media.ve.model.MvTemplate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lyric.render.LyricTextKt.lyricTypeface
import lyric.render.LyricTextKt.scaledLyricTextSize
import lyrics.model.LyricLine
import media.clock.DefaultClock
import media.editor.TemplateVersion
import media.editor.VEEditor
import java.io.File
import java.lang.ref.WeakReference

object TemplatePlayer {

    /**
     * Per-song state filled in by the loading coroutine; each picture pairs a local path or URL
     * with a duration (0 for default images), and the service listeners set ready and started.
     */
    class PlayState(
        var pictures: MutableList<Pair<String, Long>> = mutableListOf(),
        var template: MvTemplate? = null,
        val item: Work? = null,
        var extraTracks: List<LyricLine>? = null,
        var ready: Boolean = false,
        var started: Boolean = false,
    )

    /**
     * Weak, so this singleton does not keep the view alive; a cleared reference is treated like no
     * view at all.
     */
    private var viewRef: WeakReference<PlayWorkPlayer>? = null

    /**
     * Only checkPlay assigns this, and it cancels any earlier build before launching a new one.
     */
    private var playJob: Job? = null
    /**
     * Replaced by release after cancel, because a cancelled scope's coroutines no longer run.
     */
    private var scope = MainScope()

    private var state: PlayState? = null

    /**
     * Fallback bitmap passed to buildVideoTracks; loadHolder loads it once, and release does not
     * clear it, so it is kept across songs.
     */
    private var coverBitmap: Bitmap? = null

    /**
     * Starts playback only after every check passes: an attached view with an editor that has no
     * clock, a template, non-empty pictures, a cover, loaded lyric tracks, a ready state, a
     * non-variant item and a nonzero service duration.
     */
    private fun checkPlay() {
        LogUtil.error("TemplatePlayer", "checkPlay")
        val state = this.state ?: return
        LogUtil.error("TemplatePlayer", "11")
        val view = viewRef?.get() ?: return
        LogUtil.error("TemplatePlayer", "22")
        val ve = view.ve ?: return
        LogUtil.error("TemplatePlayer", "33")
        // Attaching the clock is the last setup step, so a clock already present means tracks were
        // already added to this editor.
        if (ve.hasClock()) return
        LogUtil.error("TemplatePlayer", "44")
        if (state.template == null) return
        LogUtil.error("TemplatePlayer", "55")
        if (state.pictures.isEmpty() || coverBitmap == null) return
        LogUtil.error("TemplatePlayer", "66")
        if (state.extraTracks == null) return
        LogUtil.error("TemplatePlayer", "77")
        if (state.ready == false) return
        LogUtil.error("TemplatePlayer", "88")
        // The expression isVariant() != false holds for both a null item and a variant item, so
        // only a non-null, non-variant item passes.
        if (state.item?.isVariant() != false) return
        LogUtil.error("TemplatePlayer", "99")

        val service = App.instance.mediaService
        if (service == null || service.getDuration() == 0) return
        playJob?.cancel()
        // Tracks are added in this order: video, back effects, effects, the optional score
        // overlay, then text; only after that is the clock attached and the editor resumed.
        playJob = scope.launch {
            val duration = service.getDuration().toLong()
            val backTracks = TemplateUtils.buildVideoTracks(
                state.template!!, state.pictures, coverBitmap!!, duration
            )
            ve.addVideoTracks(backTracks)
            val user = state.item!!.user
            // A missing user gives an empty nick string.
            val textTrack = TemplateUtils.buildTextTracks(
                state.template!!, duration, state.extraTracks!!,
                state.item!!.workKey.title,
                user?.nick ?: ""
            )
            val backEffect = TemplateUtils.buildBackEffects(state.template!!, duration)
            ve.addEffectTrack(backEffect)
            val effectTrack = TemplateUtils.buildEffects(state.template!!, duration)
            ve.addEffectTrack(effectTrack)
            if (state.template!!.score != null) {
                val overlayTrack = TemplateUtils.buildOverlayTrack(state.template!!, duration)
                ve.addScoreTrack(overlayTrack)
            }
            ve.addTextTrack(textTrack)
            ve.attachClock(DefaultClock())
            ve.resume()
            LogUtil.error("TemplatePlayer", "startPlay VE")
        }
    }

    /**
     * Ignores the passed item except to test for null, which releases everything; otherwise it
     * uses the service's current item and returns early if the state already holds an equal item,
     * so repeated ready or prepared events do not reload.
     */
    private fun checkSongSwitch(item: Work?) {
        if (item == null) {
            release()
            return
        }
        val view = viewRef?.get() ?: return
        val service = App.instance.mediaService
        val currentItem = service.currentItem
        if (state != null && state!!.item == currentItem) return
        // Variants show the MV cover and other items show the song cover; an empty string is
        // passed when the chosen cover is null.
        ImageLoader.getInstance().display(
            view.cover, ImageRequest.Builder()
                .setUrl((if (currentItem.isVariant()) currentItem.mvCover else currentItem.songCover) ?: "")
                .setFallbackId(R.drawable.default_imageview_placeholder)
                .setScaleType(ImageView.ScaleType.CENTER_CROP)
                .build()
        )
        state = PlayState(item = currentItem)
        // releaseView hides the texture and drops the editor, so each branch below shows the
        // texture again only when it needs it.
        releaseView(view)
        // A variant's video comes from the service, which gets the surface at once if it exists,
        // or later through the listener when it becomes available.
        if (currentItem.isVariant()) {
            view.textureView.visible()
            if (view.textureView.isAvailable) {
                service.attachSurface(view.textureView.surfaceTexture)
            } else {
                view.textureView.surfaceTextureListener = object :
                    TextureView.SurfaceTextureListener {
                    override fun onSurfaceTextureAvailable(
                        surface: SurfaceTexture, width: Int, height: Int
                    ) {
                        // Surfaces are attached or detached only for the view that viewRef
                        // currently holds.
                        if (view == viewRef?.get()) {
                            service.attachSurface(surface)
                        }
                    }

                    override fun onSurfaceTextureSizeChanged(
                        surface: SurfaceTexture, width: Int, height: Int
                    ) {
                    }

                    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                        if (view == viewRef?.get()) {
                            service.detachSurface(surface)
                        }
                        // Returning true lets TextureView release the SurfaceTexture itself.
                        return true
                    }

                    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
                }
            }
        } else if (view.isPlaying()) {
            view.textureView.visible()
            view.ve = VEEditor(view.textureView)
            // The template must load first, because inflaterLyric reads it for the typeface, the
            // text size and the width.
            scope.launch {
                inflateTemplateAnyResources(currentItem)
                // If a file named by songFriendsDirPath plus the item id exists, lyrics load at
                // once; otherwise the loop waits one second up to ten times, until onCacheStarted
                // sets started or the coroutine is cancelled.
                if (File(
                        UrlConfig.songFriendsDirPath + currentItem.id
                    ).exists()
                ) {
                    inflaterLyric()
                } else {
                    // 等待 MV 下载开始
                    for (i in 0 until 10) {
                        // A null state also ends the wait, because null != false.
                        if (isActive.not() || state?.started != false) break
                        delay(1000)
                    }
                    inflaterLyric()
                }
                // loadHolder calls checkPlay only when it loads the bitmap, so this call covers
                // the case where the bitmap was already loaded.
                loadHolder()
                checkPlay()
            }
        } else {
            view.textureView.gone()
        }
    }

    /**
     * Sets pictures to at most four default album images, sorted by file, each with duration 0;
     * for example 6 files give the first 4 and 2 files give both.
     */
    private suspend fun inflateDefaultImages(state: PlayState?) {
        val file = File(FileUtil.templatePath(), "default_albums")
        if (file.exists().not()) {
            withContext(Dispatchers.IO) {
                AssetCopier.copyAssets(App.instance, "template/default_album", file.absolutePath)
            }
            // If the copy produced no directory, pictures is left unchanged, and while it is empty
            // checkPlay keeps waiting.
            if (file.exists().not()) return
        }
        val files = file.listFiles()
        if (!files.isNullOrEmpty()) {
            files.sort()
            val tmpArray = files.slice(0 until 4.coerceAtMost(files.size))
            state?.let { state ->
                val tmpPictures = mutableListOf<Pair<String, Long>>()
                tmpArray.forEach { file ->
                    tmpPictures.add(file.absolutePath to 0L)
                }
                state.pictures = tmpPictures
            }
        }
    }

    /**
     * Sets the template and pictures for an item: a supported tver with a template URL uses
     * resources from MaterialResManager, and anything else falls through to the bundled default
     * template.
     */
    private suspend fun inflateTemplateAnyResources(mItem: Work) {
        val state = this.state
        var result = false

        if (TemplateVersion.isSupported(mItem.tver) && !mItem.templateUrl.isNullOrEmpty()) {
            state?.template = MaterialResManager.getMvTemplateByUrl(mItem.templateUrl)

            val tmpResUrl = mItem.resourceUrl
            val absDir = if (tmpResUrl.isNullOrEmpty()) {
                null
            } else {
                MaterialResManager.getSongFileByUrl(tmpResUrl)
            }
            if (absDir?.exists() == true) {
                val data = File(absDir, "data.json")
                if (data.exists()) {
                    // Each data.json entry becomes: the file inside the resource directory for
                    // in-zip entries, which are dropped if that file is missing; otherwise the
                    // same path under templateOfficialPath if it exists; otherwise resourceHost
                    // followed by the url.
                    val mediaList = TemplateUtils.loadLyricLines(data.absolutePath)
                    if (mediaList.isNullOrEmpty().not()) {
                        val tmpPictureList = mutableListOf<Pair<String, Long>>()
                        mediaList?.forEach {
                            if (it.isInZip()) {
                                val localFile = File(absDir, it.url)
                                if (localFile.exists()) {
                                    tmpPictureList.add(localFile.absolutePath to it.duration)
                                }
                            } else {
                                var ok = false
                                val tmpFile1 = uriToFile(it.url)
                                if (tmpFile1 != null) {
                                    val tmpFile2 = File(
                                        FileUtil.templateOfficialPath(),
                                        tmpFile1.path
                                    )
                                    if (tmpFile2.exists()) {
                                        tmpPictureList.add(tmpFile2.absolutePath to it.duration)
                                        ok = true
                                    }
                                }
                                if (ok.not()) {
                                    tmpPictureList.add((mItem.resourceHost + it.url) to it.duration)
                                }
                            }
                        }
                        state?.pictures = tmpPictureList
                        // This is set once data.json yields any entries, even if every entry was
                        // dropped, so default images are then not loaded.
                        result = true
                    }
                }
            }

            val template = state?.template
            // The score file path is set only when the template has a score and a scoreFile sits
            // in the resource directory.
            if (template?.score != null && absDir != null && absDir.exists() && File(absDir, "scoreFile").exists()) {
                template.score!!.scoreFileLocalPath = File(absDir, "scoreFile").absolutePath
            }
            if (result.not()) {
                inflateDefaultImages(state)
            }
        }

        // Reached when the version is unsupported, the URL is empty or no template was returned.
        if (state?.template != null) return

        val templateDir = File(FileUtil.templatePath() + "template_album_default")

        // Assets are copied into a .temp sibling and then renamed, so the existence of templateDir
        // marks a finished copy.
        if (templateDir.exists().not()) {
            val tmpPath = templateDir.absolutePath + ".temp"
            withContext(Dispatchers.IO) {
                AssetCopier.copyAssets(
                    App.instance, "template/template_album_default", tmpPath
                )
            }
            FileUtil.renameFile(tmpPath, templateDir.absolutePath)
        }

        state?.template = TemplateUtils.loadTemplate(templateDir.absolutePath)
        // The default template always uses the default album images, replacing any pictures set
        // earlier.
        inflateDefaultImages(state)
    }

    /**
     * Builds the lyric lines once per state, on the IO dispatcher; any exception is printed and
     * leaves extraTracks null, which keeps checkPlay from starting.
     */
    private suspend fun inflaterLyric() {
        try {
            val state = this.state
            if (state?.extraTracks != null) return
            if (state?.item == null) return
            withContext(Dispatchers.IO) {
                // A null template throws here and ends up in the catch below.
                var tmpTypeface = lyricTypeface(state!!.template!!)
                var tmpMaxWidth =
                    (ScreenUtil.getScreenWidth() * (state!!.template!!.lyric?.maxWidth ?: 0.75f)).toInt()
                // A template maxWidth of 0 falls back to 75%: on a 1080 px screen, 0.5 gives 540
                // and a missing or zero value gives 810.
                if (tmpMaxWidth == 0) {
                    tmpMaxWidth = (ScreenUtil.getScreenWidth() * 0.75f).toInt()
                }
                state!!.extraTracks = LyricParser2.loadLyrics(
                    scaledLyricTextSize(state!!.template!!, ScreenUtil.getScreenWidth()),
                    state!!.item!!.id, true, false, tmpTypeface, tmpMaxWidth, 5
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Loads the cover only once; the later checkPlay lets a waiting start go ahead.
     */
    private suspend fun loadHolder() {
        if (coverBitmap != null) return
        coverBitmap = withContext(Dispatchers.IO) {
            ImageGuard.instance.loadBitmap(R.drawable.default_template_red)
        }
        checkPlay()
    }

    /**
     * Removing the listener stops surface callbacks from reaching the service; releasing and
     * clearing the editor means the next editor starts without a clock, so checkPlay can build
     * again.
     */
    private fun releaseView(view: PlayWorkPlayer?) {
        if (view != null) {
            view.textureView.gone()
            view.textureView.surfaceTextureListener = null
            view.ve?.release()
            view.ve = null
            view.release()
        }
    }

    /**
     * Cancels every loading coroutine and playJob, a child of the scope, then clears the state;
     * viewRef is left for the caller to replace or clear.
     */
    private fun release() {
        releaseView(viewRef?.get())
        playJob = null
        scope.cancel()
        scope = MainScope()
        this.state = null
    }

    /**
     * Attaching a different view resets everything, while attaching the same view again only
     * rechecks the song.
     */
    fun attachView(view: PlayWorkPlayer) {
        val oldView = viewRef?.get()
        val currentItem = App.instance.mediaService.currentItem
        if (oldView != view) {
            release()
            viewRef = WeakReference(view)
        }
        checkSongSwitch(currentItem)
    }

    /**
     * Detaching a view other than the attached one only releases that view's editor and leaves
     * current playback alone.
     */
    fun detachView(view: PlayWorkPlayer?) {
        val oldView = viewRef?.get()
        if (oldView == view) {
            release()
            viewRef = null
        } else {
            view?.ve?.release()
        }
    }

    /**
     * Registered once, when the object is first used, and never removed.
     */
    init {
        val player = App.instance.mediaService
        player.addPlayerListener(object : MediaService.PlayerCallback {
            override fun onPositionChanged(position: Int) {
                val state = this@TemplatePlayer.state ?: return
                // The first position update with a known duration marks the state ready; later
                // updates change nothing.
                if (state.ready == false && App.instance.mediaService.getDuration() != 0) {
                    state.ready = true
                    checkPlay()
                }
            }

            override fun onPlayStateChanged(playing: Boolean) {
                if (playing) {
                    viewRef?.get()?.ve?.pause()
                } else {
                    viewRef?.get()?.ve?.resume()
                }
            }

            override fun onSongChanged(item: Work) = checkSongSwitch(item)

            // Passing null releases the view, the scope and the state.
            override fun onStopped() {
                super.onStopped()
                checkSongSwitch(null)
            }

            override fun onSongReady(item: Work) = checkSongSwitch(item)

            override fun onSongPrepared(item: Work) = checkSongSwitch(item)
        })
        player.addDownloadListener(object : MediaService.DownloadListener {
            override fun onProgress(
                progress: Long, total: Long, speed: Long, path: String?
            ) {
            }

            // started is set only when the service's current item matches the state's item, which
            // ends the lyric wait loop in checkSongSwitch.
            override fun onCacheStarted(id: Long, cacheMv: Boolean) {
                val currentItem = player.currentItem
                if (currentItem?.id == state?.item?.id) {
                    state?.started = true
                }
            }

            override fun onCacheDone(id: Long, cacheMv: Boolean, total: Long) {}
        })
    }
}
