package invite;

import com.fensalin.singlite.function.invite.model.CheckBoxDTO;
import com.fensalin.singlite.haloapplication.JoyBean;

import retrofit2.http.GET;
import retrofit2.http.Query;

import kotlin.coroutines.Continuation;

import network.ApiResult;

/**
 * 邀请统一接口
 */
public interface InviteService {
    /**
     * 邀请进度
     */
    @GET("/index.php?action=InviteReward.checkBoxProgress")
    Object fetchCheckBoxProgress(
            @Query("from") int from,
            Continuation<? super ApiResult<JoyBean<CheckBoxDTO>>> continuation
    );
}
