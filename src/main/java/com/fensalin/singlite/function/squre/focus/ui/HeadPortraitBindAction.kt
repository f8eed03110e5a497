/*
 * Binds a recommended user's info to a head portrait view unless skipInfo is set.
 */
package com.fensalin.singlite.function.squre.focus.ui

import com.fensalin.singlite.datacenter.bean.toUserInfo
import com.fensalin.singlite.deprecate.views.HeadPortraitView
import focus.RecommendUserBean

private class HeadPortraitBindAction(
    private val skipInfo: Boolean,
    private val recommend: RecommendUserBean,
) : (HeadPortraitView) -> Unit {
    override fun invoke(p1: HeadPortraitView) = bindPortrait(p1)

    private fun bindPortrait(headPortraitView: HeadPortraitView) {
        // With skipInfo true, the early return leaves whatever info the view already held.
        if (skipInfo) return
        headPortraitView.setUserInfo(recommend.userBeanWithFocus.userBean.toUserInfo())
    }
}
