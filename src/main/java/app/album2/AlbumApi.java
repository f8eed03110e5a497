/*
 * Declares the Retrofit endpoints for album photos as Kotlin suspend functions, each taking a
 * Continuation. One lists a user's photos as seen by the requesting user, and the other deletes a
 * photo by id.
 */
package app.album2;

import com.fensalin.singlite.function.mine.album.repo.AlbumBean;
import com.fensalin.singlite.haloapplication.JoyBean;

import retrofit2.http.GET;
import retrofit2.http.Query;

import kotlin.coroutines.Continuation;

import java.util.List;

import network.ApiResult;

/**
 * 相册接口
 */
public interface AlbumApi {
    @GET("/index.php?action=GetAlbumPhoto")
    Object getAlbumPhotos(@Query("uid") int targetUid, @Query("selfUid") int selfUid, Continuation<? super ApiResult<JoyBean<List<AlbumBean>>>> content);

    @GET("/index.php?action=DeleteAlbumPhoto")
    Object deleteAlbumPhoto(@Query("pid") int id, Continuation<? super ApiResult<JoyBean<Boolean>>> content);
}
