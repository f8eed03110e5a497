package track

import android.graphics.Canvas
import item.TrackItem
import media.editor.RenderContext

/**
 * A layer of the MV editor: items laid on the timeline, drawn in the order they were added. timing
 * is the span in which the render engine draws the track at all.
 */
abstract class OverlayTrack2(val timing: RenderContext) {
    protected val items = ArrayList<TrackItem>()
    private var lastTime = -1L

    /** Moves the track's start on the editor's timeline; its end stays. */
    fun setStartTime(start: Long) {
        timing.startTime = start
    }

    protected fun addItem(item: TrackItem) {
        items.add(item)
    }

    /**
     * Draws each item whose window holds time. Items are updated from PREPARE_AHEAD ms before
     * their window so their media is ready, and seeked when time jumps instead of advancing.
     */
    open fun draw(canvas: Canvas, time: Long) {
        val jumped = lastTime >= 0 && (time < lastTime || time - lastTime > JUMP)
        lastTime = time
        for (item in items) {
            val ctx = item.context
            if (time >= ctx.startTime - PREPARE_AHEAD && time < ctx.endTime) {
                if (jumped && ctx.contains(time)) item.seek(time)
                item.update(time)
            }
            if (ctx.contains(time)) item.draw(canvas, time)
        }
    }

    open fun onPlay() {}

    open fun onPause() {}

    open fun release() {
        for (item in items) item.release()
        lastTime = -1L
    }

    companion object {
        const val PREPARE_AHEAD = 1000L
        const val JUMP = 1000L
    }
}
