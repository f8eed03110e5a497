/*
 * Retrofit declaration of the form-encoded POST that publishes a moment with images, extra data,
 * text, type and source. The trailing Kotlin Continuation lets coroutine callers await an
 * ApiResult wrapping a JoyBean of CommunityPubResult.
 */
package app.community;

import com.fensalin.singlite.function.community.bean.CommunityPubResult;
import com.fensalin.singlite.haloapplication.JoyBean;

import kotlin.coroutines.Continuation;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import network.ApiResult;

public interface CommunityService {
    @FormUrlEncoded
    @POST("/index.php?action=FeedMoment.postMoment")
    Object postMoment(
            @Field("async_images") String asyncImages,
            @Field("extra") String extra,
            @Field("content") String content,
            @Field("type") int type,
            @Field("source") int source,
            Continuation<? super ApiResult<JoyBean<CommunityPubResult>>> continuation
    );
}
