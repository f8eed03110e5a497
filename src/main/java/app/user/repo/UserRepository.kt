/*
 * Wraps the user service calls for phone binding, the social card and pet info, and turns their
 * API results into toasts, updates to the cached user and ring chart segments. bindPhone runs in
 * the supplied scope and reports each outcome, success or failure, through events. The other two
 * methods suspend and return null after a failure toast. socialCardInfo also trims the game
 * records to at most four chart entries plus an "other" bucket and computes a rounded win rate.
 */
package app.user.repo

import android.graphics.Color
import app.account.model.BindPhoneDTO
import app.account.model.PetInfo
import network.ApiResult
import app.ktx.withAlpha
import app.ext.getStringRes
import app.ext.parseColor
import app.ext.showAppToast
import app.mine.ui.MineUserInfo
import app.user.service.UserService
import zp.ResultUtils
import com.fensalin.joyparty.R
import com.fensalin.singlite.deprecate.views.RingStatisticsView
import com.fensalin.singlite.function.mine.repo.MineService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

class UserRepository(
    private val service: UserService,
    private val dataCenter: UserDataCenter,
    private val mainScope: CoroutineScope
) {
    /**
     * With no replay or buffer, a result emitted while nothing is collecting is dropped, so
     * collectors must subscribe before bindPhone is called.
     */
    private val _events = MutableSharedFlow<BindPhoneDTO>()
    val events: SharedFlow<BindPhoneDTO> = _events.asSharedFlow()

    fun bindPhone(accessToken: String, mobile: String) {
        mainScope.launch {
            ResultUtils.onFailure(ResultUtils.onSuccess(service.bindPhone(accessToken, mobile), {
                // A 200 code updates the cached user only if one is loaded. 403 and 405 only show
                // toasts. Any other code shows nothing but is still emitted below.
                when (it.value.resCode) {
                    200 -> {
                        dataCenter.userFlow.value?.let { user ->
                            dataCenter.updateUserBean(user.copy(mobile = mobile))
                        }
                        getStringRes(R.string.bind_phone_success).showAppToast()
                    }

                    403 -> {
                        getStringRes(R.string.invalid_code).showAppToast()
                    }

                    405 -> {
                        getStringRes(R.string.phone_already_bound).showAppToast()
                    }

                    else -> {}
                }
                // The emit runs in a child coroutine, so the toast and this handler do not wait
                // for collectors.
                launch {
                    _events.emit(it.value)
                }
            }), {
                it.error.message.showAppToast()
                launch {
                    // A failure is emitted as a BindPhoneDTO built with -1 and the error message,
                    // so collectors handle a single event type for both paths.
                    _events.emit(BindPhoneDTO(-1, it.error.message))
                }
            })
        }
    }

    suspend fun socialCardInfo(accessToken: String?): MineUserInfo? {
        val result = service.socialCardInfo(accessToken)
        if (ResultUtils.isSuccess(result)) {
            val mineUserInfo = (result as ApiResult.Success).value.data
            // When data or its userInfo is null, the call falls through to return null without any
            // toast, even though it succeeded.
            if (mineUserInfo?.userInfo != null) {
                if (!mineUserInfo.records.isNullOrEmpty()) {
                    var totalSum = 0
                    var totalWinSum = 0
                    val records = mineUserInfo.records
                    val newList = ArrayList<MineService.GameRecordBean>()

                    val totalList = ArrayList<RingStatisticsView.Segment>()
                    var otherSum = 0
                    // Only the first four records get their own segment; the rest are merged into one.
                    records?.forEach { gameRecord ->
                        totalSum += gameRecord.totalRound
                        totalWinSum += gameRecord.winRound
                        // For example, six records with totalRound 10, 8, 5, 4, 3 and 2 give
                        // segments 10, 8, 5 and 4 and an otherSum of 5. All six records count
                        // toward a totalSum of 32.
                        if (newList.size < 4) {
                            newList.add(gameRecord)
                            totalList.add(
                                RingStatisticsView.Segment(
                                    parseColor(gameRecord.color)
                                        .withAlpha(0.6f),
                                    gameRecord.totalRound.toFloat()
                                )
                            )
                        } else {
                            otherSum += gameRecord.totalRound
                        }
                    }

                    // The grey "other" segment is added only when the records past the fourth
                    // contain rounds.
                    if (otherSum > 0) {
                        totalList.add(
                            RingStatisticsView.Segment(
                                    Color.parseColor("#7fD0E6FF"),
                                    otherSum.toFloat()
                                )
                        )
                    }

                    val winList = ArrayList<RingStatisticsView.Segment>()
                    val winSeg =
                        RingStatisticsView.Segment(
                                    Color.WHITE.withAlpha(0.5f),
                                    totalWinSum.toFloat()
                                )
                    // This segment holds the rounds not won, so the two segments together always
                    // sum to totalSum.
                    val restSeg =
                        RingStatisticsView.Segment(
                                    Color.WHITE.withAlpha(0.15f),
                                    (totalSum - totalWinSum).toFloat()
                                )
                    winList.add(winSeg)
                    winList.add(restSeg)

                    // For example, 13 wins in 32 rounds is 40.625, which rounds to "41%". The zero
                    // check avoids dividing by zero.
                    mineUserInfo.winRate =
                        if (totalSum != 0) {
                            "${(totalWinSum.toFloat() * 100 / totalSum).roundToInt()}%"
                        } else {
                            "0%"
                        }
                    mineUserInfo.ringCount = totalSum
                    // The records are replaced by the first four, so callers never see the records
                    // that were merged into "other".
                    mineUserInfo.records = newList
                    mineUserInfo.setStatsFirst(totalList)
                    mineUserInfo.setStatsSecond(winList)
                }
                // When records is null or empty, the info is returned with its stats, win rate and
                // ring count left unchanged.
                return mineUserInfo
            }
        } else {
            (result as ApiResult.Failure).error.message.showAppToast()
        }
        return null
    }

    suspend fun userPetsInfo(accessToken: String?, uid: Int): PetInfo? {
        val result = service.userPetsInfo(accessToken, uid)
        if (ResultUtils.isSuccess(result)) {
            return (result as ApiResult.Success).value.data
        } else {
            val message = (result as ApiResult.Failure).error.message
            // Only a non-empty message is toasted. socialCardInfo, by contrast, toasts whatever
            // message it gets.
            if (message.isNotEmpty()) {
                message.showAppToast()
            }
        }
        return null
    }
}
