/*
 * A factory for an Android view host: it creates a WorkGiftPlayField from the Context, with layout
 * params that match the parent in width and height.
 */
package app.comment.ui

import android.content.Context
import android.view.ViewGroup
import com.fensalin.singlite.function.gift.effect.WorkGiftPlayField

object WorkGiftPlayFieldFactory : (Context) -> WorkGiftPlayField {
    override fun invoke(ctx: Context): WorkGiftPlayField {
        return WorkGiftPlayField(ctx).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }
}
