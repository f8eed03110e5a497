/*
 * Fetches the albums for each non-null uid and saves a successful result into the album
 * repository.
 */
package com.fensalin.singlite.function.mine

import com.fensalin.singlite.function.mine.album.repo.AlbumBean
import com.fensalin.singlite.haloapplication.JoyBean
import kotlinx.coroutines.flow.collectLatest
import network.ApiResult
import zp.ResultUtils

class JoyDataObserver(private val viewModel: MineViewModel) {
    suspend fun observe() {
        val repo = viewModel.albumRepository
        // A new uid cancels any fetch still running for the previous one.
        viewModel.uidFlow.collectLatest { uid ->
            if (uid == null) return@collectLatest
            val response = repo.fetchAlbums(uid)
            if (ResultUtils.isSuccess(response)) {
                val joyBean = (response as ApiResult.Success<*>).value as JoyBean<List<AlbumBean>>
                // Null data is saved as an empty list.
                repo.saveAlbums(uid, joyBean.data ?: emptyList())
            }
        }
    }
}
