package item

import android.graphics.Canvas
import app.render2.ClipLayer
import media.editor.RenderContext

/** A clip layer (image, video, frame animation or effect) shown for context's window. */
open class SourceItem(context: RenderContext, val layer: ClipLayer) : TrackItem(context) {
    override fun update(time: Long) = layer.update(time)

    override fun draw(canvas: Canvas, time: Long) = layer.draw(canvas, time)

    // Layers seek by time within the clip.
    override fun seek(time: Long) = layer.seek(time - context.startTime)

    override fun release() = layer.release()
}
