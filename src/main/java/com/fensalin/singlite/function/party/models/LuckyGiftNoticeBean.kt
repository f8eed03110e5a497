/*
 * Lucky-gift notice whose awardName turns the award count and currency code into a localized
 * label.
 */
package com.fensalin.singlite.function.party.models

import androidx.annotation.Keep
import app.ext.str
import app.util.StringHelper.formatLocale
import com.fensalin.joyparty.R
import task.queue.Prioritized

@Keep
data class LuckyGiftNoticeBean(
    val send_uid: String?,
    val send_nick: String?,
    val send_avatar: String?,
    val gift_id: String?,
    val gift_num: String?,
    val rid: Int?,
    val gift_name: String?,
    val gift_img: String?,
    val awards: Int, //中奖的显示数字
    val award_rate: String?,
    val currency: String?,
    val is_float: String?
) : Prioritized {

    /**
     * Only currency "9" or "18" gives text, e.g. "18" with awards 5 formats diamond_num with 5;
     * any other or null currency gives an empty string.
     */
    val awardName: String
        get() = when (currency) {
            "9" ->
                formatLocale(str(R.string.lebis_num), awards)

            "18" ->
                formatLocale(str(R.string.diamond_num), awards)

            else -> ""
        }
}
