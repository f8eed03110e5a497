/*
 * Mutable, serializable user profile, filled either from a server JSON object by parseJson or
 * partly from a room UserModel by fromRoomUserInfo. parseJson reuses the logged-in user's cached
 * instance when the uid matches, so parsing the self user updates that object in place. Identity
 * is the uid alone: equals and hashCode ignore every other field. Many flags are ints where 1
 * means true, read through helpers such as isVipUser. getConstellation derives a star-sign string
 * from the birthday and stores it in defaultLanguage.
 */
package com.fensalin.singlite.deprecate.bean.user

import app.billing.UserInfoManager
import android.text.TextUtils
import com.google.gson.reflect.TypeToken
import com.fensalin.joyparty.R
import com.fensalin.singlite.App
import com.fensalin.singlite.datacenter.bean.Appellation
import app.build.UrlConfig
import app.ktx.JsonMapper
import org.json.JSONException
import org.json.JSONObject
import app.util.ResourceProvider
import com.google.gson.annotations.SerializedName as c_2
import analytics.NumberParser
import java.io.Serializable

/**
 * 通用的用户数据基类
 */
open class UserInfo2 : Serializable, Cloneable {
    @JvmField
    var userMark: String? = null // 用户标签
    /**
     * Read from singerLv both in JSON and on UserModel.
     */
    @JvmField
    var singerLevel = 0
    @JvmField
    var aliasUid = 0
    @JvmField
    var richLevel = 0
    @JvmField
    var category = 0
    @JvmField
    var richTier = 0 // 财富等级分层
    @JvmField
    var giftShowImage: String? = null
    /**
     * Filled from the userLv key.
     */
    @JvmField
    var userLevel = 0
    var status = 0 // 账号状态，1 为正常
    @JvmField
    var isPayUser = 0
    @JvmField
    var userExp = 0
    /**
     * Filled only from a non-empty regtime string through NumberParser.
     */
    @JvmField
    var regTime: Long = 0
    /**
     * 1 marks a noble user, as checked by isNobleUser.
     */
    @JvmField
    var isNoble = 0
    @JvmField
    var tag: String? = null
    @JvmField
    var nobleType = 0
    /**
     * Gson reads this from tag_img; parseJson also sets it from the same key with optString.
     */
    @c_2("tag_img")
    @JvmField
    var tagImg: String? = null
    /**
     * 1 when noble authentication holds; fromRoomUserInfo maps the UserModel boolean to 1 or 0.
     */
    @JvmField
    var nobleAuth = 0
    /**
     * Falls back to the string "#00000000" when tag_font_color is absent.
     */
    @JvmField
    var tagFontColor: String? = null
    @JvmField
    var nobleEndTime: Long = 0
    /**
     * Set from info_card.resource_url, together with fontColor, only when info_card is an object.
     */
    @JvmField
    var infoCardUrl: String? = null
    @JvmField
    var vipExp = 0
    @JvmField
    var identity = 0
    /**
     * Flag where 1 means VIP, as checked by isVipUser; the Gson key is isVip.
     */
    @c_2("isVip")
    @JvmField
    var isVip = 0
    /** 1 once the user has opened VIP on the web page in this session. */
    @JvmField
    var vipOpened = 0
    @JvmField
    var showBindMobile = false
    @JvmField
    var vipBeginTime: Long = 0
    @JvmField
    var isBanned = 0
    @JvmField
    var vipEndTime: Long = 0
    @JvmField
    var pwdSet = 0
    @JvmField
    var vipLevel = 0
    @JvmField
    var hideCity = 0
    @JvmField
    var fid = 0 // 家族Id
    @JvmField
    var hideSex = 0
    @JvmField
    var familyName: String? = null // 家族名称
    @JvmField
    var pwdNeedSet = 0
    @JvmField
    var familyAvatar: String? = null // 家族头像
    @JvmField
    var fatype = 0 // 家族类型
    @JvmField
    var pwdStatusShow = 0
    @JvmField
    var fansNum = 0 // 被关注数目
    /**
     * Read with optString, so an absent falias key stores an empty string.
     */
    var falias: String? = null // 用户的昵称备注
    @JvmField
    var focusNum = 0 // 关注数目
    @JvmField
    var langStr: String? = null
    @JvmField
    var musicAmount = 0
    @JvmField
    var regRegion: String? = null
    @JvmField
    var knapsackGiftNum = 0 // 背包礼物的个数
    @JvmField
    var regCc: String? = null // 注册地区码
    @JvmField
    var coin = 0
    @JvmField
    var regCcName: String? = null // 注册地区码名字短码
    /**
     * The wallet fields are filled from the nested wallet object in parseJson and stay unchanged
     * when that object is absent.
     */
    @JvmField
    var walletBalance = 0
    @JvmField
    var medalNum = 0
    @JvmField
    var walletDiamonds = 0
    @JvmField
    var medalStr: String? = null
    @JvmField
    var walletOrderNum = 0
    @JvmField
    var medalShowId = 0
    /**
     * Parsed by Gson from appellation_list; stays unchanged when that key is absent or not an
     * array.
     */
    var appellations: List<Appellation>? = null
    @JvmField
    var uid = 0 // 用户ID
    @JvmField
    var updateTime: Long = 0
    @JvmField
    var mobile: String? = null // 手机号
    @JvmField
    var nick: String? = null // 用户昵称
    @JvmField
    var sex = 0
    @JvmField
    var sign: String? = null // 个性签名
    @JvmField
    var zone: String? = null // 位置
    @JvmField
    var zoneId = 0 // 城市的编码
    @JvmField
    var headImg: String? = null // 头像 URL
    @JvmField
    var avatarFrame: String? = null
    @JvmField
    var birthday: String? = null // 生日
    @JvmField
    var country: String? = null // 国家
    @JvmField
    var cardType = 0
    /**
     * Starts as UrlConfig.capricornusId and is overwritten by getConstellation with the computed
     * sign string, which is also that method's return value.
     */
    @JvmField
    var defaultLanguage: String = UrlConfig.capricornusId
    @JvmField
    var countryZoneCode = 0 // 国家码
    /**
     * Read with optInt, so it is 0 when rid is absent.
     */
    var rid = 0
    var secret: String? = null
    /**
     * Holds fb_nick when both fb_name and fb_nick are present, since fb_nick is read second.
     */
    @JvmField
    var fbName: String? = null
    @JvmField
    var fbAvatar: String? = null
    @JvmField
    var charmValue = 0
    /**
     * True only when is_encrypt_room is 1 in the parsed JSON.
     */
    var encrypted = false
    @JvmField
    var musicTicketTotal = 0
    @JvmField
    var newUser = false
    @JvmField
    var giftNum = 0
    var walletMsg: String? = null
    @JvmField
    var joyValue = 0
    /**
     * Read from the charmRankingValue key, not charmRanking.
     */
    var charmRanking = 0
    /**
     * Read from the fGuardLv key.
     */
    @JvmField
    var fGuardLevel = 0
    @JvmField
    var fontColor: String? = null
    @JvmField
    var wealthValue = 0
    /**
     * 是否显示猜你喜欢
     * 默认显示
     */
    var isGuess = 1

    /**
     * Shallow field copy through Object.clone, allowed because the class implements Cloneable;
     * list and string references are shared with the original.
     */
    public override fun clone(): Any {
        var o: UserInfo2? = null
        try {
            o = super.clone() as UserInfo2
        } catch (ce: CloneNotSupportedException) {
        }
        return o!!
    }

    /**
     * Two profiles are equal when their uids match, whatever their other fields hold.
     */
    override fun equals(other: Any?): Boolean {
        return other != null && other is UserInfo2 && other.uid == this.uid
    }

    override fun hashCode(): Int {
        // Derived from uid alone to stay consistent with equals; uid 5 gives 25 - 5 = 20, and
        // large uids wrap on Int overflow but equal uids still hash equal.
        return uid * uid - uid
    }

    fun getDisplayName(): String {
        return formatName(false, -1)
    }

    fun formatName(withSex: Boolean, len: Int): String {
        var display = ""

        return display
    }

    /**
     * Appends _medium to headImg unless it is null, empty or accepted by
     * UrlConfig.isTrustedImageHost; for example "a/b.jpg" becomes "a/b.jpg_medium".
     */
    val headImgMedium: String?
        get() {
            // Local copy so the null check and the string template read the same value.
            val headImg = headImg
            return if (headImg != null && headImg != "" && !UrlConfig.isTrustedImageHost(headImg)) {
                "${headImg}_medium"
            } else headImg
        }

    /**
     * Same rule as headImgMedium, with the _small suffix.
     */
    val headImgSmall: String?
        get() {
            val headImg = headImg
            return if (headImg != null && headImg != "" && !UrlConfig.isTrustedImageHost(headImg)) {
                "${headImg}_small"
            } else headImg
        }

    /**
     * 通过生日获取星座
     */
    fun getConstellation(birthday: String?): String {
        // A null birthday returns the capricornus string without touching defaultLanguage.
        if (birthday == null) {
            return ResourceProvider.getInstance().getString(R.string.capricornus)
        }
        // Expects year-month-day; "1990-03-21" splits into 1990, 03 and 21, while fewer than three
        // parts returns the capricornus string.
        val splitBirthday = birthday.split("-".toRegex()).toTypedArray()
        if (splitBirthday.size < 3) {
            return ResourceProvider.getInstance().getString(R.string.capricornus)
        }
        val month = splitBirthday[1]
        val day = splitBirthday[2]
        // toInt throws NumberFormatException when the month or day part is not numeric, for
        // example a day part of "05 12:00".
        val m = month.toInt()
        val d = day.toInt()
        // Each month switches sign after a cutoff day: for 03-21, m is 3 and 21 > 20, so the
        // result is aries, while 03-20 stays pisces.
        when (m) {
            1 -> {
                defaultLanguage =
                    if (d <= 19) {
                        ResourceProvider.getInstance().getString(R.string.capricornus)
                    } else {
                        ResourceProvider.getInstance().getString(R.string.aquarius)
                    }
            }
            2 -> {
                defaultLanguage =
                    if (d <= 18) {
                        ResourceProvider.getInstance().getString(R.string.aquarius)
                    } else {
                        ResourceProvider.getInstance().getString(R.string.pisces)
                    }
            }
            3 -> {
                defaultLanguage =
                    if (d <= 20) {
                        ResourceProvider.getInstance().getString(R.string.pisces)
                    } else {
                        ResourceProvider.getInstance().getString(R.string.aries)
                    }
            }
            4 -> {
                defaultLanguage =
                    if (d <= 19) {
                        ResourceProvider.getInstance().getString(R.string.aries)
                    } else {
                        ResourceProvider.getInstance().getString(R.string.taurus)
                    }
            }
            5 -> {
                defaultLanguage =
                    if (d <= 20) {
                        ResourceProvider.getInstance().getString(R.string.taurus)
                    } else {
                        ResourceProvider.getInstance().getString(R.string.gemini)
                    }
            }
            6 -> {
                defaultLanguage =
                    if (d <= 21) {
                        ResourceProvider.getInstance().getString(R.string.gemini)
                    } else {
                        ResourceProvider.getInstance().getString(R.string.cancer)
                    }
            }
            7 -> {
                defaultLanguage =
                    if (d <= 22) {
                        ResourceProvider.getInstance().getString(R.string.cancer)
                    } else {
                        ResourceProvider.getInstance().getString(R.string.leo)
                    }
            }
            8 -> {
                defaultLanguage =
                    if (d <= 22) {
                        ResourceProvider.getInstance().getString(R.string.leo)
                    } else {
                        ResourceProvider.getInstance().getString(R.string.virgo)
                    }
            }
            9 -> {
                defaultLanguage =
                    if (d <= 22) {
                        ResourceProvider.getInstance().getString(R.string.virgo)
                    } else {
                        ResourceProvider.getInstance().getString(R.string.libra)
                    }
            }
            10 -> {
                defaultLanguage =
                    if (d <= 23) {
                        ResourceProvider.getInstance().getString(R.string.libra)
                    } else {
                        ResourceProvider.getInstance().getString(R.string.scorpio)
                    }
            }
            11 -> {
                defaultLanguage =
                    if (d <= 21) {
                        ResourceProvider.getInstance().getString(R.string.scorpio)
                    } else {
                        ResourceProvider.getInstance().getString(R.string.sagittarius)
                    }
            }
            12 -> {
                defaultLanguage =
                    if (d <= 21) {
                        ResourceProvider.getInstance().getString(R.string.sagittarius)
                    } else {
                        ResourceProvider.getInstance().getString(R.string.capricornus)
                    }
            }
            else -> {}
        }
        // A month outside 1 to 12 leaves defaultLanguage as it was, so its previous value is
        // returned.
        return defaultLanguage
    }

    /**
     * Only the value 1 counts; 0, 2 or any other value gives false.
     */
    fun isNobleAuth(): Boolean {
        return nobleAuth == 1
    }

    /**
     * Only isNoble equal to 1 counts as noble.
     */
    fun isNobleUser(): Boolean {
        return isNoble == 1
    }

    /**
     * Only isVip equal to 1 counts as VIP.
     */
    fun isVipUser(): Boolean {
        return isVip == 1
    }

    companion object {
        /**
         * Pins the Serializable stream version, so serialized instances don't depend on a computed
         * default UID.
         */
        private const val serialVersionUID = -8115706523509391462L

        /**
         * Copies the room-level fields of a UserModel into the given instance and returns that
         * same instance; fields it doesn't set, such as wallet or family data, keep their values.
         */
        @JvmStatic
        fun fromRoomUserInfo(obleRexUserInfo: UserModel, userInfo: UserInfo2): UserInfo2 {
            userInfo.uid = obleRexUserInfo.uid
            userInfo.headImg = obleRexUserInfo.properties.avatar
            userInfo.nick = obleRexUserInfo.displayName
            userInfo.isNoble = obleRexUserInfo.properties.isNobleValue
            userInfo.nobleType = obleRexUserInfo.properties.nbType
            userInfo.isVip = obleRexUserInfo.properties.isVipValue
            userInfo.vipLevel = obleRexUserInfo.properties.vipLevelInt
            userInfo.identity = obleRexUserInfo.properties.identityValue
            userInfo.avatarFrame = obleRexUserInfo.properties.avatarFrame
            userInfo.userMark = obleRexUserInfo.properties.medalStr
            userInfo.tagImg = obleRexUserInfo.properties.tagImg
            userInfo.sex = obleRexUserInfo.properties.sexValue
            // The UserModel boolean is mapped to the 1 or 0 convention used by isNobleAuth.
            userInfo.nobleAuth = if (obleRexUserInfo.properties.isNbAuth) 1 else 0
            userInfo.singerLevel = obleRexUserInfo.singerLv
            return userInfo
        }

        /**
         * 从json串解析用户信息
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun parseJson(object2: JSONObject?): UserInfo2 {
            // A null object yields a fresh default instance rather than an error.
            if (object2 == null) return UserInfo2()
            var info: UserInfo2? = null
            // A missing uid is treated as 0 and is still assigned, overwriting any earlier uid.
            val uid = if (object2.has("uid")) object2.getInt("uid") else 0
            // When the uid is the logged-in user's, the cached self instance from UserInfoManager
            // is updated in place, so holders of that object see the new values; otherwise a new
            // object is filled.
            if (uid == App.getInstance().userId) {
                info = UserInfoManager.getInstance().selfUser
            }
            // Also falls back to a new instance when no cached self user is available.
            info = if (info != null) info else UserInfo2()
            info.uid = uid
            // Keys read with has() and get* leave the field untouched when absent, but get* throws
            // JSONException when a present value can't be converted.
            if (object2.has("mobile")) {
                info.mobile = object2.getString("mobile")
            }
            if (object2.has("status")) {
                info.status = object2.getInt("status")
            }
            if (object2.has("sex")) {
                info.sex = object2.getInt("sex")
            }
            if (object2.has("nick")) {
                info.nick = object2.getString("nick")
            }
            if (object2.has("sign")) {
                info.sign = object2.getString("sign")
            }
            if (object2.has("birthday")) {
                info.birthday = object2.getString("birthday")
            }
            if (object2.has("country")) {
                info.country = object2.getString("country")
            }
            // opt* reads always write: an absent key stores an empty string or 0, replacing any
            // value a reused self instance held.
            info.langStr = object2.optString("langStr")
            if (object2.has("fb_name")) {
                info.fbName = object2.getString("fb_name")
            }
            // Read after fb_name, so fb_nick wins when both are sent.
            if (object2.has("fb_nick")) {
                info.fbName = object2.getString("fb_nick")
            }
            if (object2.has("fb_avatar")) {
                info.fbAvatar = object2.getString("fb_avatar")
            }

            if (object2.has("newuser")) {
                info.newUser = object2.getBoolean("newuser")
            }
            if (object2.has("zone")) {
                info.zone = object2.getString("zone")
            }
            if (object2.has("singerLv")) {
                info.singerLevel = object2.getInt("singerLv")
            }
            if (object2.has("richLv")) {
                info.richLevel = object2.getInt("richLv")
            }
            if (object2.has("wealthValue")) {
                info.wealthValue = object2.getInt("wealthValue")
            }


            if (object2.has("headImg")) {
                info.headImg = object2.getString("headImg")
            }

            if (object2.has("fansNum")) {
                info.fansNum = object2.getInt("fansNum")
            }

            if (object2.has("focusNum")) {
                info.focusNum = object2.getInt("focusNum")
            }

            if (object2.has("musicAmount")) {
                info.musicAmount = object2.getInt("musicAmount")
            }
            if (object2.has("coin")) {
                info.coin = object2.getInt("coin")
            }
            if (object2.has("charmValue")) {
                info.charmValue = object2.getInt("charmValue")
            }
            if (object2.has("fid")) {
                info.fid = object2.getInt("fid")
            }
            if (object2.has("familyName")) {
                // Uses optString with an empty fallback here, unlike the neighbouring getString
                // calls.
                info.familyName = object2.optString("familyName", "")
            }
            if (object2.has("familyAvatar")) {
                info.familyAvatar = object2.getString("familyAvatar")
            }
            if (object2.has("fatype")) {
                info.fatype = object2.getInt("fatype")
            }
            info.regRegion = object2.optString("reg_region")
            info.regCc = object2.optString("reg_cc")
            info.regCcName = object2.optString("reg_cc_name")
            info.countryZoneCode = object2.optInt("countryZoneCode")
            info.charmRanking = object2.optInt("charmRankingValue")
            info.falias = object2.optString("falias")
            info.fGuardLevel = object2.optInt("fGuardLv")
            info.rid = object2.optInt("rid")
            info.encrypted = object2.optInt("is_encrypt_room") == 1
            info.medalStr = object2.optString("medalStr")
            // All four wallet fields come from the nested object; missing inner keys become 0 or
            // an empty string.
            if (object2.has("wallet")) {
                // 钱包数据
                val jobject = object2.getJSONObject("wallet")
                info.walletBalance = jobject.optInt("balance")
                info.walletDiamonds = jobject.optInt("diamonds")
                info.walletOrderNum = jobject.optInt("orderNum")
                info.walletMsg = jobject.optString("msg")
            }
            // Called for its side effect: the derived sign is stored in defaultLanguage and the
            // return value is dropped; the birthday may also be one left on a reused instance.
            if (!TextUtils.isEmpty(info.birthday)) {
                info.getConstellation(info.birthday)
            }

            if (object2.has("vipExp")) {
                info.vipExp = object2.getInt("vipExp")
            }

            if (object2.has("isVip")) {
                info.isVip = object2.getInt("isVip")
            }

            // The VIP begin and end times come from the top-level beginTime and endTime keys.
            if (object2.has("beginTime")) {
                info.vipBeginTime = object2.getLong("beginTime")
            }

            if (object2.has("endTime")) {
                info.vipEndTime = object2.getLong("endTime")
            }

            if (object2.has("vipLevel")) {
                info.vipLevel = object2.getInt("vipLevel")
            }
            if (object2.has("music_ticket")) {
                // A music_ticket object without total makes getInt throw JSONException.
                val music_ticket = object2.getJSONObject("music_ticket")
                info.musicTicketTotal = music_ticket.getInt("total")
            }

            if (object2.has("identity")) {
                info.identity = object2.getInt("identity")
            }
            if (object2.has("tag")) {
                info.tag = object2.getString("tag")
            }
            // Overwritten on every parse, becoming empty when tag_img is absent.
            info.tagImg = object2.optString("tag_img")
            info.tagFontColor = object2.optString("tag_font_color", "#00000000")

            if (object2.has("isNoble")) {
                info.isNoble = object2.getInt("isNoble")
            }
            if (object2.has("nb_type")) {
                info.nobleType = object2.getInt("nb_type")
            }
            if (object2.has("nb_etime")) {
                info.nobleEndTime = object2.getLong("nb_etime")
            }
            info.isBanned = object2.optInt("isBanned")
            // optJSONObject returns null for a missing or non-object info_card, leaving the card
            // URL and font color unchanged.
            val infoCard = object2.optJSONObject("info_card")
            if (infoCard != null) {
                info.infoCardUrl = infoCard.optString("resource_url")
                info.fontColor = infoCard.optString("font_color")
            }
            info.avatarFrame = object2.optString("avatar_frame")
            info.aliasUid = object2.optInt("aliasUid")
            // Guarded by has(), so an absent nb_auth keeps the earlier flag, unlike the optInt
            // fields around it.
            if (object2.has("nb_auth")) {
                info.nobleAuth = object2.optInt("nb_auth")
            }
            info.isPayUser = object2.optInt("is_pay_user")
            info.pwdNeedSet = object2.optInt("pwdNeedSet")
            info.pwdStatusShow = object2.optInt("pwdStatusShow")

            // An absent regtime yields an empty string, and regTime then keeps its value.
            val regTime = object2.optString("regtime")
            if (regTime.isNotEmpty()) {
                info.regTime = NumberParser.parseLongOrZero(regTime)
            }
            info.showBindMobile = object2.optBoolean("isShowBindMobile")
            info.giftNum = object2.optInt("giftNum")
            info.giftShowImage = object2.optString("giftShowImage")
            info.medalNum = object2.optInt("medalNum")
            info.medalShowId = object2.optInt("medalShowId")
            info.hideCity = object2.optInt("hide_city")
            info.hideSex = object2.optInt("hide_sex")
            info.zoneId = object2.optInt("zoneId")
            // Defaults to 1 when absent, matching the field's initial value, so the guess section
            // stays shown.
            info.isGuess = object2.optInt("isGuess", 1)
            info.cardType = object2.optInt("cardtype")
            info.joyValue = object2.optInt("joyValue")
            info.knapsackGiftNum = object2.optInt("knapsack_gift_num")
            info.userLevel = object2.optInt("userLv")
            info.userExp = object2.optInt("userExp")

            info.richTier = object2.optInt("richTier")

            // Gson needs the AppellationListType token to keep the List<Appellation> element type
            // at runtime.
            if (object2.has("appellation_list")) {
                val array = object2.optJSONArray("appellation_list")
                if (array != null) {
                    info.appellations = JsonMapper.getGson().fromJson(array.toString(), AppellationListType().type)
                }
            }

            return info
        }

        /**
         * TypeToken subclass that captures List<Appellation> for Gson, since a plain class literal
         * loses the generic argument.
         */
        internal class AppellationListType : TypeToken<List<Appellation>?>()
    }
}
