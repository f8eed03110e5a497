/*
 * Holds one user's profile as an immutable Kotlin data class that Gson and Moshi can both build
 * from JSON. The aliased annotations give the two libraries the same wire name where the JSON key
 * differs from the property name. Every constructor parameter except uid has a default, so a
 * Kotlin call needs only uid. Serializable lets the whole object, and its nested types if they are
 * serializable too, be written as a byte stream.
 */
package com.fensalin.singlite.datacenter.bean

import androidx.annotation.Keep
import java.io.Serializable
import com.google.gson.annotations.SerializedName as c_2
import com.squareup.moshi.Json as e_2

/**
 * Keep stops the shrinker from renaming the properties that reflection-based JSON mapping reads.
 * Where only the Moshi name is given, as for isBigV and infoCard, Gson uses the property name
 * itself. The defaults apply only when the Kotlin constructor runs. For example, a call passing
 * only uid gets modify set to the current time and familyRole set to -1, not 0.
 */
@Keep
data class UserBean(
    val uid: Int,
    val sex: Int = 0,
    val isGuess: Int = 1,
    val zone: String? = null,
    val country: String? = null,
    val mobile: String? = null,
    val nick: String? = null,
    val sign: String? = null,
    val fansNum: Int = 0,
    val focusNum: Int = 0,
    val modify: Long = System.currentTimeMillis(),
    val identity: Int = 0,
    val tag: String? = null,
    val familyName: String? = null,
    val familyAvatar: String? = null,
    @e_2(name = "fatype") @c_2("fatype") val familyRole: Int = -1,
    val fid: Int = 0,
    val isBanned: Int = 0,
    @e_2(name = "avatar_frame") @c_2("avatar_frame") val avatarFrame: String? = null,
    @e_2(name = "tag_img") @c_2("tag_img") val tagImg: String? = null,
    @e_2(name = "tag_font_color") @c_2("tag_font_color") val tagFontColor: String? = null,
    val star: Int = 0,
    @e_2(name = "is_bigV") val isBigV: Boolean = false,
    val cardtype: Int = 0,
    val birthday: String? = null,
    val headImg: String? = null,
    val aliasUid: Int = 0,
    val nStarLevel: Int = 0,
    val rid: Int = 0,
    @e_2(name = "is_encrypt_room") @c_2("is_encrypt_room") val isEncryptRoom: Int = 0,
    val vipExp: Int = 0,
    val isVip: Int = 0,
    val beginTime: Long = 0L,
    val endTime: Long = 0L,
    val vipLevel: Int = 0,
    val isNoble: Int = 0,
    @e_2(name = "nb_type") @c_2("nb_type") val nbType: Int = 0,
    @e_2(name = "nb_etime") @c_2("nb_etime") val nbETime: Long = 0L,
    @e_2(name = "nb_auth") @c_2("nb_auth") val nbAuth: Int = 0,
    @e_2(name = "newuserdays") @c_2("newuserdays") val newUserDays: Int = 0,
    val singerLv: Int = 0,
    val singerExp: Int = 0,
    val singerTitle: String? = null,
    val singerTitleLv: Int = 0,
    val charmValue: Int = 0,
    val charmRankingValue: Int = 0,
    val richLv: Int = 0,
    val wealthValue: Int = 0,
    val langStr: String? = null,
    val flower: Int = 0,
    val musicAmount: Int = 0,
    val coin: Int = 0,
    val userLv: Int = 0,
    val richTier: Int = 0,
    val userExp: Int = 0,
    val zoneId: Int = 0,
    @e_2(name = "myFlower") @c_2("myFlower") val flowerLeftCount: Int = 0,
    val anchor: Int = 0,
    @e_2(name = "is_pay_user") @c_2("is_pay_user") val isPayUser: Int = 0,
    val liveAnchor: Boolean = false,
    val giftNum: Int = 0,
    val medalNum: Int = 0,
    val joyValue: Int = 0,
    val medals: List<Int> = emptyList(),
    @e_2(name = "info_card") val infoCard: InfoCard? = null,
    val wallet: Wallet? = null,
    val musicImpLabel: List<Int> = emptyList(),
    @e_2(name = "medalStr") @c_2("medalStr") val medalStr: String? = null,
    @e_2(name = "reg_region") @c_2("reg_region") val region: String? = null,
    @e_2(name = "knapsack_gift_num") @c_2("knapsack_gift_num") val knapsackGiftNum: Int = 0,
    @e_2(name = "reg_cc") @c_2("reg_cc") val regionCC: String? = null,
    @e_2(name = "reg_cc_name") @c_2("reg_cc_name") val regionCCName: String? = null,
    @e_2(name = "appellation_list") @c_2("appellation_list") val appellationList: List<Appellation>? = null
) : Serializable {
    // Mutable state kept outside the constructor, so not part of equals/hashCode/toString/copy
    var pwdNeedSet: Int = 0
    // Like pwdNeedSet, these body properties can change after construction. They are not
    // transient, so Java serialization still writes them.
    var pwdStatusShow: Int = 0
    // copy() runs the body initializers again, so the new instance starts with ticket at 0
    // whatever the source held.
    var ticket: Int = 0
}
