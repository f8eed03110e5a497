/*
 * Retrofit suspend API that fetches gift title banner data for a target id through the
 * giftTitle.getGiftTitle action, wrapped in an ApiResult.
 */
package gift;

import com.fensalin.singlite.haloapplication.JoyBean;

import app.gift2.GiftBannerAdBean;
import retrofit2.http.GET;
import retrofit2.http.Query;
import kotlin.coroutines.Continuation;
import network.ApiResult;

public interface GiftAdService {
    @GET("/index.php?action=giftTitle.getGiftTitle")
    Object getGiftTitle(@Query("target_id") int targetId, Continuation<? super ApiResult<JoyBean<GiftBannerAdBean>>> continuation);
}
