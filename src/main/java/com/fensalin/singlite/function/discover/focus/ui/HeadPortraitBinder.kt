/*
 * Shows the recommended user's info in a HeadPortraitView unless isOwner is true, in which case
 * the view is left exactly as it was.
 */
package com.fensalin.singlite.function.discover.focus.ui

import com.fensalin.singlite.datacenter.bean.toUserInfo
import com.fensalin.singlite.deprecate.views.HeadPortraitView
import com.fensalin.singlite.function.discover.focus.FocusViewModel

internal class HeadPortraitBinder(
    private val isOwner: Boolean,
    private val recommendUser: FocusViewModel.RecommendUserBean
) : (HeadPortraitView) -> Unit {
    override fun invoke(p1: HeadPortraitView) {
        if (!isOwner) {
            p1.setUserInfo(recommendUser.userBeanWithFocus.userBean.toUserInfo())
        }
    }
}
