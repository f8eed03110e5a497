package com.fensalin.singlite.function.discover.focus.ui

import com.fensalin.singlite.deprecate.views.HeadPortraitView

// Clears the user info shown by the view.
internal object HeadPortraitReset : (HeadPortraitView) -> Unit {
    override fun invoke(p1: HeadPortraitView) {
        // Passing null drops whatever user info was set on the view earlier.
        p1.setUserInfo(null)
    }
}
