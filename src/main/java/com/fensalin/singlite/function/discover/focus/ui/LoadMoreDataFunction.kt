/*
 * Adapts FocusViewModel.loadMoreData into a suspend () -> Unit value for callers expecting that
 * function type.
 */
package com.fensalin.singlite.function.discover.focus.ui

import com.fensalin.singlite.function.discover.focus.FocusViewModel

private class LoadMoreDataFunction(
    private val receiver: FocusViewModel,
) : suspend () -> Unit {
    override suspend fun invoke() {
        receiver.loadMoreData()
    }
}
