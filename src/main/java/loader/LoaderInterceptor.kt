package loader

import app.bean.item.Gift
import app.gift2.GiftBannerAdBean
import app.intercept.Interceptor
import app.loader.Loader
import app.text.MediaView
import app.util.PreferenceStore
import com.fensalin.singlite.function.gift.dynamic.view.LuckyGiftAdView
import com.fensalin.singlite.haloapplication.JoyBean
import gift.DynamicViewRequest
import gift.GiftAdServiceHolder
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import network.ApiResult

/**
 * Loader of the gift panel's dynamic area: a lucky gift (flag bit GIFT_LUCKY) gets the lucky-gift
 * banner from giftTitle.getGiftTitle, unless the banner was closed within the last day; any other
 * gift, or no banner data, goes on down the chain.
 */
class LoaderInterceptor(private val flag: Int) : Loader {

    override suspend fun load(interceptor: Interceptor): MediaView? = loadView(interceptor)

    private suspend fun loadView(chain: Interceptor): MediaView? {
        val request = chain.request()
        if (!Gift.hasLuckyFlag(flag) || closedRecently() || request.context == null) {
            return proceed(chain)
        }
        val result: ApiResult<JoyBean<GiftBannerAdBean>> =
            GiftAdServiceHolder.provideService().getGiftTitle(request.giftId)
        val banner = (result as? ApiResult.Success)?.value?.data ?: return proceed(chain)
        return LuckyGiftAdView(request.context, null).apply { setBannerData(banner) }
    }

    private suspend fun proceed(chain: Interceptor): MediaView? = chain.proceed(chain.request())

    private fun closedRecently(): Boolean {
        val closedAt = PreferenceStore.getInstance().getLong("key_close_lucky_gift_ad", 0L)
        return System.currentTimeMillis() - closedAt < DAY_MILLIS
    }

    private companion object {
        const val DAY_MILLIS = 24 * 60 * 60 * 1000L
    }
}

/** The suspend form Kotlin callers use of the chain's continuation-style proceed. */
suspend fun Interceptor.proceed(request: DynamicViewRequest): MediaView? =
    proceed(request)
