package item

import android.graphics.Canvas
import media.editor.RenderContext

/** One piece of a track: something drawn while the editor's time is inside context's window. */
abstract class TrackItem(val context: RenderContext) {
    /** Called ahead of and during the window, so media can be readied before it is drawn. */
    abstract fun update(time: Long)

    abstract fun draw(canvas: Canvas, time: Long)

    /** Called when the time moves to a point inside the window other than the next frame. */
    abstract fun seek(time: Long)

    abstract fun release()
}
