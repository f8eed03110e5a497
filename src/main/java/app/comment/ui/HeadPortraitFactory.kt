/*
 * A factory for an Android view host: it builds a HeadPortraitView from the given Context and
 * gives it layout params that match the parent in both width and height before returning it.
 */
package app.comment.ui

import android.content.Context
import android.view.ViewGroup
import com.fensalin.singlite.deprecate.views.HeadPortraitView

object HeadPortraitFactory : (Context) -> HeadPortraitView {
    override fun invoke(ctx: Context): HeadPortraitView {
        return HeadPortraitView(ctx).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }
}
