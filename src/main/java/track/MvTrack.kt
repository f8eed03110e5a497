package track

import item.SourceItem
import media.editor.RenderContext

/** Template effects, in front of or behind the pictures. */
class MvTrack(timing: RenderContext) : OverlayTrack2(timing) {
    fun add(item: SourceItem) = addItem(item)
}
