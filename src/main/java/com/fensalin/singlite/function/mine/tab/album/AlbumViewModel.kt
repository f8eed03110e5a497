/*
 * Exposes a repository's albums for one album id as a flow and refreshes them by fetching from the
 * network and saving the result back.
 */
package com.fensalin.singlite.function.mine.tab.album

import app.album2.AlbumRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fensalin.singlite.function.mine.album.repo.AlbumBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import network.ApiResult
import zp.isSuccess

class AlbumViewModel(
    private val albumRepo: AlbumRepository
) : ViewModel() {

    fun observeAlbums(albumId: Int): Flow<List<AlbumBean>> {
        return albumRepo.observeAlbums(albumId)
    }

    fun fetchAlbum(albumId: Int) {
        viewModelScope.launch {
            val result = albumRepo.fetchAlbum(albumId)
            if (result.isSuccess()) {
                // A successful result with null data saves an empty list, and a failed fetch saves
                // nothing.
                albumRepo.saveAlbums(albumId, (result as ApiResult.Success).value.data ?: listOf())
            }
        }
    }
}
