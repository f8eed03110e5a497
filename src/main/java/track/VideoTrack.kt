package track

import item.VideoItem
import media.editor.RenderContext

/** The template's main clips with the user's pictures and videos. */
class VideoTrack(timing: RenderContext) : OverlayTrack2(timing) {
    fun add(item: VideoItem) = addItem(item)
}
