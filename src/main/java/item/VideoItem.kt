package item

import app.render2.ClipLayer
import media.editor.RenderContext

/** A clip layer of a video track: a template clip or one of the user's pictures or videos. */
class VideoItem(context: RenderContext, layer: ClipLayer) : SourceItem(context, layer)
