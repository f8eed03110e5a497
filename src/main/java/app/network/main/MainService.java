/*
 * Declares two Retrofit GET endpoints on the index action path. Each takes a Continuation, the
 * Java form of a Kotlin suspend function, and resolves to an ApiResult wrapping a JoyBean.
 */
package app.network.main;

import com.fensalin.singlite.haloapplication.JoyBean;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Query;

import network.ApiResult;

public interface MainService {
    @GET("/index.php?action=medal.awardUserFirstActiveMedal")
    public Object awardFirstActiveMedal(Continuation<? super ApiResult<JoyBean<Object>>> continuation);

    @GET("/index.php?action=GameCoupon.receiveCouponForTask")
    public Object receiveTaskCoupon(@Query("task_id")int id,Continuation<? super ApiResult<JoyBean<Object>>> continuation);
}
