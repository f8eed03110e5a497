package app.album2

import app.user.repo.UserDataCenter
import com.fensalin.singlite.datacenter.widget.room.SingLiteDB
import com.fensalin.singlite.function.mine.album.repo.AlbumBean
import com.fensalin.singlite.function.mine.repo.MineService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import network.ApiResult

/**
 * A user's album: the photos on the server (AlbumApi) and the copy cached per uid in the
 * database, which the screens observe.
 */
class AlbumRepository(
    private val mineService: MineService,
    private val api: AlbumApi,
    db: SingLiteDB,
    private val dataCenter: UserDataCenter
) {
    private val albumDao = db.messageDao

    private val _changedFlow = MutableSharedFlow<Unit>()

    /**
     * Emits when the signed-in user adds or removes a photo here. Saving a fetched list
     * (saveAlbums, refresh) does not emit, so a collector that refreshes on it does not loop.
     */
    val changedFlow: SharedFlow<Unit> = _changedFlow.asSharedFlow()

    fun observeAlbums(uid: Int): Flow<List<AlbumBean>> = albumDao.observeAlbums(uid)

    /**
     * The album of uid on the server; the signed-in uid goes along as selfUid (0 when signed out).
     */
    suspend fun fetchAlbums(uid: Int) = api.getAlbumPhotos(uid, dataCenter.myUidFlow.value ?: 0)

    suspend fun fetchAlbum(uid: Int) = fetchAlbums(uid)

    /**
     * Replaces the cached album of uid with albums.
     */
    suspend fun saveAlbums(uid: Int, albums: List<AlbumBean>) {
        albumDao.deleteByUid(uid)
        albumDao.insertAll(albums)
    }

    suspend fun insertAlbums(albums: List<AlbumBean>) {
        albumDao.insertAll(albums)
        _changedFlow.emit(Unit)
    }

    suspend fun deleteRemote(id: Int) = api.deleteAlbumPhoto(id)

    suspend fun deleteLocal(album: AlbumBean) {
        albumDao.delete(album)
        _changedFlow.emit(Unit)
    }

    /**
     * Sets the profile cover to the photos whose ids are joined in albumIds ("3,7").
     */
    suspend fun saveCover(albumIds: String) = mineService.updateUserCover(albumIds)

    /**
     * Fetches the album of uid and caches it; a failed fetch leaves the cache as it was.
     */
    suspend fun refresh(uid: Int) {
        val result = fetchAlbums(uid)
        if (result is ApiResult.Success) {
            saveAlbums(uid, result.value.data ?: emptyList())
        }
    }
}
