package medal.api;

import com.fensalin.singlite.function.user.model.MedalPageBean;
import com.fensalin.singlite.haloapplication.JoyBean;

import retrofit2.http.GET;
import retrofit2.http.Query;

import kotlin.coroutines.Continuation;

/**
 * Retrofit endpoints for listing medals and adorning them; the trailing Continuation makes each
 * call suspending, and the result arrives wrapped in ApiResult and JoyBean.
 */
public interface MedalService {
   @GET("/index.php?action=medal.allMedal")
   Object getAllMedal(@Query("page") int page, @Query("size") int size, @Query("targetUid") int targetUid, Continuation<? super network.ApiResult<JoyBean<MedalPageBean>>> continuation);

   @GET("/index.php?action=medal.myMedal")
   Object getMyMedal(@Query("page") int page, @Query("size") int size, @Query("targetUid") int targetUid, Continuation<? super network.ApiResult<JoyBean<MedalPageBean>>> continuation);

   @GET("/index.php?action=medal.adornMultiMedal")
   Object adornMultiMedal(@Query("mids") String mids, Continuation<? super network.ApiResult<JoyBean<Object>>> continuation);

   @GET("/index.php?action=medal.obtainedMedal")
   Object getObtainedMedal(@Query("page") int page, @Query("size") int size, Continuation<? super network.ApiResult<JoyBean<MedalPageBean>>> continuation);
}
