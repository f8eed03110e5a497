/*
 * Accepts a feed and an index and ignores both, returning Unit for any input.
 */
package com.fensalin.singlite.function.squre.focus.ui

import com.fensalin.singlite.function.squre.model.FeedDTO

private object NoOpFeedIndexAction : (FeedDTO, Int) -> Unit {
    override fun invoke(p1: FeedDTO, p2: Int) = onFeedIndex(p1, p2)

    private fun onFeedIndex(feed: FeedDTO, index: Int) = Unit
}
