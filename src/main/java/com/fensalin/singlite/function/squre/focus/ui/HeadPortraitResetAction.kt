/*
 * Clears a head portrait view's user info by passing null to setUserInfo, undoing what the bind
 * action sets.
 */
package com.fensalin.singlite.function.squre.focus.ui

import com.fensalin.singlite.deprecate.views.HeadPortraitView

private object HeadPortraitResetAction : (HeadPortraitView) -> Unit {
    override fun invoke(p1: HeadPortraitView) = resetPortrait(p1)

    private fun resetPortrait(headPortraitView: HeadPortraitView) {
        headPortraitView.setUserInfo(null)
    }
}
