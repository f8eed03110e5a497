/*
 * Draws one image clip onto a Canvas each frame, with an optional fill background behind it, an
 * optional alpha mask and an optional transition effect. Image and mask bitmaps come from
 * ImageResource holders, which are created at construction and recreated in update after reset.
 * draw lays out the bitmap, runs the clip's animations, paints the fill, centre-crops the image
 * into boundsRect, and then hands it either to the effect or to drawCover. The blurred fill is
 * built on a background coroutine, and the @Volatile fields pass it back to the drawing thread.
 */
package app.render2

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.net.Uri
import com.fensalin.joyparty.R
import com.fensalin.singlite.media.ve.model.Clip
import media.editor.RenderContext
import app.ext.colorOf
import java.io.File
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.media2.ImageResource
import app.media2.BitmapEffectsKt.addAlphaChannel as applyAlphaMask
import app.media2.BitmapEffectsKt.blurHalfScale
import app.render2.transition.TransitionEffect

class BitmapRender(clip: Clip, param: RenderContext, private val imageUri: Uri, private val sourceBitmap: Bitmap?, private val effects: TransitionEffect?, opaque: Boolean, looping: Boolean) : ClipLayer(clip, param, opaque, looping) {
    private val srcRect = Rect()
    private val dstRect = RectF()
    /**
     * Starts as the supplied bitmap; once a mask has loaded it holds the cropped, masked copy that
     * draw paints.
     */
    private var fillBitmap = sourceBitmap
    private var bitmapHolder: ImageResource? = null
    private var maskHolder: ImageResource? = null
    /**
     * The mask that built fillBitmap, compared by identity so a newly loaded mask forces a
     * rebuild.
     */
    private var fillMask: Bitmap? = null

    /**
     * Written by the blur coroutine and read during draw; blurSource records which bitmap
     * blurredBitmap was made from.
     */
    @Volatile private var blurredBitmap: Bitmap? = null
    @Volatile private var blurSource: Bitmap? = null
    @Volatile private var blurring = false
    private var blurJob: Job? = null
    private val maskColor = colorOf(R.color.black_40)

    init {
        if (bitmapHolder == null) bitmapHolder = ImageResource(imageUri, sourceBitmap, looping)

        if (maskHolder == null) {
            clip.imageMask?.let {
                if (it.isNotEmpty()) {
                    val dir = param.basePath
                    // The mask file is resolved against param.basePath; a null or empty imageMask
                    // means no mask holder.
                    maskHolder = ImageResource(Uri.fromFile(File("$dir/${it}")), null, looping)
                }
            }
        }
    }

    // Blurs the new source in the background and swaps the result in once ready.
    private fun startBlur(source: Bitmap) {
        // Only one blur runs at a time, and a bitmap that is already the blur source is not
        // blurred again.
        if (blurring) return
        if (source == blurSource) return
        blurring = true
        val bmp = source
        blurJob = GlobalScope.launch {
            val result = withContext(Dispatchers.Default) { blurHalfScale(bmp) }
            // A null blur result leaves the previous blurred bitmap in place, and a later call can
            // try again.
            if (result != null) { blurredBitmap = result; blurSource = bmp }
            blurring = false
        }
    }

    private fun drawFillMode(canvas: Canvas, bitmap: Bitmap) {
        // When the laid-out bounds fill the whole canvas, no fill background would show, so
        // nothing is drawn.
        if (boundsRect.left == tileRect.left && boundsRect.top == tileRect.top && boundsRect.right == tileRect.right && boundsRect.bottom == tileRect.bottom) return
        when (clip.fillType) {
            "big" -> {
                canvas.drawBitmap(bitmap, null, imageRect, paint)
                // The dimming overlay uses maskColor's alpha scaled by the paint's alpha, so a
                // half-transparent paint halves it; it is skipped for the holder's fallback
                // bitmap.
                if (bitmap != bitmapHolder!!.fallbackBitmap) canvas.drawColor(Color.argb((Color.alpha(maskColor) * paint.alpha / 255), 0, 0, 0))
            }
            "blur" -> {
                blurredBitmap?.let { bmp ->
                    canvas.drawBitmap(bmp, null, imageRect, paint)
                    // Draws the last blur at once and refreshes it in the background if the source
                    // bitmap has changed.
                    startBlur(bitmap)
                } ?: run {
                    // With no blur yet, the first frame blurs synchronously so the fill is not
                    // blank.
                    blurredBitmap = blurHalfScale(bitmap)
                    if (blurredBitmap != null) { blurSource = bitmap; canvas.drawBitmap(blurredBitmap!!, null, imageRect, paint) }
                }
                if (bitmap != bitmapHolder!!.fallbackBitmap) canvas.drawColor(Color.argb((Color.alpha(maskColor) * paint.alpha / 255), 0, 0, 0))
            }
        }
    }

    private fun drawCover(canvas: Canvas, bitmap: Bitmap) {
        if (cornerRadius > 0f) {
            dstRect.set(boundsRect)
            // Rounded corners are drawn through the layer's shader instead of a source rectangle.
            paint.shader = shader
            canvas.drawRoundRect(dstRect, cornerRadius, cornerRadius, paint)
            paint.shader = null
        } else {
            // Centre-crop the bitmap to the aspect ratio of the bounds.
            val sx = bitmap.width.toFloat() / boundsRect.width()
            val sy = bitmap.height.toFloat() / boundsRect.height()
            // Taking the smaller ratio keeps the crop inside the bitmap: a 1000x500 bitmap in
            // 500x500 bounds gives scale 1 and srcRect (250, 0, 750, 500).
            val scale = min(sx, sy)
            srcRect.set(((bitmap.width - boundsRect.width() * scale) / 2).toInt(), ((bitmap.height - boundsRect.height() * scale) / 2).toInt(), ((bitmap.width + boundsRect.width() * scale) / 2).toInt(), ((bitmap.height + boundsRect.height() * scale) / 2).toInt())
            canvas.drawBitmap(bitmap, srcRect, boundsRect, paint)
        }
    }

    override fun reset() {
        super.reset()
        // Holders are released and cleared here so that update builds fresh ones.
        release()
        bitmapHolder?.cancel()
        bitmapHolder = null
        maskHolder = null
    }

    override fun release() {
        effects?.release()
        blurJob?.cancel()
        blurring = false
        blurSource = null
        blurredBitmap = null
        bitmapHolder?.cancel()
        maskHolder?.cancel()
    }

    override fun update(time: Long) {
        effects?.update(time)
        // After reset the image and mask holders are rebuilt lazily here.
        if (bitmapHolder == null) bitmapHolder = ImageResource(imageUri, sourceBitmap, looping)
        if (maskHolder == null) clip.imageMask?.let { if (it.isNotEmpty()) maskHolder = ImageResource(Uri.fromFile(File("${param.basePath}/$it")), null, looping) }
    }

    override fun draw(canvas: Canvas, time: Long) {
        tileRect.set(0, 0, canvas.width, canvas.height)
        val clipTime = time - param.startTime
        // Past the clip's duration nothing is drawn; a missing bitmap also returns before
        // saveState, so save and restore stay balanced.
        if (clipTime > param.endTime - param.startTime) return

        val bitmap = bitmapHolder!!.bitmap ?: return

        saveState(canvas, paint)

        val hasCrop = layoutBitmap(tileRect, clipTime, bitmap)

        clip.animations?.let {
            if (it.isNotEmpty()) {
                // Opaque layers skip animations marked as transitions.
                for (i in it.indices) if (!isOpaque || !it[i].isTrans) updateAnimation(it[i], clipTime, bitmap)
                applyAlpha(canvas, paint, clipTime, bitmap)
                // Without fillAnimateEnabled the fill is painted before applyTransform, so the
                // transform does not move it.
                if (!clip.fillAnimateEnabled) drawFillMode(canvas, bitmap)
                applyTransform(canvas, paint, clipTime, bitmap)
            }
        }
        // Otherwise it is painted after the transform and follows it.
        if (clip.animations.isNullOrEmpty() || clip.fillAnimateEnabled) drawFillMode(canvas, bitmap)

        val sx = bitmap.width.toFloat() / boundsRect.width()
        val sy = bitmap.height.toFloat() / boundsRect.height()
        val scale = min(sx, sy)
        // Same centre-crop as drawCover, and srcRect is reused below to cut the masked bitmap.
        srcRect.set(((bitmap.width - boundsRect.width() * scale) / 2).toInt(), ((bitmap.height - boundsRect.height() * scale) / 2).toInt(), ((bitmap.width + boundsRect.width() * scale) / 2).toInt(), ((bitmap.height + boundsRect.height() * scale) / 2).toInt())

        val mask = maskHolder?.bitmap
        val maskPath = clip.imageMask
        if (!maskPath.isNullOrEmpty() && mask != null) {
            // Rebuilt on a relayout and whenever a new mask has loaded.
            if (hasCrop || mask !== fillMask) {
                fillMask = mask
                // Crop to the visible area, scaled to the mask's size.
                val matrix = Matrix()
                // Scales the crop to the mask's pixel size so each mask pixel lines up with one
                // image pixel.
                matrix.postScale(mask.width.toFloat() / srcRect.width(), mask.height.toFloat() / srcRect.height())
                fillBitmap = Bitmap.createBitmap(bitmap, srcRect.left, srcRect.top, srcRect.width(), srcRect.height(), matrix, true)
                // If masking returns null, the unmasked crop is kept.
                applyAlphaMask(fillBitmap!!, mask)?.let { fillBitmap = it }
            }
            effects?.let {
                // The effect draws only while time lies in its window and the layer is not opaque;
                // at other times the plain cover drawing is used.
                if (time < it.param.endTime && it.param.startTime <= time && !isOpaque) it.draw(canvas, boundsRect, paint, time, fillBitmap!!) else drawCover(canvas, fillBitmap!!)
            } ?: drawCover(canvas, fillBitmap!!)
        } else {
            effects?.let {
                if (time < it.param.endTime && it.param.startTime <= time && !isOpaque) it.draw(canvas, boundsRect, paint, time, bitmap) else drawCover(canvas, bitmap)
            } ?: drawCover(canvas, bitmap)
        }

        restoreState(canvas, paint)
    }

    override fun seek(time: Long) {
        super.seek(time)
        // Effects are only seeked for times inside the clip's duration.
        if (time < 0 || time >= param.endTime - param.startTime) return
        effects?.seek(time)
    }
}
