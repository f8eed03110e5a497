package app.render2.transition

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import app.media2.BitmapEffectsKt
import app.media2.FrameVideoHelper
import app.media2.VideoFrameReader
import com.fensalin.singlite.media.ve.model.Clip
import media.editor.RenderContext
import java.io.File

/**
 * A clip's "mask" transition: a mask video, or a folder of mask frames, whose first colour channel
 * becomes the alpha of the clip's bitmap while param's window lasts. The mask media plays from
 * param.startTime at its own length.
 */
class TransitionEffect(
    val param: RenderContext,
    private val path: String,
    private val maskRect: Rect,
    private val clip: Clip,
    private val realtime: Boolean
) {
    private var frames: FrameVideoHelper? = null
    private var video: VideoFrameReader? = null
    private var lastMask: Bitmap? = null

    private fun ensureSource() {
        if (frames != null || video != null) return
        if (File(path).isDirectory) {
            frames = FrameVideoHelper(path, clip.maskFrameFps, false, realtime)
        } else {
            video = VideoFrameReader(path, false, realtime)
        }
    }

    /** Readies the mask frame for time on the editor's timeline. */
    fun update(time: Long) {
        ensureSource()
        val local = (time - param.startTime).coerceAtLeast(0)
        frames?.prepareAt(local)
        video?.prepareAt(local)
    }

    /** Moves the mask to time within the clip. */
    fun seek(time: Long) {
        ensureSource()
        frames?.seekTo(time)
        video?.seekTo(time)
    }

    /**
     * Draws bitmap into bounds through the mask frame of time. Until a mask frame is decoded, the
     * last one is used; with none yet, the bitmap is drawn as it is.
     */
    fun draw(canvas: Canvas, bounds: Rect, paint: Paint, time: Long, bitmap: Bitmap) {
        ensureSource()
        val local = (time - param.startTime).coerceAtLeast(0)
        val frame = frames?.getFrame(local) ?: video?.getFrame(local)
        if (frame != null) lastMask = frame
        maskRect.set(bounds)
        val mask = lastMask
        if (mask == null) {
            canvas.drawBitmap(bitmap, null, maskRect, paint)
            return
        }
        val sized = if (mask.width == bitmap.width && mask.height == bitmap.height) mask
        else Bitmap.createScaledBitmap(mask, bitmap.width, bitmap.height, true)
        val masked = BitmapEffectsKt.addAlphaChannel(bitmap, sized)
        canvas.drawBitmap(masked ?: bitmap, null, maskRect, paint)
    }

    fun release() {
        frames?.stop()
        video?.stop()
        frames = null
        video = null
        lastMask = null
    }
}
