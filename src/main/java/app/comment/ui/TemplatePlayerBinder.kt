/*
 * An AndroidView update callback: each time it runs while liked is true, the view is attached to
 * TemplatePlayer; while liked is false it does nothing, and nothing is detached here.
 */
package app.comment.ui

import app.music3.TemplatePlayer
import com.fensalin.singlite.function.work.ui.TemplatePlayerView
import androidx.compose.runtime.MutableState

class TemplatePlayerBinder(val liked: MutableState<Boolean>) : (TemplatePlayerView) -> Unit {
    override fun invoke(itx: TemplatePlayerView) {
        if (liked.value) {
            TemplatePlayer.attachView(itx)
        }
    }
}
