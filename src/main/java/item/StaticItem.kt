package item

import android.graphics.Canvas
import app.score.render.ScoreRender
import media.editor.RenderContext

/** The score overlay, drawn at the editor's time for context's window. */
class StaticItem(context: RenderContext, val render: ScoreRender) : TrackItem(context) {
    override fun update(time: Long) {}

    override fun draw(canvas: Canvas, time: Long) = render.draw(canvas, time)

    override fun seek(time: Long) {}

    override fun release() = render.release()
}
