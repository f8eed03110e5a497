/*
 * An AndroidView release callback that detaches the view from TemplatePlayer, the same step
 * TemplatePlayerDisposer takes on reset.
 */
package app.comment.ui

import app.music3.TemplatePlayer
import com.fensalin.singlite.function.work.ui.TemplatePlayerView

object TemplatePlayerReleaser : (TemplatePlayerView) -> Unit {
    override fun invoke(android: TemplatePlayerView) {
        TemplatePlayer.detachView(android)

    }
}
