/*
 * Adapts a two-int callback into the row action callback by binding this row's user bean as the
 * first argument and passing both ints through in order.
 */
package com.fensalin.singlite.function.squre.focus.ui

import focus.RecommendUserBean

internal class ItemClickHandler(
    private val onAction: (RecommendUserBean, Int, Int) -> Unit,
    private val user: RecommendUserBean,
) : (Int, Int) -> Unit {
    override fun invoke(user: Int, position: Int) {
        onItemAction(user, position)
    }

    fun onItemAction(position: Int, action: Int) {
        onAction(user, position, action)
    }
}
