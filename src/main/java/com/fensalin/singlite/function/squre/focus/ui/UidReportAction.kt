/*
 * Wraps a no-argument call into onUid, passing the recommended user's uid as read when invoked.
 */
package com.fensalin.singlite.function.squre.focus.ui

import focus.RecommendUserBean

private class UidReportAction(
    private val onUid: (Int) -> Unit,
    private val recommend: RecommendUserBean,
) : () -> Unit {
    override fun invoke() {
        reportUid()
    }

    private fun reportUid() {
        onUid.invoke(recommend.userBeanWithFocus.userBean.uid)
    }
}
