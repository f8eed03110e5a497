/*
 * Turns a template read from a directory's data.json into timed render tracks: effect tracks laid
 * out as intro, repeating main and outro segments, video tracks that pair template clips with user
 * media by position, a text track for lyrics, song, singer, head and fixed texts, and background
 * and score overlay tracks. loadTemplate stores the directory in localPath. Every resource path
 * below is built by appending "/" and a file name to that path, so a template must carry it before
 * any build call. Clip durations come from the clip itself unless a video probe or frame count
 * gives a value, where -1 means no value. buildTextTracks writes text into the template's own
 * fields, so each call overwrites what an earlier call set.
 */
package app.media2

import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import com.google.gson.Gson
import com.fensalin.joyparty.R
import com.fensalin.singlite.media.ve.model.Animation
import com.fensalin.singlite.media.ve.model.Clip
import com.fensalin.singlite.media.ve.model.FromTo
import com.fensalin.singlite.media.ve.model.MvTemplate
import media.editor.RenderContext
import effect.render.AnimatedImageEffect
import effect.render.ImageEffect
import effect.render.MaskVideoEffect
import effect.render.VideoEffect
import app.ext.getStringRes
import item.SourceItem
import item.StaticItem
import item.TextItem
import item.VideoItem
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader
import lyrics.model.LyricLine
import app.render2.transition.TransitionEffect
import app.material.MaterialResManager
import app.model.UploadRes
import app.model.UploadResItem
import app.render2.BitmapRender
import app.render2.ClipLayer
import app.render2.FrameRender
import app.render2.NormalVideoRender
import app.render2.WatermarkLayer
import track.MvTrack
import track.OverlayTrack
import track.TextTrack
import track.VideoTrack
import app.util.StringHelper

object TemplateUtils {

    fun isImageFile(path: String?): Boolean {
        return !path.isNullOrEmpty()
                && (
                path.startsWith("content://")
                        || path.endsWith("png")
                        || path.endsWith("PNG")
                        || path.endsWith("jpg")
                        || path.endsWith("JPG")
                        || path.endsWith("jpeg")
                        || path.endsWith("JPEG")
                        || path.endsWith("gif")
                        || path.endsWith("GIF")
                        || path.endsWith("bmp")
                        || path.endsWith("BMP")
                )
    }

    /**
     * Reads the file line by line and joins the lines without separators before parsing, which is
     * enough for JSON. A missing file, unreadable content or bad JSON all end in null rather than
     * an exception. An empty file does too, because Gson then yields null and setting localPath
     * throws inside the try.
     */
    fun loadTemplate(templateDir: String): MvTemplate? {
        return try {
            val dataPath = templateDir + "/data.json"
            val inputStream = FileInputStream(dataPath)
            val inputStreamReader = InputStreamReader(inputStream)
            val output = StringBuilder()
            inputStreamReader.forEachLine { output.append(it) }
            val mvTemplate = Gson().fromJson(output.toString(), MvTemplate::class.java)
            // localPath is the base for every resource path that the build methods create from
            // this template.
            mvTemplate.localPath = templateDir
            mvTemplate
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Same read-and-parse steps as loadTemplate, but parses an UploadRes and returns its res list.
     * Failures print the stack trace and give null.
     */
    fun loadLyricLines(dataPath: String): List<UploadResItem>? {
        return try {
            val inputStream = FileInputStream(dataPath)
            val inputStreamReader = InputStreamReader(inputStream)
            val output = StringBuilder()
            inputStreamReader.forEachLine { output.append(it) }
            Gson().fromJson(output.toString(), UploadRes::class.java).res
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    //构建渲染对象
    fun buildBackEffects(
        template: MvTemplate?, duration: Long, isNew: Boolean = true
    ): MvTrack {
        // Lays the clips from effectsBack over 0..duration, and returns a track with no items when
        // there are none. Clips tagged "head" form the intro, "foot" the outro, and all others the
        // main part, each keeping list order. The intro plays once, main clips repeat until the
        // outro's start time is reached, and outro clips fill the rest. Clips are fetched by
        // index, so every section the timeline reaches needs at least one clip.
        val mvTrack = MvTrack(RenderContext(0, duration))
        if (template?.effectsBack.isNullOrEmpty()) {
            return mvTrack
        }

        val effects = template!!.effectsBack!!

        val introClips = mutableListOf<Clip>()
        effects.forEach {
            if (it.clipType == "head") {
                introClips.add(it)
            }
        }

        val outroClips = mutableListOf<Clip>()
        effects.forEach {
            if (it.clipType == "foot") {
                outroClips.add(it)
            }
        }

        val mainClips = mutableListOf<Clip>()
        effects.forEach {
            if (it.clipType != "head" && it.clipType != "foot") {
                mainClips.add(it)
            }
        }

        // Each section length comes from calcClipsDuration, which includes overlaps. A single main
        // clip is treated as covering the whole duration.
        val introDuration = calcClipsDuration(template, introClips, duration)
        val mainDuration = if (mainClips.size == 1) {
            duration
        } else {
            calcClipsDuration(template, mainClips, duration)
        }
        var outroDuration = calcClipsDuration(template, outroClips, duration)

        // When intro and main together exceed the total, the outro is dropped and the main section
        // runs to the end. With one main clip, any positive intro length triggers this, because
        // mainDuration then equals duration.
        if (introDuration + mainDuration > duration) {
            outroDuration = 0
        }

        var index = 0
        val n = duration
        var startTime: Long = 0
        var endTime: Long
        var clip: Clip?
        while (startTime < n) {
            //重叠前的起始时间，用于判断所在片段
            val clipStart = startTime
            // The section is chosen from startTime before the overlap shift. Example with duration
            // 10000, intro 2000 and outro 1500: start 0 takes an intro clip, starts from 2000 to
            // 8499 take main clips, and 8500 or later takes outro clips.
            clip = when {
                startTime < introDuration -> introClips[index]
                startTime < (duration - outroDuration) -> mainClips[index]
                else -> outroClips[index]
            }

            // A non-positive clip duration means play for the whole duration. A probed video
            // length or a frame-count estimate replaces the stated value when it is not -1.
            var itemDuration: Long = clip.duration
            if (itemDuration <= 0) {
                itemDuration = duration
            }

            if (!clip.videoRes.isNullOrEmpty()) {   //视频播放
                val videoPath = template.localPath + "/" + clip.videoRes
                val videoDuration = VideoUtils.INSTANCE.extractDuration(videoPath)
                if (videoDuration != -1L) {
                    itemDuration = videoDuration
                }
            }

            if (!clip.frameRes.isNullOrEmpty()) {     //帧动画播放
                val framePath = template.localPath + "/" + clip.frameRes
                val frameDuration =
                    VideoUtils.INSTANCE.estimateDurationFromFrames(framePath, clip.frameFps)
                if (frameDuration != -1L) {
                    itemDuration = frameDuration
                }
            }

            // A lone main clip is stretched to the full duration, whatever its resources measured.
            if (startTime < (duration - outroDuration) && mainClips.size == 1) {
                itemDuration = duration
            }

            // Clips after the first of a section start earlier by clipOverlapTime, so consecutive
            // clips overlap. The first clip of a section (index 0) keeps its start. Example: after
            // a clip ending at 5000, a clip with overlap 300 starts at 4700.
            if (index != 0) {
                startTime -= clip.clipOverlapTime
            }

            endTime = startTime + itemDuration
            val renderContext = RenderContext(
                startTime, endTime
            )
            mvTrack.add(
                SourceItem(
                    renderContext, createClipSource(
                        clip, renderContext, template, isNew
                    )
                )
            )

            // Picks the next clip index. A clip that started in the intro and ends before the
            // intro's end moves to the next intro clip. One that reaches past the intro resets to
            // 0 for the main section. Outro clips cycle. A main clip ending before the outro start
            // moves to the next main clip, wrapping; otherwise the index resets to 0 for the
            // outro. Example with two main clips of 3000 and the outro from 8500: main clips start
            // at 2000, 5000 and 8000, the last ends at 11000, and the loop ends before any outro.
            index = when {
                clipStart < introDuration && endTime < introDuration -> (index + 1) % introClips.size
                clipStart < introDuration -> 0
                clipStart >= duration - outroDuration -> (index + 1) % outroClips.size
                endTime < duration - outroDuration -> (index + 1) % mainClips.size
                else -> 0
            }

            // The next clip begins where this one ends. The loop stops once the end reaches
            // duration, so the last clip may run past it.
            startTime = endTime
        }

        return mvTrack
    }

    //构建渲染对象
    fun buildEffects(
        template: MvTemplate?, duration: Long, isNew: Boolean = true
    ): MvTrack {
        // Uses the same head/main/foot layout and index stepping as buildBackEffects, applied to
        // template.effects. When that list is empty, it falls back to one full-screen layer for
        // template.effect across the whole duration. With neither, the track stays empty.
        val mvTrack = MvTrack(RenderContext(0, duration))
        if (!template?.effects.isNullOrEmpty()) {
            //头尾和中间分开处理
            val effects = template!!.effects!!

            val introClips = mutableListOf<Clip>()
            effects.forEach {
                if (it.clipType == "head") {
                    introClips.add(it)
                }
            }

            val outroClips = mutableListOf<Clip>()
            effects.forEach {
                if (it.clipType == "foot") {
                    outroClips.add(it)
                }
            }

            val mainClips = mutableListOf<Clip>()
            effects.forEach {
                if (it.clipType != "head" && it.clipType != "foot") {
                    mainClips.add(it)
                }
            }

            val introDuration = calcClipsDuration(template, introClips, duration)
            val mainDuration = if (mainClips.size == 1) {
                duration
            } else {
                calcClipsDuration(template, mainClips, duration)
            }
            // The outro is zeroed on the same rule as in buildBackEffects: intro plus main longer
            // than duration leaves no room for it.
            val outroDuration =
                calcClipsDuration(template, outroClips, duration).let {
                    if (introDuration + mainDuration > duration) 0L else it
                }

            var index = 0
            val n = duration
            var startTime: Long = 0
            var endTime: Long
            var clip: Clip?
            while (startTime < n) {
                //重叠前的起始时间，用于判断所在片段
                val clipStart = startTime
                clip = when {
                    startTime < introDuration -> introClips[index]
                    startTime < (duration - outroDuration) -> mainClips[index]
                    else -> outroClips[index]
                }

                var itemDuration: Long = clip.duration
                if (itemDuration <= 0) {
                    itemDuration = duration
                }

                if (!clip.videoRes.isNullOrEmpty()) {   //视频播放
                    val videoPath = template.localPath + "/" + clip.videoRes
                    val videoDuration = VideoUtils.INSTANCE.extractDuration(videoPath)
                    if (videoDuration != -1L) {
                        itemDuration = videoDuration
                    }
                }

                if (!clip.frameRes.isNullOrEmpty()) {     //帧动画播放
                    val framePath = template.localPath + "/" + clip.frameRes
                    val frameDuration =
                        VideoUtils.INSTANCE.estimateDurationFromFrames(framePath, clip.frameFps)
                    if (frameDuration != -1L) {
                        itemDuration = frameDuration
                    }
                }

                if (startTime < (duration - outroDuration) && mainClips.size == 1) {
                    itemDuration = duration
                }

                // Overlap applies only to clips after the first of each section.
                if (index != 0) {
                    startTime -= clip.clipOverlapTime
                }

                endTime = startTime + itemDuration
                val renderContext = RenderContext(
                    startTime, endTime
                )
                mvTrack.add(
                    SourceItem(
                        renderContext, createClipSource(
                            clip, renderContext, template, isNew
                        )
                    )
                )

                index = when {
                    clipStart < introDuration && endTime < introDuration -> (index + 1) % introClips.size
                    clipStart < introDuration -> 0
                    clipStart >= duration - outroDuration -> (index + 1) % outroClips.size
                    endTime < duration - outroDuration -> (index + 1) % mainClips.size
                    else -> 0
                }

                startTime = endTime
            }
        } else if (template?.effect != null) {
            // isFullScreen is set only on this fallback path; laid-out clips keep the default.
            val renderContext = RenderContext(0, duration)
            renderContext.isFullScreen = true
            val layer = createClipSource(
                template.effect!!, renderContext, template, isNew
            )
            mvTrack.add(SourceItem(renderContext, layer))
        }
        return mvTrack
    }

    //计算切片时长
    private fun calcClipsDuration(template: MvTemplate, clips: List<Clip>, duration: Long): Long {
        // Returns the length a list of clips covers when played back to back, with each clip after
        // the first pulled earlier by its clipOverlapTime. Example: clips of 3000 and 2000, the
        // second with overlap 500, end at 3000 and then at 2500 + 2000 = 4500, so 4500 is
        // returned. An empty list gives 0. Non-positive durations count as the full duration.
        // Video or frame measurements replace the stated length only for clips not marked as user
        // pictures.
        var startTime: Long = 0
        var endTime: Long
        for (i in clips.indices) {
            val clip = clips[i]
            if (i != 0) {
                startTime -= clip.clipOverlapTime
            }
            var itemDuration: Long = clip.duration
            if (itemDuration <= 0) {
                itemDuration = duration
            }

            if (clip.isUserPic != true && !clip.videoRes.isNullOrEmpty()) {   //视频播放
                val videoPath = template.localPath + "/" + clip.videoRes
                val videoDuration = VideoUtils.INSTANCE.extractDuration(videoPath)
                if (videoDuration != -1L) {
                    itemDuration = videoDuration
                }
            }

            if (clip.isUserPic != true && !clip.frameRes.isNullOrEmpty()) {     //帧动画播放
                val framePath = template.localPath + "/" + clip.frameRes
                val frameDuration =
                    VideoUtils.INSTANCE.estimateDurationFromFrames(framePath, clip.frameFps)
                if (frameDuration != -1L) {
                    itemDuration = frameDuration
                }
            }

            endTime = startTime + itemDuration
            startTime = endTime
        }
        return startTime
    }

    //创建clip的渲染对象
    private fun createClipSource(
        clip: Clip, ctx: RenderContext, template: MvTemplate, isNew: Boolean
    ): ClipLayer {
        //帧动画播放
        return if (!clip.frameRes.isNullOrEmpty()) {
            // Resource kinds are checked in a fixed order: a frame sequence wins over an image, an
            // image over video, and a video with a mask over one without. Anything else becomes a
            // plain video layer using videoRes.
            AnimatedImageEffect(
                clip, ctx, (template.localPath + "/" + clip.frameRes), isNew
            )
        } else if (!clip.imageRes.isNullOrEmpty()) {
            //静态图片播放
            ImageEffect(
                clip, ctx, Uri.fromFile(File(template.localPath + "/" + clip.imageRes)), isNew
            )
        } else if (!clip.videoRes.isNullOrEmpty() && !clip.maskVideo.isNullOrEmpty()) {
            //带遮罩视频
            MaskVideoEffect(
                clip,
                ctx,
                (template.localPath + "/" + clip.videoRes),
                (template.localPath + "/" + clip.maskVideo),
                isNew
            )
        } else {
            //常规视频播放
            VideoEffect(clip, ctx, (template.localPath + "/" + clip.videoRes), isNew)
        }
    }

    //文件夹是否有图片
    private fun hasImageInDir(path: String?): Boolean {
        // True when the directory directly contains at least one file that isImageFile accepts;
        // subdirectories are not searched. Null, empty, missing, non-directory and unlistable
        // paths all give false.
        if (path.isNullOrEmpty()) return false

        val file = File(path)
        if (!file.exists() || !file.isDirectory) return false

        val files = file.listFiles()
        if (files == null || files.isEmpty()) return false

        for (fileItem in files) {
            if (isImageFile(fileItem.absolutePath)) {
                return true
            }
        }
        return false
    }

    //是否是url 或本地视频
    private fun isMp4Path(path: String?): Boolean {
        // Only a lowercase ".mp4" ending counts, for local paths and URLs alike.
        return path != null && path.endsWith(".mp4")
    }

    //构建视频播放对象
    suspend fun buildVideoTracks(
        template: MvTemplate,
        userPaths: List<Pair<String, Long>>,
        userRes: Bitmap?,
        duration: Long,
        isNew: Boolean = true
    ): List<VideoTrack> {
        // Builds one VideoTrack per entry of mainTracks, or a single track from main when
        // mainTracks is empty. Tracks whose clip list is empty are skipped, so the result may be
        // shorter than the track count. userPaths holds a path and a length per user item and is
        // read by position, so it needs at least one entry once any track has clips.
        val out = mutableListOf<VideoTrack>()

        val videoTracks = if (!template.mainTracks.isNullOrEmpty()) {
            template.mainTracks!!.size
        } else if (template.main != null) {
            1
        } else {
            0
        }

        for (videoTrackIndex in 0 until videoTracks) {
            val trackClips = if (!template.mainTracks.isNullOrEmpty()) {
                template.mainTracks!![videoTrackIndex].clips
            } else {
                template.main
            }

            if (trackClips.isNullOrEmpty()) {
                continue
            }

            val mvTrack = VideoTrack(RenderContext(0, duration))

            // isFirst marks only the first item of each track for the render layers. index walks
            // the template clips and userIndex the user paths, each wrapping on its own list, so
            // the two cycle independently when their sizes differ.
            var isFirst = true
            var index = 0
            val n = duration
            var startTime: Long = 0
            var endTime: Long
            var clip: Clip?
            var userIndex = 0

            while (startTime < n) {
                clip = trackClips[index]
                var itemDuration: Long = clip.duration
                if (itemDuration <= 0) {
                    // Clips without a positive duration default to 6000 here, not to the track
                    // duration as in the effect builders.
                    itemDuration = 6000
                }
                var item: ClipLayer?

                if (clip.isUserPic != true && !clip.videoRes.isNullOrEmpty()) {   //视频播放
                    val videoPath = template.localPath + "/" + clip.videoRes
                    val videoDuration = VideoUtils.INSTANCE.extractDuration(videoPath)
                    if (videoDuration != -1L) {
                        itemDuration = videoDuration
                    }
                }

                if (clip.isUserPic != true && !clip.frameRes.isNullOrEmpty()) {     //帧动画播放
                    val framePath = template.localPath + "/" + clip.frameRes
                    val frameDuration =
                        VideoUtils.INSTANCE.estimateDurationFromFrames(framePath, clip.frameFps)
                    if (frameDuration != -1L) {
                        itemDuration = frameDuration
                    }
                }


                // A user .mp4 with a known length sets the item length. This applies to whatever
                // kind of template clip it is paired with, overriding the template's own
                // measurement.
                if (isMp4Path(userPaths[userIndex].first) && userPaths[userIndex].second != 0L) {
                    itemDuration = userPaths[userIndex].second
                }

                // Unlike the effect builders, the overlap is subtracted from every clip, including
                // the first, and clamped at 0. Example: duration 4000 and overlap 500 give 0..4000
                // first, then 3500..7500.
                startTime -= clip.clipOverlapTime
                if (startTime < 0) startTime = 0

                endTime = startTime + itemDuration

                val renderContext = RenderContext(startTime, endTime)

                renderContext.basePath = template.localPath

                // Only "mask" transitions get a TransitionEffect. It starts with the item and
                // lasts as long as the mask video or mask frames measure; a mask video takes
                // priority over mask frames.
                val maskInfo = if (clip.transType == "mask") {
                    if (!clip.maskVideo.isNullOrEmpty()) {//遮罩视频
                        val maskVideo = template.localPath + "/" + clip.maskVideo
                        val duration = VideoUtils.INSTANCE.extractDuration(maskVideo)
                        TransitionEffect(
                            RenderContext(startTime, startTime + duration),
                            maskVideo,
                            Rect(),
                            clip,
                            isNew
                        )
                    } else if (!clip.maskFrame.isNullOrEmpty()) {//遮罩帧动画
                        val maskFrame = template.localPath + "/" + clip.maskFrame
                        val duration = VideoUtils.INSTANCE.estimateDurationFromFrames(maskFrame, clip.maskFrameFps)
                        TransitionEffect(
                            RenderContext(startTime, startTime + duration),
                            maskFrame,
                            Rect(),
                            clip,
                            isNew
                        )
                    } else {
                        null
                    }
                } else null

                // Template-owned video and image resources render directly. Only clips marked as
                // user pictures, or lacking those resources, take the current user path.
                if (clip.isUserPic != true && !clip.videoRes.isNullOrEmpty()) {   //视频播放
                    item = NormalVideoRender(
                        clip, renderContext,
                        template.localPath + "/" + clip.videoRes,
                        maskInfo,
                        isFirst,
                        userRes, isNew
                    )
                } else if (
                    clip.isUserPic != true && !clip.imageRes.isNullOrEmpty()) {   //静态图片展示
                    item = BitmapRender(
                        clip, renderContext, Uri.fromFile(File(template.localPath + "/" + clip.imageRes)),
                        userRes,
                        maskInfo,
                        isFirst, isNew
                    )
                } else {
                    // User media is tested in order: a directory holding images plays as frames, a
                    // .mp4 path plays as video, and anything else shows as a single image.
                    if (hasImageInDir(userPaths[userIndex].first)) {   //帧动图展示
                        item = FrameRender(
                            clip, renderContext, userPaths[userIndex].first,
                            userRes,
                            maskInfo,
                            isFirst, isNew
                        )
                    } else {    //判断是视频还是图片
                        if (isMp4Path(userPaths[userIndex].first)) {    //视频播放
                            val videoPath = userPaths[userIndex].first
                            var uri = videoPath
                            // In the non-new mode, an http video path is swapped for the local
                            // official-template file when that file exists; otherwise the URL is
                            // used as is.
                            if (!isNew && videoPath.startsWith("http")) {
                                val file = MaterialResManager.getOfficialTemplateFile(videoPath)
                                if (file != null && file.exists()) {
                                    uri = file.absolutePath
                                }
                            }
                            item = NormalVideoRender(
                                clip, renderContext, uri,
                                maskInfo,
                                isFirst,
                                userRes, isNew
                            )
                        } else {
                            val imagePath = userPaths[userIndex].first
                            // http and content strings become URIs as given; everything else is
                            // treated as a local file path.
                            val image: Uri = if (imagePath.startsWith("http")
                                || imagePath.startsWith("content")
                            ) {
                                Uri.parse(imagePath)
                            } else {
                                Uri.fromFile(File(imagePath))
                            }

                            item = BitmapRender(
                                clip, renderContext, image,
                                userRes,
                                maskInfo,
                                isFirst, isNew
                            )
                        }
                    }
                }

                isFirst = false

                mvTrack.add(VideoItem(renderContext, item))

                startTime = endTime

                // Both indexes advance after every clip, so the user path at a given step pairs
                // with that step's clip, whether or not the clip displays user media.
                index = (index + 1) % trackClips.size
                userIndex = (userIndex + 1) % userPaths.size
            }

            out.add(mvTrack)
        }
        return out
    }

    //构建文本orSubtitlesTrack
    fun buildTextTracks(
        template: MvTemplate,
        duration: Long,
        lyricList: List<LyricLine>,
        songName: String?,
        singerName: String?,
        subtitleDelay: Long = 0,
        isNew: Boolean = true
    ): TextTrack {
        // The first lyric line is dropped before building lyric parameters. The caller's list is
        // copied, not changed.
        val lines2 = ArrayList(lyricList)
        if (lines2.isNotEmpty()) {
            lines2.removeAt(0)
        }
        val textTrack = TextTrack(RenderContext(0, duration), subtitleDelay)

        // Without a head section, headDuration is 0, and the lyric, song and singer items span the
        // whole track.
        val headDuration : Long = template.head?.duration ?: 0
        if (template.lyric != null) {
            val renderer = TemplateJsonConverter.INSTANCE.buildLyricParams(template, lines2.toList(), isNew)
            textTrack.add(
                TextItem(RenderContext(headDuration, duration), renderer)
            )
        }

        // A combined song-and-singer field takes priority. The separate song and singer fields are
        // used only when that field or songName is missing. With singerNameNeedCoverPre, the
        // singer is wrapped with the song_cover string through StringHelper.format. A null singer
        // leaves just the song name.
        if (template.singerWithSongName != null && songName != null) {
            if (template.singerNameNeedCoverPre) {
                if (singerName != null) {
                    template.singerWithSongName!!.content =
                        songName + " " + StringHelper.format(getStringRes(R.string.song_cover), singerName)
                } else {
                    template.singerWithSongName!!.content = songName
                }
            } else {
                if (singerName != null) {
                    template.singerWithSongName!!.content = songName + " " + singerName
                } else {
                    template.singerWithSongName!!.content = songName
                }
            }
            val renderer = TemplateJsonConverter.INSTANCE.buildTextParams(template, template.singerWithSongName!!, isNew)
            textTrack.add(TextItem(RenderContext(headDuration, duration), renderer))
        } else {
            if (template.songName != null && songName != null) {
                template.songName!!.content = songName
                val renderer =
                    TemplateJsonConverter.INSTANCE.buildTextParams(template, template.songName!!, isNew)
                textTrack.add(TextItem(RenderContext(headDuration, duration), renderer))
            }

            if (template.singerName != null && singerName != null) {
                if (template.singerNameNeedCoverPre) {
                    template.singerName!!.content = StringHelper.format(getStringRes(R.string.song_cover), singerName)
                } else {
                    template.singerName!!.content = singerName
                }
                // Set on the template itself, so it persists for later builds from the same
                // template.
                if (template.score != null) {
                    //有分数时，歌手名称也需强制忽略RTL
                    template.singerName!!.ignoreRTL = true
                }
                val renderer =
                    TemplateJsonConverter.INSTANCE.buildTextParams(template, template.singerName!!, isNew)
                textTrack.add(TextItem(RenderContext(headDuration, duration), renderer))
            }
        }

        // The head item covers 0..headDuration, before the lyric and name items start, and gets
        // the same singer formatting rule.
        if (template.head != null) {
            if (template.singerNameNeedCoverPre && singerName != null) {
                template.head?.singerName = StringHelper.format(getStringRes(R.string.song_cover), singerName)
            } else {
                template.head?.singerName = singerName
            }
            template.head?.songName = songName
            val renderer = TemplateJsonConverter.INSTANCE.buildHeadParams(template, isNew)
            textTrack.add(TextItem(RenderContext(0, headDuration), renderer))
        }

        // Resident texts span the full duration, regardless of the head.
        if (!template.residentText.isNullOrEmpty()) {
            for (text in template.residentText!!) {
                val renderer = TemplateJsonConverter.INSTANCE.buildTextParams(template, text, isNew)
                textTrack.add(TextItem(RenderContext(0, duration), renderer))
            }
        }

        return textTrack
    }

    /**
     * Builds one full-length watermark layer whose clip carries the colour string "#09091D" and an
     * alpha fade from 0 to 1 over 1000. The remaining Clip arguments are passed positionally as
     * shown.
     */
    fun buildBackgroundTrack(duration: Long, isNew: Boolean): VideoTrack {
        val mvTrack = VideoTrack(RenderContext(0, duration))
        val renderContext = RenderContext(0, duration)
        val animation = Animation(
            0,
            duration = 1000,
            alpha = FromTo(
                from = 0f,
                to = 1f
            )
        )
        val clip = Clip(
            duration, 1000L, "", true, null, null, null, 25, null, null, null, 25,
            arrayListOf(animation), false, "#09091D", null, null, null, null, null, null, null,
            null, null, null, null, false, null
        )
        val backgroundLayer = WatermarkLayer(clip, renderContext, isNew)
        mvTrack.add(VideoItem(renderContext, backgroundLayer))
        return mvTrack
    }

    //自定义分数
    fun buildOverlayTrack(template: MvTemplate, duration: Long, isNew: Boolean = true): OverlayTrack {
        // One static item carrying the score parameters built for this template spans the whole
        // duration.
        val overlayTrack = OverlayTrack(RenderContext(0, duration))
        val data = TemplateJsonConverter.INSTANCE.buildScoreParams(template, isNew, duration)
        overlayTrack.add(
            StaticItem(RenderContext(0, duration), data)
        )
        return overlayTrack
    }
}
