/*
 * Turns any (Long) -> Unit call into onIndex(uid, index). The uid is read from the recommended
 * user at call time, and the index is fixed at construction.
 */
package com.fensalin.singlite.function.squre.focus.ui

import focus.RecommendUserBean

private class UidIndexAction(
    private val onIndex: (Int, Int) -> Unit,
    private val recommend: RecommendUserBean,
    private val index: Int,
) : (Long) -> Unit {
    override fun invoke(p1: Long) = reportUidAt(p1)

    private fun reportUidAt(id: Long) {
        onIndex.invoke(recommend.userBeanWithFocus.userBean.uid, index)
    }
}
