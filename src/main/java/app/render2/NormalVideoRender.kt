/*
 * Draws one video clip as a canvas layer. Frames come from a VideoFrameReader, or from the
 * fallback bitmap while a remote file is still being fetched. update asks the reader to prepare a
 * frame, and draw fetches that frame, lays it out with the inherited layout and animation helpers,
 * fills the area around the clip, then draws the frame centre-cropped into boundsRect, with an
 * optional image alpha mask or transition. Blurred backgrounds may be built on a coroutine and
 * handed over through volatile fields. release clears the cached frames and stops the reader, and
 * the released flag keeps a late download from leaving a reader running.
 */
package app.render2

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.net.Uri
import app.ext.colorOf
import app.material.MaterialResManager
import app.media2.BitmapPool
import app.media2.ImageResource
import app.media2.VideoFrameReader
import app.media2.BitmapEffectsKt.addAlphaChannel as applyAlphaMask
import app.media2.BitmapEffectsKt.blurHalfScale
import app.util.LogUtil
import app.render2.transition.TransitionEffect
import media.editor.RenderContext
import com.fensalin.joyparty.R
import com.fensalin.singlite.media.ve.model.Clip
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class NormalVideoRender(
    clip: Clip,
    param: RenderContext,
    path: String,
    transitionEffect: TransitionEffect?,
    looping: Boolean,
    fallbackBitmap: Bitmap? = null,
    live: Boolean = true,
    opaque: Boolean = false
) : ClipLayer(clip, param, looping, live, opaque) {

    /**
     * Last non-null frame, reused when the reader returns nothing. When a new frame replaces it,
     * the old one goes back to BitmapPool unless it is the fallback or is being blurred.
     */
    private var lastFrame: Bitmap? = null
    private var maskedBitmap: Bitmap? = null
    /**
     * The mask that maskedBitmap was built from, compared by identity so a newly loaded mask
     * triggers a rebuild.
     */
    private var maskedWith: Bitmap? = null


    /**
     * Written by the blur coroutine and read on the drawing thread, hence volatile.
     */
    @Volatile
    private var blurredBitmap: Bitmap? = null
    /**
     * The frame a blur job is reading; draw will not recycle it while it is set.
     */
    @Volatile
    private var blurSource: Bitmap? = null
    /**
     * Set while a blur job runs, so startBlur starts no second job until it finishes.
     */
    @Volatile
    private var blurring = false
    private var blurJob: Job? = null
    @Volatile
    private var released = false


    private val srcRect = Rect()
    private val dstRectF = RectF()
    private val maskColor = colorOf(R.color.black_40)

    /**
     * Ignores the call while a job runs or when this bitmap is already the source. A null blur
     * result keeps the previous blurredBitmap. Clearing blurSource and blurring at the end lets
     * the next frame start a new job.
     */
    private fun startBlur(bitmap: Bitmap) {
        if (blurring || bitmap == this.blurSource) {
            return
        }
        blurring = true
        blurSource = bitmap
        blurJob = GlobalScope.launch {
            val blurred = withContext(Dispatchers.Default) {
                blurHalfScale(bitmap)
            }
            if (blurred != null) {
                blurredBitmap = blurred
            }

            blurSource = null
            blurring = false
        }
    }

    /**
     * Volatile because downloadVideo assigns it on an IO thread while draw and update read it.
     */
    @Volatile
    private var player: VideoFrameReader? = null
    private var fallbackBitmap: Bitmap? = null
    private var transition: TransitionEffect? = null
    private var maskRender: ImageResource? = null

    /**
     * Until this finishes, player stays null and draw shows fallbackBitmap. released is checked
     * again after start because release may run between the first check and start, and the new
     * reader would otherwise keep going.
     */
    private fun downloadVideo(path: String) {
        GlobalScope.launch(Dispatchers.IO) {
            val file = MaterialResManager.getOfficialTemplateFile(path)
            if (file?.exists() == true && !released) {
                player = VideoFrameReader(file.path, true, looping)
                player?.start()
                if (released) {
                    player?.stop()
                }
            }
        }
    }


    /**
     * Paints the part of tileRect not covered by boundsRect, so it returns when the two rects
     * match. Types other than "big" and "blur" draw nothing.
     */
    private fun drawFill(canvas: Canvas, bitmap: Bitmap) {
        var fillType = clip.fillType
        if (use16By9 && clip.rect169 != null) {
            fillType = clip.rect169!!.fillType
        }

        val full = boundsRect.left == tileRect.left && boundsRect.top == tileRect.top
                && boundsRect.right == tileRect.right && boundsRect.bottom == tileRect.bottom
        if (full) {
            return
        }
        if (fillType == "big") {
            canvas.drawBitmap(bitmap, null, imageRect, paint)
            // The dimming alpha is scaled by the paint alpha: a mask alpha of 100 with paint alpha
            // 128 gives 100*128/255 = 50.
            val color = Color.alpha(maskColor) * paint.alpha / 255
            canvas.drawColor(Color.argb(color, 0, 0, 0))
        } else if (fillType == "blur") {
            // When looping with a cached blur, draws that blur (one frame behind) and refreshes it
            // in the background. Otherwise it blurs synchronously on this thread on every call.
            if (blurredBitmap != null && looping) {
                canvas.drawBitmap(blurredBitmap!!, null, imageRect, paint)
                startBlur(bitmap)
            } else {
                blurredBitmap = blurHalfScale(bitmap)
                if (blurredBitmap != null) {
                    canvas.drawBitmap(blurredBitmap!!, null, imageRect, paint)
                }
            }
            val color = Color.alpha(maskColor) * paint.alpha / 255
            canvas.drawColor(Color.argb(color, 0, 0, 0))
        }
    }

    /**
     * With rounded corners, relies on the inherited shader to fill a rounded rect. Otherwise it
     * crops the bitmap centre to the bounds' aspect ratio using the smaller size ratio. For
     * example, a 1920x1080 frame in 540x540 bounds gives scale min(3.56, 2.0) = 2.0 and a source
     * of 420,0 to 1500,1080.
     */
    private fun drawScaledBitmap(
        canvas: Canvas,
        bitmap: Bitmap
    ) {
        if (cornerRadius > 0) {
            dstRectF.set(boundsRect)
            paint.shader = shader
            canvas.drawRoundRect(dstRectF, cornerRadius, cornerRadius, paint)
            paint.shader = null
        } else {
            val scale = minOf(
                bitmap.width.toFloat() / boundsRect.width(),
                bitmap.height.toFloat() / boundsRect.height()
            )
            val l = ((bitmap.width - boundsRect.width() * scale) / 2).toInt()
            val t = ((bitmap.height - boundsRect.height() * scale) / 2).toInt()
            val r = ((bitmap.width + boundsRect.width() * scale) / 2).toInt()
            val b = ((bitmap.height + boundsRect.height() * scale) / 2).toInt()
            srcRect.set(l, t, r, b)
            canvas.drawBitmap(bitmap, srcRect, boundsRect, paint)
        }
    }

    override fun reset() {
        super.reset()
        release()
        released = true
        player?.stop()
    }

    override fun release() {
        transition?.release()
        blurJob?.cancel()
        blurring = false
        released = true
        lastFrame = null
        blurSource = null
        blurredBitmap = null
        player?.stop()
    }



    /**
     * Before the clip starts, a reader whose peeked time is above 100 rewinds to 0, so playback
     * re-enters at the first frame. Without a reader the offset is -1 and only prepareAt's
     * null-safe call runs.
     */
    override fun update(time: Long) {
        transition?.update(time)
        val offset = player?.peekTime() ?: -1
        if (time < param.startTime && offset > 100) {
            //小于开始时间 重置
            player?.seekTo(0)
        } else {
            //准备下一帧
            player?.prepareAt(time)
        }
    }

    /**
     * Times are turned into an offset from param.startTime. Nothing is drawn past the clip's
     * duration.
     */
    override fun draw(canvas: Canvas, time: Long) {
        tileRect.set(0, 0, canvas.width, canvas.height)
        val timeOffset = time - param.startTime
        if (timeOffset > param.endTime - param.startTime) {
            return
        }
        //获取当前帧
        val bitmap = if (player == null) fallbackBitmap else player!!.getFrame(timeOffset)
        val isLoading = bitmap == fallbackBitmap
        if (bitmap != null) {
            // Recycles the previous frame only when it is neither the fallback, the blur source,
            // nor the frame just fetched.
            if (lastFrame != null && lastFrame != fallbackBitmap && lastFrame != blurSource && lastFrame != bitmap) {
                LogUtil.debug("blur2", "release $lastFrame")
                BitmapPool.recycle(lastFrame!!)
            }
            lastFrame = bitmap
        }
        if (lastFrame == null) {
            return
        }
        val bitmap2 = lastFrame!!
        saveState(canvas, paint)
        //当前帧的矩形
        val fromCamera = layoutBitmap(tileRect, timeOffset, bitmap2)
        var fillAnimateEnabled = clip.fillAnimateEnabled
        if (use16By9 && clip.rect169 != null) {
            fillAnimateEnabled = clip.rect169!!.fillAnimateEnabled
        }
        // With animations and fillAnimateEnabled off, the fill is drawn before applyTransform and
        // stays still. In every other case it is drawn after the transform and moves with it.
        if (clip.animations?.isNotEmpty() == true) {
            for (i in 0 until clip.animations!!.size) {
                // Transition-type animations are skipped for opaque layers.
                if (!opaque && clip.animations!![i].isTrans) {
                    updateAnimation(clip.animations!![i], timeOffset, bitmap2)
                }
            }
            applyAlpha(canvas, paint, timeOffset, bitmap2)

            if (!fillAnimateEnabled) {
                drawFill(canvas, bitmap2)
            }
            applyTransform(canvas, paint, timeOffset, bitmap2)
        }
        if (clip.animations.isNullOrEmpty() || fillAnimateEnabled) {
            drawFill(canvas, bitmap2)
        }
        // Same centre crop as drawScaledBitmap, kept in srcRect so the mask branch can cut out
        // exactly the visible part.
        val baseScale = minOf(
            bitmap2.width.toFloat() / boundsRect.width(),
            bitmap2.height.toFloat() / boundsRect.height()
        )
        val l =
            ((bitmap2.width - boundsRect.width() * baseScale) / 2).toInt()
        val t =
            ((bitmap2.height - boundsRect.height() * baseScale) / 2).toInt()
        val r =
            ((bitmap2.width + boundsRect.width() * baseScale) / 2).toInt()
        val b =
            ((bitmap2.height + boundsRect.height() * baseScale) / 2).toInt()

        srcRect.set(l, t, r, b)

        val maskBitmap = maskRender?.bitmap
        if (clip.imageMask.isNullOrEmpty() || maskBitmap == null) {
            // A transition draws only within its half-open window from startTime up to endTime,
            // and never for opaque layers.
            if (transition != null && time < transition!!.param.endTime && time >= transition!!.param.startTime && !opaque) {
                transition!!.draw(canvas, boundsRect, paint, time, bitmap2)
            } else {
                drawScaledBitmap(
                    canvas,
                    bitmap2
                )
            }
        } else {
            // Rebuilt on a relayout and whenever a new mask has loaded.
            if (fromCamera || maskBitmap !== maskedWith) {
                maskedWith = maskBitmap
                val left = srcRect.left
                val top = srcRect.top
                val width = srcRect.width()
                val height = srcRect.height()
                // Scales the crop to the mask's size so applyAlphaMask gets two bitmaps of equal
                // dimensions. If it returns null, the unmasked crop is drawn.
                val matrix = Matrix()
                matrix.postScale(
                    maskBitmap.width.toFloat() / srcRect.width(),
                    maskBitmap.height.toFloat() / srcRect.height()
                )
                maskedBitmap = Bitmap.createBitmap(
                    bitmap2, left, top, width,
                    height, matrix, true
                )
                val wrapped = applyAlphaMask(maskedBitmap!!, maskBitmap)
                if (wrapped != null) {
                    maskedBitmap = wrapped
                }
            }
            if (transition != null && time < transition!!.param.endTime && time >= transition!!.param.startTime && !opaque) {
                transition!!.draw(canvas, boundsRect, paint, time, maskedBitmap!!)
            } else {
                drawScaledBitmap(
                    canvas,
                    maskedBitmap!!
                )
            }
        }
        restoreState(canvas, paint)
    }

    /**
     * Offsets outside the clip's duration leave the reader and transition where they are.
     */
    override fun seek(time: Long) {
        super.seek(time)
        if (time >= 0 && time < param.endTime - param.startTime) {
            player?.seekTo(time)
            transition?.seek(time)
        }

    }

    /**
     * Runs after the property initializers above, so the fields it assigns already exist. The mask
     * path is resolved against param.basePath.
     */
    init {
        if (maskRender == null) {
            if (!clip.imageMask.isNullOrEmpty()) {
                val localPath = param.basePath + "/" + clip.imageMask
                val uri = Uri.fromFile(File(localPath))
                maskRender = ImageResource(uri, null, looping)
            }
        }
        // Paths starting with "http" are fetched in the background with looping as the reader
        // flag. Local paths get a reader immediately, using live.
        if (path.startsWith("http")) {
            downloadVideo(path)
        } else {
            player = VideoFrameReader(path, true, live)
        }
        this.fallbackBitmap = fallbackBitmap
        this.transition = transitionEffect
        // Opaque layers prepare their first frame during construction.
        if (opaque) {
            update(0)
            LogUtil.debug("normal render ", "prepare")
        }
    }
}
