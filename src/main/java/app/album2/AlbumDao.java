/*
 * Room data access contract for album photos: suspend calls that insert a list, delete one photo
 * or delete all photos of a user, plus a Flow of one user's photos.
 */
package app.album2;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;

import com.fensalin.singlite.function.mine.album.repo.AlbumBean;

import kotlin.coroutines.Continuation;

import java.util.List;

/**
 * 相册数据库的数据对象接口
 */
public interface AlbumDao {

    Object insertAll(List<AlbumBean> list, Continuation<? super Unit> continuation);

    Object delete(AlbumBean albumBean, Continuation<? super Unit> continuation);

    Object deleteByUid(int uid, Continuation<? super Unit> continuation);

    Flow<List<AlbumBean>> observeAlbums(int uid);
}
