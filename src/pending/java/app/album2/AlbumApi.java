package app.album2;

import com.fensalin.singlite.function.mine.album.repo.AlbumBean;
import com.fensalin.singlite.haloapplication.JoyBean;

import cv.f_2;
import cv.t_2;

import kotlin.coroutines.Continuation;

import java.util.List;

import tp.ApiResult;

/**
 * 相册接口
 */
public interface AlbumApi {
    /**
     * Both the target uid and the caller's own uid are sent as named parameters.
     */
    @f_2("/index.php?action=GetAlbumPhoto")
    Object getAlbumPhotos(@t_2("uid") int targetUid, @t_2("selfUid") int selfUid, Continuation<? super ApiResult<JoyBean<List<AlbumBean>>>> content);

    /**
     * The photo id is sent under the name pid.
     */
    @f_2("/index.php?action=DeleteAlbumPhoto")
    Object deleteAlbumPhoto(@t_2("pid") int id, Continuation<? super ApiResult<JoyBean<Boolean>>> content);
}
