package item

import android.graphics.Canvas
import lyric.render.TextRenderer2
import media.editor.RenderContext

/** A text layer (lyrics, song or singer name, head text) shown for context's window. */
class TextItem(context: RenderContext, val renderer: TextRenderer2) : TrackItem(context) {
    override fun update(time: Long) {}

    override fun draw(canvas: Canvas, time: Long) = renderer.draw(canvas, time)

    override fun seek(time: Long) = renderer.seek(time)

    override fun release() = renderer.release()
}
