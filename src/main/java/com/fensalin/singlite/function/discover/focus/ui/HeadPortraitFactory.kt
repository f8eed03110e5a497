/*
 * Each call constructs a new view bound to the supplied Context, with width and height both set to
 * MATCH_PARENT before it is returned.
 */
package com.fensalin.singlite.function.discover.focus.ui

import android.content.Context
import android.view.ViewGroup
import com.fensalin.singlite.deprecate.views.HeadPortraitView

// Factory returning a fresh HeadPortraitView that fills its parent.
internal object HeadPortraitFactory : (Context) -> HeadPortraitView {
    override fun invoke(p1: Context): HeadPortraitView {
        return HeadPortraitView(p1).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }
}
