package com.fensalin.singlite.jniuse

import com.fensalin.singlite.deprecate.bean.party.PartyRoom
import com.fensalin.singlite.deprecate.bean.party.RoomInfo
import com.fensalin.singlite.deprecate.bean.user.UserInfo2
import com.fensalin.singlite.deprecate.bean.user.UserModel
import com.fensalin.singlite.jni.JNIRoomKKit
import com.fensalin.singlite.jni.JNIRoomMKit
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken

/**
 * The app's facade over the native room kit (kroom). Room and user data come back from the kit as
 * JSON text and are read with Gson into the same beans the room events carry, as MicListHelper
 * does for the mic list. The kits load no library: every call here throws UnsatisfiedLinkError
 * until one providing their natives is loaded. The extra constant in each kit call is the kit's
 * padding argument, as in MicListHelper.
 */
object ObleRexJni {
    private val kit = JNIRoomKKit.instance
    private val micKit = JNIRoomMKit.instance
    private val gson = Gson()

    private fun <T> parse(json: String?, type: Class<T>): T? {
        if (json.isNullOrEmpty()) return null
        return try {
            gson.fromJson(json, type)
        } catch (e: JsonParseException) {
            null
        }
    }

    // ---- room and user state held by the kit ----

    @JvmStatic
    fun getRoomInfo(): RoomInfo? = parse(kit.getRoom(11), RoomInfo::class.java)

    /** The kit's room with the list room's picture, as RoomInfo.updatePicUrl takes it. */
    @JvmStatic
    fun fillRoomInfo(room: PartyRoom?): RoomInfo? = getRoomInfo()?.apply { updatePicUrl(room) }

    @JvmStatic
    fun getUserInfo(uid: Int): UserModel? = parse(kit.getUser(uid, 23), UserModel::class.java)

    @JvmStatic
    fun getUser(uid: Int): UserModel? = getUserInfo(uid)

    /** The ids of the mics in the room. */
    @JvmStatic
    fun getMicList(): List<Int>? {
        val json = kit.getMics(19)
        if (json.isNullOrEmpty()) return null
        return try {
            gson.fromJson<List<Int>>(json, object : TypeToken<List<Int>>() {}.type)
        } catch (e: JsonParseException) {
            null
        }
    }

    @JvmStatic
    fun getMicCount(): Int = kit.getUserNum(41L)

    @JvmStatic
    fun getSelfUid(): Int = kit.getSelfUid(0.31f)

    @JvmStatic
    fun getMyUid(): Int = getSelfUid()

    @JvmStatic
    fun getTickleCount(): Int = kit.getTickleCount()

    @JvmStatic
    fun getReportText(): String? = kit.getReport(0.57f)

    @JvmStatic
    fun getEmojiMode(): Int = micKit.getMicMode(29)

    @JvmStatic
    fun hasMicQueue(): Boolean = kit.getMicQueue(37)

    // ---- entering and leaving ----

    @JvmStatic
    fun enterRoom(
        ip: String, appId: Int, version: Int, token: String, password: String,
        uid: Int, nick: String?, headImg: String?, roomId: Int
    ) = kit.enterRoom(ip, appId, version, token, password, uid, nick, 53, headImg, roomId)

    @JvmStatic
    fun exitRoomNow(): Boolean = kit.exitRoom(17L)

    @JvmStatic
    fun setMode(mode: Int): Boolean = micKit.setMicMode(43L, mode)

    /**
     * Sets the user's properties (the "propers" a room user carries) as attributes, before
     * enterRoom; clearAttributes hands them to the kit.
     */
    @JvmStatic
    fun pushUserAttrs(user: UserInfo2, isReconnect: Boolean, room: PartyRoom?, type: Int, shareToken: String?) {
        val properties = UserModel.fillFromUserInfo(UserModel(), user).properties
        val tree = gson.toJsonTree(properties).asJsonObject
        for ((key, value) in tree.entrySet()) {
            if (value.isJsonPrimitive) kit.setAttr(key, value.asString, 61L)
        }
    }

    @JvmStatic
    fun clearAttributes() = kit.setAttrs(67L)

    @JvmStatic
    fun reqKey(): Boolean = kit.reqDynamicKey(71L)

    // ---- seats ----

    @JvmStatic
    fun applySeat(cate: Int): Boolean = kit.applySeat(cate)

    @JvmStatic
    fun cancelApplySeat(): Boolean = kit.cancelSeatApply(0.73f)

    @JvmStatic
    fun leaveSeat(): Boolean = kit.leaveSeat(79)

    @JvmStatic
    fun kickFromSeat(uid: Int): Boolean = kit.kickSeat(0.83f, uid)

    @JvmStatic
    fun inviteToSeat(seatIndex: Int, type: Int, uid: Int): Boolean = kit.inviteSeat(seatIndex, type, uid, 89)

    @JvmStatic
    fun reqSeatInvite(mode: Int, accept: Int): Boolean = kit.reqSeatINvite(mode, accept, 97)

    @JvmStatic
    fun changeSeatMode(mode: Int): Boolean = kit.cgSeatMode(0.101f, mode)

    @JvmStatic
    fun operateSeatMic(type: Int, seatIndex: Int, uid: Int, state: Int): Boolean =
        kit.cgSeatStatus(type, 103L, seatIndex, uid, state)

    /**
     * The owner or an admin answers uid's (state's) seat application: type 1 grants it the seat at position, 0 refuses
     * it (uid 0: all of them); the kit answers with the seats (686) and the applications left (690).
     */
    @JvmStatic
    fun operateSeatLock(position: Int, type: Int, state: Int): Boolean = kit.confirmApply(position, type, state, 223)

    /**
     * A page of the room's users, from start, num of them (the audience list's page, which
     * PartyBasicsRepo.setSeatLock hands on); the kit answers with the users (608).
     */
    @JvmStatic
    fun setSeatLock(start: Int, num: Int) = kit.getMoreUsers(211L, start, num)

    /** Asks the kit for the room's seat applications; it answers with their users (690). */
    @JvmStatic
    fun resetAllSeats(): Boolean = kit.getSeatReqs(107)

    @JvmStatic
    fun invitePersonHost(uid: Int, type: Int): Boolean = kit.cgHost(uid, 0.109f, type)

    @JvmStatic
    fun applyHost(text: String, text2: String, type: Int): Boolean = kit.cgHostInfo(type, text, text2)

    @JvmStatic
    fun dropHost(micId: Int): Boolean = kit.releaseMic(micId, 113L)

    // ---- the song queue ----

    @JvmStatic
    fun addMicItem(
        artist: String?, flag: Boolean, key: Int, text: String?, useTime: Int, text3: String?,
        text4: String?, text5: String?, lyric: String?, text7: String?, text8: String?, title: String?
    ): Boolean = kit.addMicItem(artist, flag, key, 127, text, useTime, text3, text4, text5, lyric, text7, text8, title)

    @JvmStatic
    fun deleteMicItem(reason: Int, micId: Int): Boolean = kit.delMicItem(reason, micId, 131)

    @JvmStatic
    fun setMicTime(micId: Int, timeLong: Int, text: String): Boolean = kit.setMicTime(micId, timeLong, 137, text)

    @JvmStatic
    fun changeMicOrder(micId: Int, order: Int): Boolean = kit.cgMicOrder(micId, order, 139)

    // ---- room settings and roles ----

    @JvmStatic
    fun setRole(uid: Int, role: Int): Boolean = kit.setRole(uid, role, 149)

    @JvmStatic
    fun changeMode(mode: Int, extra: String?): Boolean = kit.cgMode(mode, 151, extra)

    @JvmStatic
    fun setRoomType(roomType: Int, extra: String?): Boolean = kit.cgRoomType(roomType, 0.157f, extra)

    @JvmStatic
    fun changeRoomName(name: String?): Boolean = kit.cgRoomName(163, name)

    @JvmStatic
    fun updateRoomProfile(text: String?, text2: String?, type: Int): Boolean = kit.cgRoomAttr(text, type, text2)

    @JvmStatic
    fun updateRoom(text: String?, text2: String?, type: Int, uid: Int): Boolean = kit.cgRoomInfo(type, text, text2, uid, 167)

    @JvmStatic
    fun changeMyAttr(uid: Int, value: String?, key: String?): Boolean = kit.cgMyAttr(uid, 173, value, key)

    @JvmStatic
    fun changeInfoIfReady(uid: Int, name: String?, avatar: String?, svgaUrl: String?, svgaSupported: Boolean): Boolean =
        kit.cgInfo(uid, name, 179, svgaSupported, avatar, svgaUrl)

    // ---- messages, gifts, emoji, claps ----

    @JvmStatic
    fun sendMessage(uid: Int, text: String?, sessionId: String?): Boolean = kit.sendMsg(uid, 181, text, sessionId)

    @JvmStatic
    fun trackEvent(type: Int, value: Int, params: HashMap<String, String>): Boolean = kit.sendNotify(type, params, value, 0.191f)

    /**
     * One gift send. The kit takes the same values grouped by type: each of its String and Int
     * slots gets this call's values of that type in their order; its Long is the padding argument.
     */
    @JvmStatic
    fun sendGift(
        giftId: Int, coinPrice: String, diamondPrice: String, category: String, name: String?, icon: String?,
        animUrl: String?, desc: String?, quantity: Int, receiverId: Int, roomType: Int, sceneType: Int,
        sceneId: String?, tag: String, comboId: String?, versionCode: String, versionName: String?,
        roomId: String, count: String, source: String?, giftIdText: String, receiverText: String,
        position: String?, panelType: String, tab: String?, tabIndex: String, label: String?,
        pageIndex: String, resUrl: String?, extra: String?, traceId: String?, bagId: String?, activityId: String?
    ): Boolean = kit.sendGift(
        coinPrice, diamondPrice, giftId, category, name, icon, animUrl, desc, sceneId, tag, comboId,
        versionCode, quantity, versionName, roomId, count, source, giftIdText, receiverText, position,
        receiverId, roomType, 199L, panelType, tab, tabIndex, label, pageIndex, sceneType,
        resUrl, extra, traceId, bagId, activityId
    )

    @JvmStatic
    fun sendLuckyBox(token: String?, uid: String?, boxId: Int, micUid: Int): Boolean =
        kit.giveLuckyBox(token, uid, boxId, micUid, 193L)

    @JvmStatic
    fun sendEmoji(bagId: Int, emoticonId: Int, uid: Int): Boolean = kit.sendEmoji(bagId, emoticonId, uid, 197L)

    @JvmStatic
    fun tickle(uid: Int, onMic: Boolean): Boolean = kit.tickle(uid, onMic)

    @JvmStatic
    fun cancelTickle(uid: Int): Boolean = kit.cancelTickle(uid)
}
