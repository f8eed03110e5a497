/*
 * Keeps the shared title list in step with the current user's stored albums, holding the first
 * three album paths.
 */
package com.fensalin.singlite.function.mine

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flatMapLatest

class AlbumObserver(private val viewModel: MineViewModel) {
    suspend fun observe() {
        val repo = viewModel.albumRepository
        viewModel.uidFlow.flatMapLatest {
            // A null uid is queried as 0, and each new uid cancels the previous album stream.
            repo.observeAlbums(it ?: 0)
        }.collectLatest { data ->
            viewModel.sharedEvents.titles.clear()
            viewModel.sharedEvents.titles.addAll(data.take(3).map { it.path })
        }
    }
}
