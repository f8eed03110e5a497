package app.comment.ui

import app.music3.TemplatePlayer
import com.fensalin.singlite.function.work.ui.TemplatePlayerView
import g0.n1_2

class TemplatePlayerBinder(val liked: n1_2<Boolean>) : (TemplatePlayerView) -> Unit {
    override fun invoke(itx: TemplatePlayerView) {
        // Attaches only while liked reads true; otherwise it leaves the view as it is.
        if (isLiked(liked)) {
            TemplatePlayer.attachView(itx)
        }
    }
}
