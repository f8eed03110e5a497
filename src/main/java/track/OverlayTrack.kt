package track

import item.StaticItem
import media.editor.RenderContext

/** The score overlay. */
class OverlayTrack(timing: RenderContext) : OverlayTrack2(timing) {
    fun add(item: StaticItem) = addItem(item)
}
