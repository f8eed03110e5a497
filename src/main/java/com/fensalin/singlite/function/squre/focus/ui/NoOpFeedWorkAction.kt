/*
 * A (FeedDTO, FeedActionType, Int) -> Unit that discards every argument. It matches the type of
 * FeedListContent's onFeedWork parameter.
 */
package com.fensalin.singlite.function.squre.focus.ui

import com.fensalin.singlite.function.mine.tab.work.ui.FeedActionType
import com.fensalin.singlite.function.squre.model.FeedDTO

private object NoOpFeedWorkAction : (FeedDTO, FeedActionType, Int) -> Unit {
    override fun invoke(p1: FeedDTO, p2: FeedActionType, p3: Int) =
        onFeedWork(p1, p2, p3)

    private fun onFeedWork(feed: FeedDTO, action: FeedActionType, index: Int) = Unit
}
