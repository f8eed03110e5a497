/*
 * Creates a TemplatePlayerView that fills its parent and attaches it to TemplatePlayer straight
 * away, so a new view is attached even when liked is false; TemplatePlayerBinder and the detach
 * callbacks handle later changes.
 */
package app.comment.ui

import android.content.Context
import android.view.ViewGroup
import app.music3.TemplatePlayer
import com.fensalin.singlite.function.work.ui.TemplatePlayerView

object TemplatePlayerFactory : (Context) -> TemplatePlayerView {
    override fun invoke(context: Context): TemplatePlayerView {
        val view = TemplatePlayerView(context)
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        TemplatePlayer.attachView(view)
        return view
    }
}
