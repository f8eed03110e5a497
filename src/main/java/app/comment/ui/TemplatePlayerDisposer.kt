/*
 * An AndroidView reset callback that detaches the given view from TemplatePlayer, undoing the
 * attach done by the factory and the binder.
 */
package app.comment.ui

import app.music3.TemplatePlayer
import com.fensalin.singlite.function.work.ui.TemplatePlayerView

object TemplatePlayerDisposer : (TemplatePlayerView) -> Unit {
    override fun invoke(view: TemplatePlayerView) {
        TemplatePlayer.detachView(view)
    }
}
