/*
 * Key selector that uses each recommended user's uid as the lazy-list item key.
 */
package com.fensalin.singlite.function.squre.focus.ui

import focus.RecommendUserBean

internal object UserIdSelector : (RecommendUserBean) -> Any {
    override fun invoke(item: RecommendUserBean): Any {
        return item.userBeanWithFocus.userBean.uid
    }
}
