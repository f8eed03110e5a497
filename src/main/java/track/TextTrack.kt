package track

import android.graphics.Canvas
import item.TextItem
import media.editor.RenderContext

/** Lyrics and names. Texts run subtitleDelay ms behind the editor's time. */
class TextTrack(timing: RenderContext, private val subtitleDelay: Long) : OverlayTrack2(timing) {
    fun add(item: TextItem) = addItem(item)

    override fun draw(canvas: Canvas, time: Long) = super.draw(canvas, (time - subtitleDelay).coerceAtLeast(0))
}
