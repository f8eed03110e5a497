/*
 * Creates a head portrait view for a context, with layout params that match the parent in both
 * width and height so it fills its container.
 */
package com.fensalin.singlite.function.squre.focus.ui

import android.content.Context
import android.view.ViewGroup
import com.fensalin.singlite.deprecate.views.HeadPortraitView

private object HeadPortraitFactory : (Context) -> HeadPortraitView {
    override fun invoke(context: Context): HeadPortraitView = HeadPortraitView(context).apply {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }
}
