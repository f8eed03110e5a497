/*
 * A (FeedDTO, MomentAction, Int) -> Unit that discards every argument. It matches the type of
 * FeedListContent's onFeedAction parameter.
 */
package com.fensalin.singlite.function.squre.focus.ui

import com.fensalin.singlite.function.squre.model.FeedDTO
import moment.ui.MomentAction

private object NoOpFeedSlotAction : (FeedDTO, MomentAction, Int) -> Unit {
    override fun invoke(p1: FeedDTO, p2: MomentAction, p3: Int) =
        onFeedSlot(p1, p2, p3)

    private fun onFeedSlot(
        feed: FeedDTO,
        action: MomentAction,
        currentIndex: Int
    ) = Unit
}
