/*
 * Draws a singing-score overlay onto a Canvas, one frame per draw(canvas, timestamp) call, from a
 * JSON config parsed into Score plus a ScoreFile parsed in a background coroutine. The constructor
 * reads the config, normalizes size fields, builds the text renderers and starts loading frame
 * animations and bitmaps. Each draw relays out on a canvas size change, then paints in order: the
 * mask, the score text, the score background, the pitch waves with their hit highlights, the
 * moving pitch point, the combo animation with its counter digits, and floating "+score" texts
 * with a note icon. The current wave, evaluate and combo are kept as index/item pairs that the
 * update methods move forward or backward from the last position, so steadily increasing
 * timestamps are the cheapest case. Bitmaps arrive through loader callbacks into digitBitmaps, and
 * scoreFile is set from the coroutine, so early frames draw without them. release stops the frame
 * animations and cancels the background image.
 */
package app.score.render

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.RectF
import android.net.Uri
import android.util.Log
import android.util.SparseArray
import app.ext.getStringRes
import app.ext.parseColorOr
import app.image2.ImageLoader
import app.image2.ImageLoaderStrategy
import app.media2.FrameImageHelper
import app.media2.ImageResource
import app.media2.TemplateUtils
import app.media2.VEScoreUtils
import app.util.StringHelper.formatLocale as format
import com.google.gson.Gson
import com.fensalin.joyparty.R
import com.fensalin.singlite.media.ve.model.Frame
import com.fensalin.singlite.media.ve.model.Score
import com.fensalin.singlite.media.ve.model.ScoreCombo
import com.fensalin.singlite.media.ve.model.ScoreEvaluate
import com.fensalin.singlite.media.ve.model.ScoreFile
import com.fensalin.singlite.media.ve.model.ScoreHit
import com.fensalin.singlite.media.ve.model.ScoreWave
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import lyric.render.ContentTextRenderer
import lyric.render.TextRenderer
import org.json.JSONObject
import java.io.File
import kotlin.math.max

/**
 * The json string is read twice: Gson maps it onto Score, and a JSONObject supplies the extra keys
 * duration, isRender and localPath. layoutScene, draw and release are open so subclasses can
 * extend the drawing.
 */
abstract class ScoreRender(json: String) {

    /**
     * Mutated in place after parsing: scaleParams divides the size fields and init sets ignoreRTL
     * on both text configs, so later readers see the normalized values.
     */
    val scoreParams: Score = Gson().fromJson(json, Score::class.java)

    /**
     * Passed to every FrameImageHelper, ImageResource and text renderer built here. The default
     * true is replaced in init by optBoolean, which yields false when the key is absent.
     */
    private var isRender = true
    /**
     * Total length in ms from the config. optLong yields 0 when the key is missing, and 0 turns
     * off the clamping of the last evaluate in init.
     */
    var duration = 0L
        private set
    /**
     * Root directory against which every relative resource path in the config is resolved.
     */
    private var localPath = ""

    /**
     * Scratch rectangle shared by the waves, the pitch point and the note icon, so each user sets
     * it immediately before its own drawRoundRect or drawBitmap call.
     */
    private val drawRect = RectF()

    /**
     * A value of 0 makes draw skip the full-canvas mask fill.
     */
    private val maskColor = parseColorOr(0, scoreParams.maskColor)

    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse, so a bad
     * waveColor or waveHitColor makes construction fail.
     */
    private val waveColor = Color.parseColor(scoreParams.waveColor)
    private val waveHitColor = Color.parseColor(scoreParams.waveHitColor)

    /**
     * One paint for both wave bodies and hit highlights; drawWaves switches its color before each
     * rectangle.
     */
    private val wavePaint = Paint().apply {
        color = waveColor
        style = Paint.Style.FILL
    }

    /**
     * Held in canvas-relative units; layoutScene multiplies it into pixel coordinates in
     * scoreDrawRect, which the waves, the pitch point and the score image use.
     */
    private val scoreRect = VEScoreUtils.parseBgRect(scoreParams.scoreRect)
    private val scoreDrawRect = RectF()

    /**
     * Relative rectangle for the combo animations; all three combo types draw into its pixel
     * version perfectDrawRect.
     */
    private val perfectRect = VEScoreUtils.parseBgRect(scoreParams.perfectRect)
    private val perfectDrawRect = RectF()

    /**
     * Slot 0 holds the multiply sign and slots 1 to 3 the counter digits, filled from
     * comboTextRect[0..3] in layoutScene.
     */
    private val comboTextRect0 = RectF()
    private val comboTextRect1 = RectF()
    private val comboTextRect2 = RectF()
    private val comboTextRect3 = RectF()

    /**
     * Keys 0 to 9 hold digit images, 10 the multiply sign and 11 the add-note icon, all put here
     * asynchronously by loadBitmap.
     */
    private val digitBitmaps = SparseArray<Bitmap>()

    /**
     * Per-frame times are 1000 / fps in ms, and totals are per-frame time times frame count. All
     * stay 0 until loadComboFrames fills them for combo types present in the score file.
     */
    private var perfectFrameDuration = 0
    private var greatFrameDuration = 0
    private var goodFrameDuration = 0
    private var perfectTotalDuration = 0
    private var greatTotalDuration = 0
    private var goodTotalDuration = 0
    /**
     * Digits scale in over comboScaleDuration; after its animation each combo holds its last frame
     * for comboHoldDuration, then fades over its own fade duration.
     */
    private var comboScaleDuration = 300
    private var perfectFadeDuration = 300
    private var greatFadeDuration = 300
    private var goodFadeDuration = 300
    private var comboHoldDuration = 500
    /**
     * Last frame shown per combo type, kept so a frame is still drawn when consumeFrame returns
     * null.
     */
    private var perfectBitmap: Bitmap? = null
    private var greatBitmap: Bitmap? = null
    private var goodBitmap: Bitmap? = null
    private var multiplyBitmap: Bitmap? = null
    /**
     * Named by position, not by value: hundredsBitmap always holds the leading digit. For a combo
     * of 42 it gets 4, tensBitmap gets 2 and onesBitmap is null.
     */
    private var hundredsBitmap: Bitmap? = null
    private var tensBitmap: Bitmap? = null
    private var onesBitmap: Bitmap? = null

    /**
     * Index into scoreFile.comboList paired with the combo, or null when no combo window contains
     * the last timestamp.
     */
    private var currentCombo: Pair<Int, ScoreCombo>? = null

    private var addNoteBitmap: Bitmap? = null

    /**
     * Assigned from the background coroutine in init, so every reader checks it for null first.
     */
    var scoreFile: ScoreFile? = null

    private var pitchPointAnimation: FrameImageHelper? = null
    /**
     * Last pitch-point frame, kept so the point is still drawn when consumeFrame has no new frame.
     */
    private var pitchPointBitmap: Bitmap? = null
    /**
     * The evaluate whose score is shown, as index and item; null when the timestamp precedes all
     * evaluates, which shows a score of 0.
     */
    private var currentEvaluate: Pair<Int, ScoreEvaluate>? = null
    /**
     * Once set, stays on the last matching wave even when the timestamp falls between waves,
     * because updateCurrentWave never clears it.
     */
    private var currentWave: Pair<Int, ScoreWave>? = null

    private val scoreText: ContentTextRenderer

    private var perfectAnimation: FrameImageHelper? = null
    private var goodAnimation: FrameImageHelper? = null
    private var greatAnimation: FrameImageHelper? = null

    private var scoreImage: ImageResource? = null

    /**
     * Texts currently animating; expiredTexts is a reused scratch list so removal happens outside
     * the iteration.
     */
    private val floatingTexts = arrayListOf<FloatingScoreText>()
    private val expiredTexts = arrayListOf<FloatingScoreText>()

    /**
     * Lifetime of one floating text in ms. The alpha and scale curves below use fixed breakpoints
     * at 200 and 800 ms that end at 1000 ms.
     */
    private var addScoreDuration = 1000

    /**
     * Pixel targets computed in layoutScene; the note icon and the text move linearly toward them
     * over their lifetime.
     */
    private val addNoteEnd = Point()
    private val addScoreEnd = Point()

    /**
     * Reused list of up to two waves (previous and current) checked for new "+score" texts each
     * frame.
     */
    private var addScoreWaves = arrayListOf<ScoreWave>()

    private val jsonObject = JSONObject(json)

    /**
     * Last canvas size seen by draw. Starting at 0x0 makes the first draw on a non-empty canvas
     * run layoutScene.
     */
    private val lastCanvasSize = intArrayOf(0, 0)
    private val bitmapPaint = Paint()

    /**
     * isRender and localPath are read first because every renderer and resource built below is
     * given them.
     */
    init {
        duration = jsonObject.optLong("duration")
        isRender = jsonObject.optBoolean("isRender")
        localPath = jsonObject.optString("localPath")

        scoreParams.addScoreText.ignoreRTL = true
        scoreParams.scoreText.ignoreRTL = true

        // Parsing runs in GlobalScope off the calling thread; draw tolerates a null scoreFile, so
        // frames drawn before it finishes only show parts that need no score data.
        if (scoreParams.scoreFileLocalPath != null) {
            GlobalScope.launch {
                val t = System.currentTimeMillis()
                scoreFile = VEScoreUtils.parseScore(scoreParams.scoreFileLocalPath!!)

                // Pulls a last evaluate that starts after the song end back inside it. Example:
                // duration 60000, last start 61000 gives 59800; if the previous evaluate starts at
                // 59900, which lies between 59800 and 60000, the last one is moved to 60000 so it
                // still comes after it; with a previous start of 50000 it stays at 59800.
                scoreFile?.let { score ->
                    if (score.evaluateList.isNotEmpty()) {
                        val lastEvaluate = score.evaluateList.last()
                        if (duration > 0 && lastEvaluate.startTimeMs > duration) {
                            lastEvaluate.startTimeMs = (duration - 200).toInt()
                            // A single evaluate gives -1, which can never pass the greater-than
                            // check below.
                            val prevStart = if (score.evaluateList.size > 1) {
                                score.evaluateList[score.evaluateList.size - 2].startTimeMs
                            } else -1
                            if (prevStart < duration && prevStart > lastEvaluate.startTimeMs) {
                                lastEvaluate.startTimeMs = duration.toInt()
                            }
                        }
                    }
                }

                Log.e(TAG, "parseTime = ${System.currentTimeMillis() - t}")
                // Needs the parsed comboList to know which combo animations to load, so it runs
                // after the parse inside the same coroutine.
                loadComboFrames()
            }
        }

        // Runs once per instance; the fields are divided in place, so a second call would shrink
        // them again.
        scaleParams()

        // The scoreText config is serialized back to JSON and given the isRender and localPath
        // keys, which the text renderer reads from its own JSON.
        scoreText = ContentTextRenderer(
            JSONObject(Gson().toJson(scoreParams.scoreText))
                .also { obj ->
                    obj.put("isRender", isRender)
                    obj.put("localPath", localPath)
                }.toString()
        )

        Gson().toJson(scoreParams.addScoreText).let {
            JSONObject(it).also { obj ->
                obj.put("isRender", isRender)
                obj.put("localPath", localPath)
            }
        }

        "$localPath/${scoreParams.scoreImage}".let {
            // The background image is resolved under localPath; draw paints it once its bitmap is
            // available.
            Uri.fromFile(File(it))
        }.also {
            scoreImage = ImageResource(it, null, isRender)
        }

        // Runs on the constructing thread and reads the frame directory synchronously.
        loadPitchPointFrames()

        // Key 11 is where draw later picks up the add-note icon.
        loadBitmap(11, File(localPath, scoreParams.addNoteRes).absolutePath)
    }

    /**
     * Maps a canvas-relative rect to pixels. Example: left 0.1 and right 0.9 on a 1080-wide canvas
     * give 108 and 972.
     */
    private fun scaleRect(rewriteRect: RectF, srcRect: RectF, width: Int, height: Int) {
        rewriteRect.left = srcRect.left * width
        rewriteRect.right = srcRect.right * width
        rewriteRect.top = srcRect.top * height
        rewriteRect.bottom = srcRect.bottom * height
    }

    /**
     * Widths are divided by 750 and heights by 1000; draw multiplies them back by canvas width and
     * height. Example: pitchPointW 60 becomes 0.08, which is 86.4 px on a 1080-wide canvas.
     */
    private fun scaleParams() {
        scoreParams.pitchPointW /= 750f
        scoreParams.pitchPointH /= 1000f
        scoreParams.waveHeight /= 1000f
        scoreParams.addNoteW /= 750f
        scoreParams.addNoteH /= 1000f
        // A null waveRadius is treated as 0, giving square corners.
        scoreParams.waveRadius = (scoreParams.waveRadius ?: 0.0f) / 750f
    }

    /**
     * Keeps a text only while startTime <= timestamp < endTime, so seeking backward before a
     * text's start also removes it.
     */
    private fun removeExpiredTexts(timestamp: Long) {
        expiredTexts.clear()

        floatingTexts.forEach {
            if (!(it.startTime <= timestamp && timestamp < it.endTime)) {
                Log.e(TAG, "remove timestamp=$timestamp,start=${it.startTime} end=${it.endTime}")
                expiredTexts.add(it)
            }
        }
        floatingTexts.removeAll(expiredTexts)
    }

    /**
     * Fills frame.imageFiles with the image files in the frame's directory. If the directory is
     * missing or empty, imageFiles is left unchanged and later totals fall back to one frame.
     */
    private fun loadFrameImages(frame: Frame) {
        val file = File(localPath, frame.path)
        if (!file.exists() || !file.isDirectory) return

        val images = file.listFiles()
        if (images.isNullOrEmpty()) return

        images.filter { it.isFile && TemplateUtils.isImageFile(it.absolutePath) }
            .toTypedArray().also {
                if (it.size > 1) {
                    // Sorting is by plain string comparison of names, so "10.png" comes before
                    // "2.png" and frame order follows that ordering.
                    it.sortWith(compareBy { file -> file.name })
                }
            }.let { fileList ->
                ArrayList<File>().also { it.addAll(fileList) }
            }.also {
                frame.imageFiles = it
            }
    }

    /**
     * Converts time to x with scaleTime (1 px per 5 ms) and pins the current time at the
     * pitch-point x, so waves scroll left as time advances. Each wave's y is centered on its
     * line's getPitchY position.
     */
    private fun drawWaves(scoreDataList: ArrayList<ScoreWave>, canvas: Canvas, timestamp: Long) {
        // Nothing is drawn until updateCurrentWave has found a wave.
        if (currentWave == null) return
        val height = canvas.height * scoreParams.waveHeight
        val duration = scaleTime(timestamp)
        val scaleX = canvas.width * scoreParams.pitchPointX
        val radius = canvas.width * (scoreParams.waveRadius ?: 0f)
        // The score rect is split into one band per pitch line plus two padding bands. Example:
        // maxLine 12 and minLine 1 give 14 bands, so a 700 px rect has a gap of 50.
        val gap = scoreDrawRect.height() / (scoreFile!!.maxLine - scoreFile!!.minLine + 1 + 2)

        // Starts ten waves back from the current one so waves still visible on the left are drawn.
        val startIndex = max(currentWave!!.first - 10, 0)
        var hasDrawed = false
        for (i in startIndex until scoreDataList.size) {
            val it = scoreDataList[i]
            // Example: wave start 10000, timestamp 9000, scaleX 300 gives 2000 - 1800 + 300 = 500
            // px.
            val left = scaleTime(it.startTimeMs.toLong()) - duration + scaleX
            val right = left + scaleTime((it.endTimeMs - it.startTimeMs).toLong())
            val bottom = scoreDrawRect.bottom - (it.standardPos + 1) * gap + height / 2
            val top = bottom - height

            Log.e("VEScoreRender", "drawWave,rect =$left,$top,$right,$bottom")
            if (!isWaveVisible(left, right, canvas.width)) {
                // Once a wave has been drawn, the first off-screen wave ends the loop, which
                // relies on waveList being in time order.
                if (hasDrawed) break else continue
            }
            hasDrawed = true

            drawRect.set(left, top, right, bottom)
            wavePaint.color = waveColor
            canvas.drawRoundRect(drawRect, radius, radius, wavePaint)

            // Hits are highlighted only up to the playhead: a hit starting right of scaleX stops
            // the loop, and a hit in progress is cut at scaleX so its highlight grows as time
            // passes.
            for (hit in it.hits) {
                val hitLeft = scaleTime(hit.startTimeMs.toLong()) - duration + scaleX
                val hitRight = hitLeft + scaleTime((hit.endTimeMs - hit.startTimeMs).toLong())
                if (hitLeft > scaleX) break

                wavePaint.color = waveHitColor

                val realRight = if (hitRight <= scaleX) hitRight else scaleX

                Log.d("VEScoreRender", "drawHit,rect =$hitLeft,$top,$realRight,$bottom")
                drawRect.set(hitLeft, top, realRight, bottom)
                canvas.drawRoundRect(drawRect, radius, radius, wavePaint)
            }
        }
    }

    /**
     * Active window of a combo is [startTimeMs, startTimeMs + getComboDuration). With no cursor it
     * scans the whole list; if the cursor's combo starts after the timestamp (time moved back) it
     * scans downward and takes the first match, otherwise it scans forward and keeps the last
     * match. No match sets the cursor to null, so the next call rescans from 0.
     */
    private fun updateCurrentCombo(timestamp: Long) {
        if (scoreFile == null) return
        var targetIndex = -1
        val progression = if (currentCombo == null) {
            0 until scoreFile!!.comboList.size
        } else {
            val index = currentCombo!!.first
            if (currentCombo!!.second.startTimeMs > timestamp) index downTo 0 else index until scoreFile!!.comboList.size
        }
        for (i in progression) {
            val it = scoreFile!!.comboList[i]
            if (timestamp < it.startTimeMs + getComboDuration(it.comboType) && it.startTimeMs <= timestamp) {
                targetIndex = i
                // True only for a descending progression, which is the backward search where the
                // first hit is the nearest one.
                if (progression.first > progression.last) {
                    break
                }
            }
        }

        currentCombo = if (targetIndex >= 0) targetIndex to scoreFile!!.comboList[targetIndex]
        else null
    }

    /**
     * Picks the latest evaluate with startTimeMs <= timestamp: scanning forward it keeps
     * overwriting the target, scanning backward it stops at the first. An evaluate stays current
     * until the next one starts.
     */
    private fun updateCurrentEvaluate(timestamp: Long) {
        if (scoreFile == null) return
        var targetIndex = -1
        val progression = if (currentEvaluate == null) {
            0 until scoreFile!!.evaluateList.size
        } else {
            val index = currentEvaluate!!.first
            if (currentEvaluate!!.second.startTimeMs > timestamp) index downTo 0 else index until scoreFile!!.evaluateList.size
        }
        for (i in progression) {
            val it = scoreFile!!.evaluateList[i]
            if (timestamp >= it.startTimeMs) {
                targetIndex = i
                if (progression.first > progression.last) {
                    break
                }
            }
        }

        if (targetIndex >= 0) {
            currentEvaluate = targetIndex to scoreFile!!.evaluateList[targetIndex]
        } else {
            currentEvaluate = null
        }
    }

    /**
     * Returns at the first wave with startTimeMs <= timestamp < endTimeMs in either direction.
     * When none matches, currentWave is left as it was, so during gaps it still names the most
     * recent wave for the pitch point and add-score passes.
     */
    private fun updateCurrentWave(timestamp: Long) {
        if (scoreFile == null) return
        val progression = if (currentWave == null) {
            0 until scoreFile!!.waveList.size
        } else {
            val index = currentWave!!.first
            if (currentWave!!.second.startTimeMs > timestamp) index downTo 0 else index until scoreFile!!.waveList.size
        }
        for (i in progression) {
            val it = scoreFile!!.waveList[i]
            if (timestamp < it.endTimeMs && it.startTimeMs <= timestamp) {
                currentWave = i to it
                return
            }
        }
    }

    /**
     * Used for the note icon. Fades in over 200 ms, holds, fades out after 800 ms. Example: at 100
     * ms 255 * 100 / 200 = 127; at 900 ms 255 - 127.5 truncates to 127.
     */
    private fun computeTextAlpha(text: FloatingScoreText, timestamp: Long): Int {
        // 0 - 200：0- 1f
        // 200 - 800: 1f
        // 800 - 1000: 1f-0f

        var result: Int
        if (timestamp - text.startTime < 200) {
            result = (255 * (timestamp - text.startTime) / 200f).toInt()
        } else if (timestamp - text.startTime > 800) {
            result = (255 - 255 * (timestamp - text.startTime - 800) / 200f).toInt()
        } else {
            result = 255
        }
        result = if (result < 0) 0 else if (result > 255) 255 else result
        return result
    }

    /**
     * Used for the note icon: grows linearly from 0.2 to 1 over 800 ms. Example: at 400 ms 400 *
     * 0.8 / 800 + 0.2 = 0.6.
     */
    private fun computeTextScale(text: FloatingScoreText, timestamp: Long): Float {
        // 0 - 800ms: 0.2f - 1f, then 1f
        var result: Float
        if (timestamp - text.startTime < 800) {
            result = (timestamp - text.startTime) * 0.8f / 800f + 0.2f
        } else {
            result = 1f
        }
        result = if (result < 0f) 0f else if (result > 1f) 1f else result
        return result
    }

    /**
     * Used for the floating text: rises to 255 over 200 ms, then fades over the next 800 ms.
     * Example: at 600 ms 255 - 255 * 400 / 800 truncates to 127.
     */
    private fun computeNoteAlpha(text: FloatingScoreText, timestamp: Long): Int {
        var result: Int
        if (timestamp - text.startTime < 200) {
            result = (255 * (timestamp - text.startTime) / 200f).toInt()
        } else if (timestamp - text.startTime <= 200) {
            result = 255
        } else {
            result = (255 - 255 * (timestamp - text.startTime - 200) / 800f).toInt()
        }
        result = if (result < 0) 0 else if (result > 255) 255 else result
        return result
    }

    /**
     * Used for the floating text: 0.35 to 0.6 over 200 ms, holds 0.6 until 800 ms, then shrinks to
     * 0 at 1000 ms (0.3 at 900). The result stays within 0 to 0.6, so draw takes its scaled path
     * for the text.
     */
    private fun computeNoteScale(text: FloatingScoreText, timestamp: Long): Float {
        var result: Float
        if (timestamp - text.startTime < 200) {
            result = (timestamp - text.startTime) * 0.25f / 200f + 0.35f
        } else if (timestamp - text.startTime in 200..800) {
            result = 0.6f
        } else if ((timestamp - text.startTime) > 800) {
            result = 0.6f - (timestamp - text.startTime - 800) * 0.6f / 200f
        } else {
            result = 1f
        }
        result = if (result < 0f) 0f else if (result > 1f) 1f else result
        return result
    }

    /**
     * Window in which a combo counts as active: animation time plus hold plus fade. Example: 15
     * fps and 20 frames give 66 * 20 = 1320, plus 500 and 300, so 2120 ms. Unknown types get 0 and
     * so never become current.
     */
    private fun getComboDuration(type: Byte): Long {
        return when (type) {
            COMBO_TYPE_PERFECT -> {
                (perfectTotalDuration + perfectFadeDuration + comboHoldDuration).toLong()
            }
            COMBO_TYPE_GREAT -> {
                (greatTotalDuration + greatFadeDuration + comboHoldDuration).toLong()
            }
            COMBO_TYPE_GOOD -> {
                (goodTotalDuration + goodFadeDuration + comboHoldDuration).toLong()
            }
            else -> 0L
        }
    }

    /**
     * Only PERFECT combos above 1 get digits; other combos clear all three so draw shows no
     * counter. Counts above 999 show 999. The multiply sign is cached from key 10 once it has
     * loaded.
     */
    private fun updateComboDigits(combo: ScoreCombo) {
        if (multiplyBitmap == null) {
            multiplyBitmap = digitBitmaps[10]
        }
        if (combo.comboType == COMBO_TYPE_PERFECT && combo.comboNum > 1) {
            if (combo.comboNum < 10) {
                hundredsBitmap = digitBitmaps[0 + combo.comboNum]

                tensBitmap = null
                onesBitmap = null
            } else if (combo.comboNum in 10..99) {
                hundredsBitmap = digitBitmaps[0 + combo.comboNum / 10]
                tensBitmap = digitBitmaps[0 + combo.comboNum % 10]
                onesBitmap = null
            } else if (combo.comboNum in 100..999) {
                hundredsBitmap = digitBitmaps[0 + combo.comboNum / 100]
                tensBitmap = digitBitmaps[0 + (combo.comboNum / 10) % 10]
                onesBitmap = digitBitmaps[0 + combo.comboNum % 10]
            } else if (combo.comboNum > 999) {
                hundredsBitmap = digitBitmaps[9]
                tensBitmap = digitBitmaps[9]
                onesBitmap = digitBitmaps[9]
            }
        } else {
            hundredsBitmap = null
            tensBitmap = null
            onesBitmap = null
        }
    }

    private fun getPitchY(gap: Float, line: Int) = scoreDrawRect.bottom - gap * (line + 1)

    private fun isWaveVisible(left: Float, right: Float, width: Int): Boolean {
        return (left > 0 && left < width) || (right > 0 && right < width)
    }

    /**
     * Load failures are ignored, leaving the slot empty; every reader of digitBitmaps checks for
     * null.
     */
    private fun loadBitmap(index: Int, path: String) {
        ImageLoader.getInstance().loadUrl(
            path,
            object : ImageLoaderStrategy.LoadCallback {
                override fun onFailed(url: String?) {}

                override fun onStarted(url: String?) {}

                override fun onLoaded(bitmap: Bitmap, url: String?) {
                    digitBitmaps.put(index, bitmap)
                }
            }
        )
    }

    /**
     * Loads frames only for combo types that appear in the parsed comboList, and only once per
     * type because of the animation null checks. PERFECT also loads the multiply sign and digits 0
     * to 9 from the comboTextImage directory.
     */
    private fun loadComboFrames() {
        scoreFile?.let { score ->
            score.comboList.forEach {
                when (it.comboType) {
                    COMBO_TYPE_PERFECT -> {
                        if (perfectAnimation != null) return@forEach

                        loadFrameImages(scoreParams.perfectFrames)
                        perfectAnimation = FrameImageHelper(
                            arrayListOf(scoreParams.perfectFrames),
                            isRender
                        )
                        perfectAnimation!!.start()
                        // A null fps falls back to 15, giving 1000 / 15 = 66 ms per frame by
                        // integer division.
                        perfectFrameDuration = 1000 / (scoreParams.perfectFrames.fps ?: 15)
                        perfectTotalDuration =
                            perfectFrameDuration * (scoreParams.perfectFrames.imageFiles?.size ?: 1)

                        val comboDir = File(localPath, scoreParams.comboTextImage)
                        if (comboDir.exists() && comboDir.isDirectory) {
                            loadBitmap(10, File(comboDir, "×.png").absolutePath)
                            for (i in 0..9) {
                                loadBitmap(0 + i, File(comboDir, "$i.png").absolutePath)
                            }
                        }
                    }
                    COMBO_TYPE_GREAT -> {
                        if (greatAnimation != null) return@forEach

                        loadFrameImages(scoreParams.greatFrames)
                        greatAnimation = FrameImageHelper(
                            arrayListOf(scoreParams.greatFrames),
                            isRender
                        )
                        greatFrameDuration = 1000 / (scoreParams.greatFrames.fps ?: 15)
                        greatTotalDuration =
                            greatFrameDuration * (scoreParams.greatFrames.imageFiles?.size ?: 1)
                        greatAnimation!!.start()
                        greatAnimation!!.setDebugEnabled(true)
                    }
                    COMBO_TYPE_GOOD -> {
                        if (goodAnimation != null) return@forEach

                        loadFrameImages(scoreParams.goodFrames)
                        goodFrameDuration = 1000 / (scoreParams.goodFrames.fps ?: 15)
                        goodTotalDuration =
                            goodFrameDuration * (scoreParams.goodFrames.imageFiles?.size ?: 1)
                        goodAnimation = FrameImageHelper(arrayListOf(scoreParams.goodFrames), isRender)
                        goodAnimation!!.start()
                    }
                }
            }
        }
    }

    /**
     * The pitch-point animation is started once here and sampled by timestamp in draw.
     */
    private fun loadPitchPointFrames() {
        loadFrameImages(scoreParams.pitchPointRes)

        pitchPointAnimation = FrameImageHelper(arrayListOf(scoreParams.pitchPointRes), isRender)
        pitchPointAnimation!!.start()
    }

    /**
     * Integer division gives 1 px per 5 ms, dropping remainders: 12 ms becomes 2 px.
     */
    private fun scaleTime(time: Long): Long {
        return time / 5
    }

    /**
     * Converts every canvas-relative setting to pixels for the given canvas. draw calls it with
     * scale = width / 750 whenever the canvas size changes. The four comboTextRect entries are
     * cast to String and parsed like the other rects.
     */
    open fun layoutScene(canvas: Canvas, scale: Float) {
        val width = canvas.width
        val height = canvas.height

        scaleRect(scoreDrawRect, scoreRect, width, height)
        scaleRect(perfectDrawRect, perfectRect, width, height)

        scaleRect(
            comboTextRect0,
            VEScoreUtils.parseBgRect(scoreParams.comboTextRect[0] as String),
            width,
            height
        )
        scaleRect(
            comboTextRect1,
            VEScoreUtils.parseBgRect(scoreParams.comboTextRect[1] as String),
            width,
            height
        )
        scaleRect(
            comboTextRect2,
            VEScoreUtils.parseBgRect(scoreParams.comboTextRect[2] as String),
            width,
            height
        )
        scaleRect(
            comboTextRect3,
            VEScoreUtils.parseBgRect(scoreParams.comboTextRect[3] as String),
            width,
            height
        )

        // addNoteEnd and addScoreEnd are "x,y" fractions of the canvas. Example: "0.5,0.1" on
        // 1080x1920 gives (540, 192).
        addNoteEnd.x = (scoreParams.addNoteEnd.split(",")[0].toFloat() * canvas.width).toInt()
        addNoteEnd.y = (scoreParams.addNoteEnd.split(",")[1].toFloat() * canvas.height).toInt()

        addScoreEnd.x = (scoreParams.addScoreEnd.split(",")[0].toFloat() * canvas.width).toInt()
        addScoreEnd.y = (scoreParams.addScoreEnd.split(",")[1].toFloat() * canvas.height).toInt()

        // Also resizes texts already floating so they match the new canvas.
        scoreText.onSizeChanged(canvas, scale)
        floatingTexts.forEach { it.view?.onSizeChanged(canvas, scale) }
    }

    /**
     * Layers are painted in a fixed order, so later parts cover earlier ones where they overlap.
     */
    open fun draw(canvas: Canvas, timestamp: Long) {
        if (lastCanvasSize[0] == canvas.width && lastCanvasSize[1] == canvas.height) {
        } else {
            lastCanvasSize[0] = canvas.width
            lastCanvasSize[1] = canvas.height
            layoutScene(canvas, canvas.width / 750f)
        }

        if (maskColor != 0) {
            canvas.drawColor(maskColor)
        }

        val scaleX = canvas.width * scoreParams.pitchPointX
        val gap = scoreDrawRect.height() / ((scoreFile?.maxLine
            ?: 12) - (scoreFile?.minLine ?: 1) + 1 + 2)

        run {
            updateCurrentEvaluate(timestamp)
            val score = this.currentEvaluate?.second?.score ?: 0
            val text = format(R.string.score_d.getStringRes(), score)
            // When updateText returns true the text is measured again with the same scale
            // layoutScene uses.
            if (scoreText.updateText(text)) {
                val scale = canvas.width / 750f
                scoreText.onSizeChanged(canvas, scale)
            }
            scoreText.draw(canvas, timestamp)
        }

        // Drawn after the score text, so where they overlap the image covers it.
        scoreImage?.bitmap?.let {
            bitmapPaint.alpha = 255
            canvas.drawBitmap(it, null, scoreDrawRect, bitmapPaint)
        }

        // draw wave
        scoreFile?.let {
            // The cursor is moved before drawWaves, which starts its loop from the cursor index.
            updateCurrentWave(timestamp)
            Log.e(TAG, "mCurrentWave=$currentWave")
            drawWaves(it.waveList, canvas, timestamp)
        }

        // draw point
        run {
            // Frames are sampled by absolute timestamp; a null frame keeps the previous bitmap.
            val frameImageHelper = this.pitchPointAnimation
            val pointFrameImage =
                if (frameImageHelper != null) frameImageHelper.consumeFrame(timestamp, 0) else null
            Log.e(TAG, "point=$pointFrameImage")
            if (pointFrameImage != null) {
                this.pitchPointBitmap = pointFrameImage
            }
            if (this.pitchPointBitmap != null) {
                var y = getPitchY(gap, 0)
                currentWave?.let {
                    val index = it.first
                    val wave = it.second
                    val preWave = if (index > 0) scoreFile!!.waveList[index - 1] else null
                    val nextWave =
                        if (index + 1 < scoreFile!!.waveList.size) scoreFile!!.waveList[index + 1] else null
                    var preHit: ScoreHit? = null
                    var nextHit: ScoreHit? = null
                    var currentHit: ScoreHit? = null
                    var preLine = 0.toByte()
                    var nextLine = 0.toByte()

                    // Within the current wave: a hit containing the timestamp wins at once; a hit
                    // that ended within the last second becomes preHit (later ones overwrite it);
                    // the first hit starting within the next second becomes nextHit, and a second
                    // such hit ends the scan.
                    for (hit in wave.hits) {
                        if (timestamp in hit.startTimeMs until hit.endTimeMs) {
                            currentHit = hit
                            break
                        }

                        if (timestamp in (hit.endTimeMs until (hit.endTimeMs + 1000))) {
                            preHit = hit
                            preLine = wave.standardPos
                            continue
                        }

                        if (timestamp in (hit.startTimeMs - 1000) until hit.startTimeMs) {
                            if (nextHit == null) {
                                nextHit = hit
                                nextLine = wave.standardPos
                            } else {
                                // a second upcoming hit ends the search
                                break
                            }
                        }
                    }

                    // During a hit the point sits on the wave's own line.
                    if (currentHit != null) {
                        y = getPitchY(gap, wave.standardPos.toInt())
                    } else {
                        // With no candidate inside the current wave, the last hit of the previous
                        // wave and the first hit of the next wave are checked under the same
                        // one-second rules.
                        if (preHit == null && preWave != null && preWave.hits.isNotEmpty()) {
                            val hit = preWave.hits.last()
                            if (timestamp < hit.endTimeMs + 1000 && hit.endTimeMs <= timestamp) {
                                preHit = hit
                                preLine = preWave.standardPos
                            }
                        }

                        if (nextHit == null && nextWave != null && nextWave.hits.isNotEmpty()) {
                            val hit = nextWave.hits.first()
                            if (timestamp in (hit.startTimeMs - 1000) until hit.startTimeMs) {
                                nextHit = hit
                                nextLine = nextWave.standardPos
                            }
                        }

                        var fromY = 0f
                        var toY = 0f
                        var progress = 0f
                        // Between two hits the point glides from the previous line to the next,
                        // with the shape chosen by the gap between them.
                        if (preHit != null && nextHit != null) {
                            if (nextHit.startTimeMs - preHit.endTimeMs <= 2000) {
                                // Gap under 1 s: a straight glide during the last second before
                                // the next hit, clamped to 0 before that. Example: pre end 5000,
                                // next start 5600, timestamp 5300 gives 1 - 300 / 1000 = 0.7.
                                if (nextHit.startTimeMs - preHit.endTimeMs < 1000) {
                                    fromY = getPitchY(gap, preLine.toInt())
                                    toY = getPitchY(gap, nextLine.toInt())
                                    progress = 1 - (nextHit.startTimeMs - timestamp) / 1000f
                                    Log.d("drawPoint", "111")
                                } else {
                                    fromY = getPitchY(gap, preLine.toInt())
                                    toY = getPitchY(gap, 0)
                                    val interval1 = (nextHit.startTimeMs - preHit.endTimeMs) / 2
                                    if (timestamp - preHit.endTimeMs < interval1) {
                                        progress = (timestamp - preHit.endTimeMs) / 1000f
                                        Log.d("drawPoint", "222")
                                    } else {
                                        fromY += (toY - fromY) * (interval1 / 1000f)
                                        toY = getPitchY(gap, nextLine.toInt())
                                        progress = 1 - (nextHit.startTimeMs - timestamp) /
                                                ((nextHit.startTimeMs - preHit.endTimeMs).toFloat() / 2f)
                                        Log.d("drawPoint", "333")
                                    }
                                }
                            } else {
                                if (timestamp in preHit.endTimeMs until (preHit.endTimeMs + 1000)) {
                                    fromY = getPitchY(gap, preLine.toInt())
                                    toY = getPitchY(gap, 0)
                                    progress = (timestamp - preHit.endTimeMs) / 1000f
                                    Log.d("drawPoint", "444")
                                } else if (timestamp in (nextHit.startTimeMs - 1000) until nextHit.startTimeMs) {
                                    fromY = getPitchY(gap, 0)
                                    toY = getPitchY(gap, nextLine.toInt())
                                    progress = 1 - (nextHit.startTimeMs - timestamp) / 1000f
                                    Log.d("drawPoint", "555")
                                }
                            }
                        } else if (preHit != null) {
                            if (timestamp in preHit.endTimeMs until (preHit.endTimeMs + 1000)) {
                                fromY = getPitchY(gap, preLine.toInt())
                                toY = getPitchY(gap, 0)
                                progress = (timestamp - preHit.endTimeMs) / 1000f
                                Log.d("drawPoint", "666")
                            }
                        } else if (nextHit != null) {
                            if (timestamp in (nextHit.startTimeMs - 1000) until nextHit.startTimeMs) {
                                fromY = getPitchY(gap, 0)
                                toY = getPitchY(gap, nextLine.toInt())
                                progress = 1 - (nextHit.startTimeMs - timestamp) / 1000f
                                Log.d("drawPoint", "777")
                            }
                        }

                        progress = if (progress < 0f) 0f else if (progress > 1f) 1f else progress
                        // fromY and toY stay 0f when no glide case applied, leaving y unchanged.
                        if (fromY != 0f && toY != 0f) {
                            y = fromY + progress * (toY - fromY)
                            Log.e(
                                "drawPoint",
                                "fromY=$fromY toY=$toY progress=$progress preHit=${preHit?.startTimeMs ?: -1} timestamp=$timestamp nextHit=${nextHit?.startTimeMs ?: -1}"
                            )
                        }
                    }
                }

                // The point is centered on the playhead x and the computed y, sized by the
                // normalized pitchPointW and pitchPointH.
                val x = canvas.width * scoreParams.pitchPointX
                val left = x - canvas.width * scoreParams.pitchPointW / 2
                val top = y - canvas.height * scoreParams.pitchPointH / 2
                val right = left + canvas.width * scoreParams.pitchPointW
                val bottom = top + canvas.height * scoreParams.pitchPointH
                drawRect.set(left, top, right, bottom)
                bitmapPaint.alpha = 255
                canvas.drawBitmap(pitchPointBitmap!!, null, drawRect, bitmapPaint)
            }

        }

        // draw combo
        run {
            // Like the other cursors, updated before use so the rest of this block reads this
            // frame's combo.
            updateCurrentCombo(timestamp)
            Log.d(TAG, "mCurrentCombo11=${currentCombo?.second?.startTimeMs},timestamp=$timestamp")
            if (currentCombo != null) {
                val currentCombo = currentCombo!!.second
                if (timestamp !in currentCombo.startTimeMs until (currentCombo.startTimeMs + getComboDuration(
                        currentCombo.comboType
                    ))
                ) return@run
                Log.e(
                    TAG,
                    "mCurrentCombo22=${this.currentCombo?.second?.startTimeMs},timestamp=$timestamp"
                )
                // Each combo type plays its frames by time since the combo start, then holds the
                // last frame at full alpha for comboHoldDuration, then fades it over its fade
                // duration; all three draw into perfectDrawRect.
                when (currentCombo.comboType) {
                    COMBO_TYPE_PERFECT -> {
                        updateComboDigits(currentCombo)
                        if ((timestamp - currentCombo.startTimeMs) < perfectTotalDuration) {
                            val frame = perfectAnimation?.consumeFrame(
                                timestamp - currentCombo.startTimeMs,
                                0
                            )
                            if (frame != null) {
                                this.perfectBitmap = frame
                            }

                            if (perfectBitmap != null) {
                                bitmapPaint.alpha = 255
                                canvas.drawBitmap(perfectBitmap!!, null, perfectDrawRect, bitmapPaint)

                                // Digits appear only when updateComboDigits found a count above 1.
                                // For the first comboScaleDuration ms each slot scales around its
                                // own center from 0 to 1; example: 150 ms into the combo gives
                                // scale 0.5.
                                if (perfectBitmap != null && (hundredsBitmap != null || tensBitmap != null)) {
                                    val scale =
                                        (timestamp - currentCombo.startTimeMs).toFloat() / comboScaleDuration
                                    multiplyBitmap?.apply {
                                        if (timestamp - currentCombo.startTimeMs < comboScaleDuration) {
                                            canvas.save()
                                            canvas.scale(
                                                scale,
                                                scale,
                                                comboTextRect0.left + comboTextRect0.width() / 2,
                                                comboTextRect0.top + comboTextRect0.height() / 2
                                            )
                                            canvas.drawBitmap(
                                                this,
                                                null,
                                                comboTextRect0,
                                                bitmapPaint
                                            )
                                            canvas.restore()
                                        } else {
                                            canvas.drawBitmap(this, null, comboTextRect0, bitmapPaint)
                                        }
                                    }
                                    hundredsBitmap?.apply {
                                        if (timestamp - currentCombo.startTimeMs < comboScaleDuration) {
                                            canvas.save()
                                            canvas.scale(
                                                scale,
                                                scale,
                                                comboTextRect1.left + comboTextRect1.width() / 2,
                                                comboTextRect1.top + comboTextRect1.height() / 2
                                            )
                                            canvas.drawBitmap(
                                                this,
                                                null,
                                                comboTextRect1,
                                                bitmapPaint
                                            )
                                            canvas.restore()
                                        } else {
                                            canvas.drawBitmap(this, null, comboTextRect1, bitmapPaint)
                                        }
                                    }
                                    tensBitmap?.apply {
                                        if (timestamp - currentCombo.startTimeMs < comboScaleDuration) {
                                            canvas.save()
                                            canvas.scale(
                                                scale,
                                                scale,
                                                comboTextRect2.left + comboTextRect2.width() / 2,
                                                comboTextRect2.top + comboTextRect2.height() / 2
                                            )
                                            canvas.drawBitmap(
                                                this,
                                                null,
                                                comboTextRect2,
                                                bitmapPaint
                                            )
                                            canvas.restore()
                                        } else {
                                            canvas.drawBitmap(this, null, comboTextRect2, bitmapPaint)
                                        }
                                    }
                                    onesBitmap?.apply {
                                        if (timestamp - currentCombo.startTimeMs < comboScaleDuration) {
                                            canvas.save()
                                            canvas.scale(
                                                scale,
                                                scale,
                                                comboTextRect3.left + comboTextRect3.width() / 2,
                                                comboTextRect3.top + comboTextRect3.height() / 2
                                            )
                                            canvas.drawBitmap(
                                                this,
                                                null,
                                                comboTextRect3,
                                                bitmapPaint
                                            )
                                            canvas.restore()
                                        } else {
                                            canvas.drawBitmap(this, null, comboTextRect3, bitmapPaint)
                                        }
                                    }
                                }
                            }
                        } else {
                            // After the animation the frame at total minus one frame time is
                            // requested, which is the start of the last frame.
                            val lastFrame = perfectAnimation?.consumeFrame(
                                perfectTotalDuration.toLong() - perfectFrameDuration,
                                0
                            )
                            if (lastFrame != null) {
                                this.perfectBitmap = lastFrame
                            }

                            if (perfectBitmap != null) {
                                // Example: total 1320, hold 500, fade 300, elapsed 1970 gives 255
                                // - 255 * 150 / 300 = 127.
                                val alpha = if (timestamp - currentCombo.startTimeMs < (perfectTotalDuration + comboHoldDuration)) {
                                    255
                                } else {
                                    (255 - (255 * (timestamp - currentCombo.startTimeMs - perfectTotalDuration - comboHoldDuration)).toFloat() / perfectFadeDuration).toInt()
                                }
                                bitmapPaint.alpha = alpha
                                canvas.drawBitmap(perfectBitmap!!, null, perfectDrawRect, bitmapPaint)

                                // The digits reuse the paint alpha set above, so they fade
                                // together with the combo image.
                                if (perfectBitmap != null && (hundredsBitmap != null || tensBitmap != null)) {
                                    multiplyBitmap?.let {
                                        canvas.drawBitmap(it, null, comboTextRect0, bitmapPaint)
                                    }
                                    hundredsBitmap?.let {
                                        canvas.drawBitmap(it, null, comboTextRect1, bitmapPaint)
                                    }
                                    tensBitmap?.let {
                                        canvas.drawBitmap(it, null, comboTextRect2, bitmapPaint)
                                    }
                                    onesBitmap?.let {
                                        canvas.drawBitmap(it, null, comboTextRect3, bitmapPaint)
                                    }
                                }
                            }
                        }
                    }
                    COMBO_TYPE_GREAT -> {
                        // Alpha is set in both branches before the single draw below; GREAT shows
                        // no counter digits.
                        if ((timestamp - currentCombo.startTimeMs) < greatTotalDuration) {
                            bitmapPaint.alpha = 255
                            Log.e(
                                "combolog",
                                "consumeGreat11--${timestamp - currentCombo.startTimeMs}"
                            )
                            val frame = greatAnimation?.consumeFrame(
                                timestamp - currentCombo.startTimeMs,
                                0
                            )
                            if (frame != null) {
                                this.greatBitmap = frame
                            }
                        } else {
                            Log.e(
                                "combolog",
                                "consumeGreat22--${greatTotalDuration - greatFrameDuration}"
                            )
                            val lastFrame = greatAnimation?.consumeFrame(
                                greatTotalDuration.toLong() - greatFrameDuration,
                                0
                            )
                            if (lastFrame != null) {
                                this.greatBitmap = lastFrame
                            }
                            bitmapPaint.alpha =
                                if (timestamp - currentCombo.startTimeMs < greatTotalDuration + comboHoldDuration) {
                                    255
                                } else (255 - (255 * (timestamp - currentCombo.startTimeMs - greatTotalDuration - comboHoldDuration)).toFloat() / greatFadeDuration).toInt()
                        }

                        greatBitmap?.let {
                            canvas.drawBitmap(it, null, perfectDrawRect, bitmapPaint)
                        }
                    }
                    COMBO_TYPE_GOOD -> {
                        // Same timing scheme as GREAT, using the GOOD durations.
                        if (timestamp - currentCombo.startTimeMs < goodTotalDuration) {
                            bitmapPaint.alpha = 255
                            val frame = goodAnimation?.consumeFrame(
                                timestamp - currentCombo.startTimeMs,
                                0
                            )
                            if (frame != null) {
                                this.goodBitmap = frame
                            }
                        } else {
                            val lastFrame = goodAnimation?.consumeFrame(
                                goodTotalDuration.toLong() - goodFrameDuration,
                                0
                            )
                            if (lastFrame != null) {
                                this.goodBitmap = lastFrame
                            }
                            bitmapPaint.alpha =
                                if (timestamp - currentCombo.startTimeMs < goodTotalDuration + comboHoldDuration) {
                                    255
                                } else (255 - (255 * (timestamp - currentCombo.startTimeMs - goodTotalDuration - comboHoldDuration)).toFloat() / goodFadeDuration).toInt()
                        }

                        goodBitmap?.let {
                            Log.e(TAG, "drawGood,mBitmapPaint.alpha=${bitmapPaint.alpha}")
                            canvas.drawBitmap(it, null, perfectDrawRect, bitmapPaint)
                        }
                    }
                }
            }

        }

        // draw add score
        run {
            // Spawns a "+score" text when the last hit of the current or previous wave has a
            // positive score and the timestamp is within addScoreDuration after that hit's end.
            // Checking the previous wave covers frames where the cursor has already moved on.
            if (currentWave != null) {
                val index = currentWave!!.first
                val wave = currentWave!!.second

                val hits = addScoreWaves
                hits.clear()
                if (index > 0) {
                    hits.add(scoreFile!!.waveList[index - 1])
                }
                hits.add(wave)
                for (hit in hits) {
                    if (hit.hits.isNotEmpty()) {
                        val scoreHit = hit.hits.last()
                        Log.d(
                            TAG,
                            "curwave111 timestamp=$timestamp hit = ${scoreHit.endTimeMs}"
                        )
                        if (scoreHit.score <= 0) continue
                        if (timestamp in (scoreHit.endTimeMs until (scoreHit.endTimeMs + addScoreDuration))) {
                            // Texts are identified by start time, so two qualifying hits ending at
                            // the same ms share one text.
                            val find = floatingTexts.any { it.startTime == scoreHit.endTimeMs }
                            if (!find) {
                                val fsc = FloatingScoreText()
                                fsc.startTime = scoreHit.endTimeMs
                                fsc.endTime = fsc.startTime + addScoreDuration
                                // Each text gets its own TextRenderer built from the addScoreText
                                // config with isRender and localPath added, so texts animate
                                // independently.
                                val json = JSONObject(Gson().toJson(scoreParams.addScoreText))
                                    .also { obj ->
                                        obj.put("isRender", isRender)
                                        obj.put("localPath", localPath)
                                    }.toString()
                                fsc.view = TextRenderer(json)
                                fsc.view?.setText(
                                    format(R.string.add_score_d.getStringRes(), scoreHit.score)
                                )
                                // Starts at the playhead x and at the wave's line y, the same
                                // point getPitchY gives for that line.
                                fsc.position.x = scaleX.toInt()
                                fsc.position.y =
                                    (scoreDrawRect.bottom - (hit.standardPos + 1) * gap).toInt()
                                floatingTexts.add(fsc)
                                Log.e(
                                    TAG,
                                    "curwave222 timestamp=$timestamp hit = ${scoreHit.endTimeMs},pos=${hit.standardPos.toInt()}"
                                )
                            }
                        }
                    }
                }
            }
            // Pruned before drawing so the loop below handles only live texts.
            removeExpiredTexts(timestamp)

            // Cached once key 11 has loaded; until then only the text is drawn.
            if (addNoteBitmap == null) {
                addNoteBitmap = digitBitmaps[11]
            }
            floatingTexts.forEach {
                if (it.startTime <= timestamp && timestamp < it.endTime) {
                    val x = it.position.x
                    val y = it.position.y

                    // draw note
                    if (addNoteBitmap != null) {
                        // Linear motion over the lifetime. Example: start (300, 800), end (540,
                        // 192), 500 ms into 1000 gives (420, 496).
                        val curX =
                            x + (addNoteEnd.x - x) * (timestamp - it.startTime) / (it.endTime - it.startTime).toFloat()
                        val curY =
                            y + (addNoteEnd.y - y) * (timestamp - it.startTime) / (it.endTime - it.startTime).toFloat()

                        val left = curX - canvas.width * scoreParams.addNoteW / 2
                        val top = curY - canvas.height * scoreParams.addNoteH / 2
                        val right = left + canvas.width * scoreParams.addNoteW
                        val bottom = top + canvas.height * scoreParams.addNoteH
                        drawRect.set(left, top, right, bottom)

                        val alpha = computeTextAlpha(it, timestamp)
                        bitmapPaint.alpha = alpha
                        val scale = computeTextScale(it, timestamp)
                        // At full scale the save/scale/restore step is skipped.
                        if (scale == 1f) {
                            canvas.drawBitmap(addNoteBitmap!!, null, drawRect, bitmapPaint)
                        } else {
                            canvas.save()
                            canvas.scale(
                                scale,
                                scale,
                                drawRect.left + drawRect.width() / 2,
                                drawRect.top + drawRect.height() / 2
                            )
                            canvas.drawBitmap(addNoteBitmap!!, null, drawRect, bitmapPaint)
                            canvas.restore()
                        }
                    }

                    // text
                    run {
                        // The text moves toward addScoreEnd with the alpha and scale curves of
                        // computeNoteAlpha and computeNoteScale, scaled around curX and the y that
                        // view.alignText returns for curY.
                        val curX =
                            x + (addScoreEnd.x - x) * (timestamp - it.startTime) / (it.endTime - it.startTime).toFloat()
                        val curY =
                            y + (addScoreEnd.y - y) * (timestamp - it.startTime) / (it.endTime - it.startTime).toFloat()
                        var alpha = computeNoteAlpha(it, timestamp)
                        val scale = computeNoteScale(it, timestamp)
                        if (scale == 1f) {
                            it.view?.drawWithAlpha(canvas, curX, curY, alpha)
                        } else {
                            canvas.save()
                            canvas.scale(scale, scale, curX, it.view!!.alignText(curY))
                            it.view?.drawWithAlpha(canvas, curX, curY, alpha)
                            canvas.restore()
                        }
                        Unit
                    }
                }
            }
        }
    }

    /**
     * Stops the four frame animations and cancels the background image.
     */
    open fun release() {
        scoreImage?.cancel()
        perfectAnimation?.stop()
        greatAnimation?.stop()
        goodAnimation?.stop()
        pitchPointAnimation?.stop()
    }

    /**
     * startTime is the scoring hit's end in ms and endTime is startTime plus addScoreDuration;
     * position is the start point in pixels and view renders the "+score" string.
     */
    class FloatingScoreText {
        var startTime: Int = 0
        var endTime: Int = 0
        var position = Point()
        var view: TextRenderer? = null
    }

    companion object {
        private const val TAG = "VEScoreRender"

        /**
         * Codes compared with ScoreCombo.comboType; any other value has zero duration and is never
         * shown.
         */
        private const val COMBO_TYPE_PERFECT: Byte = 3
        private const val COMBO_TYPE_GREAT: Byte = 2
        private const val COMBO_TYPE_GOOD: Byte = 1
    }

}
