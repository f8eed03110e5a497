/*
 * Defines the request types of a call channel whose doc comments describe app-side actions such as
 * gift animations, keyboards, sharing, web views and analytics events. Each request is an
 * immutable data class, and each property's @SerializedName (aliased c_2) names its JSON key.
 * Free-form payloads are Gson JsonObject values (aliased o_2). Gson builds classes without a
 * no-arg constructor without running their constructor. So when a key is missing from the JSON,
 * the property is left null or zero, even if it is declared non-null or has a Kotlin default such
 * as tickTime 3000.
 */
package com.fensalin.singlite.function.game.model

import com.google.gson.JsonObject as o_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * Because the base class is sealed, its subclasses must share its package and module. A `when`
 * over a CocosCallApp value can therefore be exhaustive without an else branch, and adding a
 * subclass makes every such `when` handle it.
 */
sealed class CocosCallApp {
    /**
     * 发送消息
     * extra 额外参数
     */
    data class SendMsg(
        @c_2("priority") val priority: Int, @c_2("extra") val extra: o_2?
    ) : CocosCallApp()

    /**
     * 发送音量信息到app
     *  uid: 用户ID
     */
    data class AudioVolume(@c_2("uid") val uid: Int, @c_2("volume") val volume: Int) :
        CocosCallApp()

    /**
     * app内显示礼物动画
     */
    data class ShowGiftAnimate(
        @c_2("from") val from: GameUser, @c_2("to") val to: GameUser,
        @c_2("gift") val gift: GameGift, @c_2("amount") val amount: Int
    ) : CocosCallApp()

    /**
     * Gson reads Map<String, Any> with generic values: JSON numbers become Double by default, and
     * nested objects become maps. Code reading this map must cast to match.
     */
    data class Gas(@c_2("data") val data: Map<String, Any>) : CocosCallApp()

    /**
     * app内显示礼物面板
     */
    data class OpenGameGiftsPanel(@c_2("user") val user: GameUser) : CocosCallApp()

    /**
     * 打开输入键盘
     *   holder 输入框提示语
     *   emptyTips 文本为空时的提示语
     */
    data class OpenKeyBoard(
        @c_2("holder") val holder: String = "", @c_2("emptyTips") val emptyTips: String = "",
        @c_2("tickTime") val tickTime: Int = 3000, @c_2("tickTips") val tickTips: String = "",
        @c_2("tickFlag") val tickFlag: String = "", @c_2("reportFlag") val reportFlag: String? = "",
        @c_2("maxLength") val maxLength: Int = 300
    ) : CocosCallApp()

    /**
     * text 文本
     */
    data class EncoreText(@c_2("text") val text: String, @c_2("key") val key: String?) :
        CocosCallApp()

    /**
     * 开启/关闭麦
     */
    data class SetMicStatus(@c_2("status") val status: Int) : CocosCallApp()

    /**
     * 分享
     *  title 标题
     *  link 跳转链接
     *  image 图片
     *  desc 描述
     */
    data class ShareLink(
        @c_2("title") val title: String,
        @c_2("link") val link: String,
        @c_2("image") val image: String?,
        @c_2("desc") val desc: String?,
        @c_2("url") val url: String,
        @c_2("mode") val mode: Int,
        @c_2("toFriends") val toFriends: Boolean,
        @c_2("extra") val extra: o_2?
    ) : CocosCallApp()

    /**
     * 打开url
     */
    data class OpenAppUrl(@c_2("url") val url: String) : CocosCallApp()

    /**
     * 保存base64文件
     */
    data class SaveBase64File(@c_2("content") val content: String) : CocosCallApp()

    /**
     * 保存图片本地相册
     */
    data class SaveImageToAlbum(@c_2("path") val path: String) : CocosCallApp()

    /**
     * 游戏内打开webview
     *  url 网页地址
     *  params: 参数
     */
    data class OpenWebView(
        @c_2("url") val url: String, @c_2("cmd") val cmd: String? = null,
        @c_2("newVer") val newVer: Int = -1, @c_2("titleBar") val titleBar: Boolean = false,
        @c_2("params") val params: o_2? = null
    ) : CocosCallApp()

    /**
     * Focus and CheckFocus have the same single uid field, so only the subclass chosen tells the
     * two requests apart.
     */
    data class Focus(@c_2("uid") val uid: Int) : CocosCallApp()

    data class CheckFocus(@c_2("uid") val uid: Int) : CocosCallApp()

    /**
     * @param y Y坐标
     */
    data class SetGiftFlowPos(@c_2("y") val y: Float) : CocosCallApp()

    /**
     * 上报埋点
     */
    data class SensorsTrack(
        @c_2("event") val event: String, @c_2("attrs") val attrs: o_2? = null
    ) : CocosCallApp()

    /**
     * 打点
     */
    data class FirebaseTrack(
        @c_2("event") val event: String, @c_2("attrs") val attrs: o_2? = null
    ) : CocosCallApp()

    /**
     * Adjust打点
     */
    data class AdjustTrack(
        @c_2("token") val token: String, @c_2("price") val price: Double? = null
    ) : CocosCallApp()

    /**
     * Both fields are nullable, so a message missing either key still deserializes, with that
     * field left null.
     */
    data class PostMessage(
        @c_2("id") val id: String?, @c_2("message") val message: String?
    ) : CocosCallApp()
}
