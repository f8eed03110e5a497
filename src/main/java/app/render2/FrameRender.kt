/*
 * Draws one clip's frames, pulled from a FrameVideoHelper, onto a Canvas, with an optional
 * background fill, image mask, rounded corners and transition effect. update prepares the helper
 * for the coming time. draw then fetches a frame, keeping the last one when none arrives, lays it
 * out through the ClipLayer helpers, runs the animations and fill, and center-crops the plain or
 * masked bitmap into boundsRect. The "blur" fill is computed on a background coroutine and shown
 * on later frames. release and reset stop the helper, cancel the blur and drop bitmap references,
 * and seek repositions within the clip's span.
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
import app.media2.FrameVideoHelper
import app.media2.ImageResource
import app.media2.BitmapEffectsKt.addAlphaChannel as applyAlphaMask
import app.media2.BitmapEffectsKt.blurHalfScale
import media.editor.RenderContext
import app.render2.transition.TransitionEffect
import com.fensalin.joyparty.R
import com.fensalin.singlite.media.ve.model.Clip
import java.io.File
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FrameRender(
    clip: Clip,
    param: RenderContext,
    file:String,
    private val initialBitmap:Bitmap?,
    private val transitionEffect: TransitionEffect?,
    isOpaque:Boolean,
    isRealtime:Boolean
) : ClipLayer(clip, param,isOpaque,isRealtime) {

    /**
     * Starts as initialBitmap so a frame can be drawn before the helper decodes one; replaced by
     * each non-null frame.
     */
    private var frameBitmap = initialBitmap
    private var sourceMask:ImageResource?=null
    /**
     * Cached masked copy of the frame, redrawn as-is until the layout changes or a different mask
     * bitmap appears.
     */
    private var maskedFrame = initialBitmap
    /**
     * Holds the mask bitmap used for maskedFrame; compared by identity so a newly loaded mask
     * forces a rebuild.
     */
    private var maskedWith: Bitmap? = null
    private val fillColor = colorOf(R.color.black_40)
    private val srcRect = Rect()
    private val roundRect = RectF()
    private var frameVideo: FrameVideoHelper? = FrameVideoHelper(file,clip.frameFps,true,isRealtime)


    @Volatile private var blurSource:Bitmap?=null
    @Volatile private var blurResult:Bitmap?=null
    private var blurJob:Job?=null
    @Volatile private var blurring = false


    init {
        if(sourceMask==null){
            clip.imageMask?.let {
                if(it.isNotEmpty()){
                    // The mask path is resolved against param.basePath; an empty imageMask leaves
                    // sourceMask null and disables masking.
                    val uri = Uri.fromFile(File(param.basePath+"/"+clip.imageMask!!))
                    sourceMask = ImageResource(uri,null,isRealtime)
                }
            }
        }
    }


    /**
     * At most one blur runs at a time, and a bitmap already blurred (== blurSource) is not blurred
     * again.
     */
    private fun startBlur(bmp:Bitmap) {
        if (blurring) return
        if(bmp==blurSource) return

        blurring = true
        // If blurHalfScale yields null, blurSource stays unchanged, so a later draw retries;
        // release cancels the job through blurJob.
        blurJob = GlobalScope.launch {
            withContext(Dispatchers.Default) {
                blurHalfScale(bmp)
            }?.let {
                blurResult = it
                blurSource = bmp
            }
            blurring = false
        }
    }


    override fun reset() {
        super.reset()
        // Reset goes through release, so the helper is stopped and the frame and blur references
        // are cleared.
        release()
    }

    override fun release() {
        transitionEffect?.release()
        frameVideo?.stop()

        blurJob?.cancel()
        blurring = false

        // 清理 bitmap 引用
        frameBitmap = null
        // Clearing blurSource lets the next startBlur blur again even for the same bitmap.
        blurSource = null
        blurResult = null
    }

    override fun update(time: Long) {
        transitionEffect?.update(time)
        // -1 when there is no helper. Before the clip starts, a helper already past 100 is rewound
        // to 0 and not prepared; e.g. time 500, startTime 1000, ft 300 gives seekTo(0).
        val ft = frameVideo?.peekTime()?:-1L
        if (time < param.startTime && ft > 100) {
            frameVideo?.seekTo(0)
            return
        }
        frameVideo?.prepareAt(time)
    }


    /**
     * 填充背景（放大或模糊）
     */
    private fun drawFill(canvas: Canvas,bitmap: Bitmap) {
        // When bounds cover the whole canvas no fill area is visible, so nothing is drawn.
        if(boundsRect.left == tileRect.left && boundsRect.top == tileRect.top && boundsRect.right == tileRect.right && boundsRect.bottom == tileRect.bottom){
            return
        }
        if (clip.fillType == "big") {
            canvas.drawBitmap(bitmap, null, imageRect, paint)
            // Overlay alpha is scaled by the paint alpha, e.g. 100 at paint alpha 51 gives 20.
            canvas.drawColor(Color.argb((Color.alpha(fillColor) * paint.alpha /255), 0, 0, 0))
        } else if (clip.fillType == "blur") {
            // Shows the previous blur result, possibly of an earlier frame; before the first blur
            // finishes, no fill is drawn.
            blurResult?.let {
                canvas.drawBitmap(it, null, imageRect, paint)
            }
            startBlur(bitmap)
        }
    }


    private fun drawCropped(canvas: Canvas,bitmap: Bitmap) {
        if(cornerRadius>0){
            roundRect.set(boundsRect)
            // The shader is set only for the rounded draw and cleared so later paint use is not
            // textured.
            paint.shader = shader
            canvas.drawRoundRect(roundRect, cornerRadius.toFloat(), cornerRadius.toFloat(), paint)
            paint.shader = null
        }else{
            // The smaller ratio keeps the crop inside the bitmap: a 1000x500 bitmap into 200x200
            // bounds gives scale 2.5 and srcRect (250,0,750,500).
            val scale = min(bitmap.width.toFloat() / boundsRect.width(),bitmap.height.toFloat() / boundsRect.height())
            srcRect.set(
                ((bitmap.width - boundsRect.width()*scale) / 2).toInt(),
                ((bitmap.height - boundsRect.height()*scale) / 2).toInt(),
                ((bitmap.width + boundsRect.width()*scale) / 2).toInt(),
                ((bitmap.height + boundsRect.height()*scale) / 2).toInt()
            )
            canvas.drawBitmap(bitmap, srcRect, boundsRect, paint)
        }
    }


    override fun draw(canvas: Canvas, time: Long) {
        tileRect.set(0, 0, canvas.width, canvas.height)
        // Frame and animation time relative to clip start; transitions below use absolute time.
        val t = time - param.startTime
        frameVideo!!.getFrame(t)?.let { frameBitmap = it }
        frameBitmap?.let { bitmap ->
            saveState(canvas, paint)
            val result = layoutBitmap(tileRect,t,bitmap)
            clip.animations?.takeIf { it.isNotEmpty() }?.let {
                (0 until it.size).forEach { //变换动画
                    var anims = clip.animations!![it]
                    // Transition animations run only for non-opaque layers.
                    if(!isOpaque && anims.isTrans){
                        updateAnimation(anims,t,bitmap)
                    }
                }
                applyAlpha(canvas,paint,t,bitmap)
                // Without fillAnimateEnabled, the fill is drawn before applyTransform, so the
                // transform does not move it; otherwise it is drawn after.
                if (!clip.fillAnimateEnabled) {
                    drawFill(canvas,bitmap)
                }
                applyTransform(canvas,paint,t,bitmap)
            }
            if (clip.fillAnimateEnabled || clip.animations.isNullOrEmpty()) {
                drawFill(canvas,bitmap)
            }
            val scaleX = bitmap.width.toFloat() / boundsRect.width()  // bitmap 与边界的比例
            val scaleY = bitmap.height.toFloat() / boundsRect.height()
            val scale = min(scaleX,scaleY)
            // Same center crop as drawCropped, computed here to pick the region that receives the
            // mask.
            srcRect.set(
                ((bitmap.width - boundsRect.width()*scale) / 2).toInt(),
                ((bitmap.height - boundsRect.height()*scale) / 2).toInt(),
                ((bitmap.width + boundsRect.width()*scale) / 2).toInt(),
                ((bitmap.height + boundsRect.height()*scale) / 2).toInt()
            )
            val maskBmp = sourceMask?.bitmap
            if (clip.imageMask!=null && !clip.imageMask.isNullOrEmpty() && maskBmp != null) {
                // The mask is rebuilt only when layoutBitmap reports a change or a new mask has
                // loaded. Otherwise the previous maskedFrame is drawn again.
                if(result || maskBmp !== maskedWith){
                    maskedWith = maskBmp
                    // 裁剪并缩放到遮罩尺寸后应用遮罩
                    val matrix = Matrix().apply {
                        // Scales the crop to the mask's size so the mask and frame match pixel for
                        // pixel.
                        postScale(maskBmp.width.toFloat() / srcRect.width(), maskBmp.height.toFloat() / srcRect.height())
                    }
                    maskedFrame = Bitmap.createBitmap(
                        bitmap,
                        srcRect.left,
                        srcRect.top,
                        srcRect.width(),
                        srcRect.height(),
                        matrix,
                        true
                    )
                    // If masking returns null, the unmasked scaled crop is kept.
                    applyAlphaMask(maskedFrame!!, maskBmp)?.let { maskedFrame = it }
                }
                transitionEffect?.let {
                    // The transition draws only within its [startTime, endTime) window and for
                    // non-opaque layers; otherwise the cropped bitmap is drawn.
                    if(time < it.param.endTime && time >= it.param.startTime && !isOpaque){ //过度影响
                        it.draw(canvas,boundsRect,this.paint,time,maskedFrame!!)
                    }else{
                        drawCropped(canvas, maskedFrame!!)
                    }
                }?:drawCropped(canvas, maskedFrame!!)
            } else {
                transitionEffect?.let {
                    if(time < it.param.endTime && time >= it.param.startTime && !isOpaque){ //过度影响
                        it.draw(canvas,boundsRect,this.paint,time,frameBitmap!!)
                    }else{
                        drawCropped(canvas, frameBitmap!!)
                    }
                }?:drawCropped(canvas, frameBitmap!!)
            }
            restoreState(canvas, paint)
        }
    }

    override fun seek(time: Long) {
        super.seek(time)
        // The helper and transition are seeked only within the clip's duration; outside it only
        // the base seek runs.
        if (time>=0 && time < param.endTime - param.startTime){
            frameVideo!!.seekTo(time)
            transitionEffect?.seek(time)
        }
    }
}
