package app.redpoint;

import com.fensalin.singlite.haloapplication.JoyBean;

import kotlin.coroutines.Continuation;
import network.ApiResult;
import redpoint.RedPointDTO;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * RedPointService
 * 红点服务接口
 * 
 * 描述: 定义获取和取消红点的API接口
 * 功能: 提供红点数据获取和清除功能
 */
public interface RedPointService {
    
    /**
     * getRedMarkInfo
     * 获取指定类型的红点信息
     */
    @GET("/index.php?action=RedMark.getRedMarkInfo")
    Object getRedMarkInfo(@Query("type") int type, Continuation<? super ApiResult<JoyBean<RedPointDTO>>> continuation);

    /**
     * cancelRedMark
     * 取消指定类型的红点
     */
    @FormUrlEncoded
    @POST("/index.php?action=RedMark.cancel")
    Object cancelRedMark(@Field("type") int type, Continuation<? super ApiResult<JoyBean<Object>>> continuation);
}
