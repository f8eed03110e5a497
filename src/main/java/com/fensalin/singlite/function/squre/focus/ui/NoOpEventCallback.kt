/*
 * Accepts a recommended user and two ints and does nothing. It fits wherever a recommendation
 * event callback is required.
 */
package com.fensalin.singlite.function.squre.focus.ui

import focus.RecommendUserBean

private object NoOpEventCallback : (RecommendUserBean, Int, Int) -> Unit {

    override fun invoke(p1: RecommendUserBean, p2: Int, p3: Int) =
        onEvent(p1, p2, p3)

    private fun onEvent(
        recommend: RecommendUserBean,
        column: Int,
        row: Int
    ) = Unit
}
