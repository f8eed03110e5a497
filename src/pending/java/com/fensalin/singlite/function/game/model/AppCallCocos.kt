package com.fensalin.singlite.function.game.model

import com.google.gson.o_2

/**
 * Each property's wire key is the string in its annotation, not its Kotlin name. The keys mix
 * snake_case (reg_time, app_ver) and camelCase (isFocus, timeStamp), so copy them exactly.
 */
sealed class AppCallCocos {
    data class GetGameRoomInfo(
        @ta.SerializedName("appUrl") val appUrl: String,
        @ta.SerializedName("rid") val rid: Int,
        @ta.SerializedName("gid") val gid: Int,
    ) : AppCallCocos()


    data class GetUserInfo(
        @ta.SerializedName("uid")
        val uid: Int,
        @ta.SerializedName("token")
        val token: String,
        @ta.SerializedName("rid")
        val rid: Int,
        @ta.SerializedName("lang")
        val lang: String,
        @ta.SerializedName("reg_time")
        val reg_time: Long,
        @ta.SerializedName("gid")
        val gid: Int,
        @ta.SerializedName("rg")
        val rg: String,
        @ta.SerializedName("region")
        val region: String,
    ) : AppCallCocos()

    data class GetAppInfo(
        @ta.SerializedName("app_ver")
        val appVer: String,
        @ta.SerializedName("app_ver_num")
        val appVerNum: Int,
        @ta.SerializedName("sys_name")
        val sysName: String,
        @ta.SerializedName("sys_ver")
        val sysVer: String,
        @ta.SerializedName("bundle_id")
        val bundleId: String,
        @ta.SerializedName("device_id")
        val deviceId: String,
    ) : AppCallCocos()

    data class UpdateBalance(
        @ta.SerializedName("coins") val coins: Long,
        @ta.SerializedName("diamonds") var diamonds: Long
    ) : AppCallCocos()

    /**
     * isFocus is an Int flag, not a Boolean, so it is written as a number.
     */
    data class CheckFocus(
        @ta.SerializedName("isFocus") val isFocus: Int,
    ) : AppCallCocos()

    /**
     * status takes the constants below. AudioEngineConnectStatusChanged uses the same 0 to 2
     * values, so one mapping reads both.
     */
    data class IMConnectStatusChang(
        @ta.SerializedName("status") val status: Int,
    ) : AppCallCocos() {
        companion object {
            const val NOT_CONNECTED = 0
            const val CONNECTING = 1
            const val CONNECTED = 2
        }
    }

    data class AudioEngineConnectStatusChanged(
        @ta.SerializedName("status") val status: Int,
    ) : AppCallCocos() {
        companion object {
            const val NOT_CONNECTED = 0
            const val CONNECTING = 1
            const val CONNECTED = 2
        }
    }

    data class MicStatusChange(
        @ta.SerializedName("status") val status: Int,
    ) : AppCallCocos()

    data class Gas(
        @ta.SerializedName("result") val result: String,
    ) : AppCallCocos()


    /**
     * Both fields are nullable, so either key may be absent or null.
     */
    data class Message(
        @ta.SerializedName("id") val id: String?,
        @ta.SerializedName("message") val message: String?,
    ) : AppCallCocos()

    data class ReceiveMsg(
        @ta.SerializedName("uid") val uid : Int,
        @ta.SerializedName("type") val type : Int,
        @ta.SerializedName("text") val text : String,
        @ta.SerializedName("timeStamp") val timeStamp : Long
    ) : AppCallCocos()


    data class OpenKeyBoard(@ta.SerializedName("text") val text:String):AppCallCocos()
    data class EncoreText(@ta.SerializedName("text") val text:String):AppCallCocos()


    data class Focus(
        @ta.SerializedName("uid")
        val uid: Int,
        @ta.SerializedName("focused")
        val focused: Int
    ):AppCallCocos()

    /**
     * status is HIDE (0) or SHOW (1). Other values have no name here.
     */
    data class OnGameHideShow(
        @ta.SerializedName("status") val status: Int,
    ) : AppCallCocos(){
        companion object {
            const val HIDE = 0
            const val SHOW = 1
        }
    }


    data class OnRoomGift(
        @ta.SerializedName("from") val from: GameUser,
        @ta.SerializedName("to") val to: GameUser,
        @ta.SerializedName("gift") val gift: GameGift,
        @ta.SerializedName("amount") val amount: Int,
    ) : AppCallCocos()

    /**
     * uid is a String here, unlike the Int uid in ReceiveMsg and Focus, so ids must be converted
     * between them. extra may be null.
     */
    data class CustomData(
        @ta.SerializedName("uid") val uid: String,
        @ta.SerializedName("type") val type: Int,
        @ta.SerializedName("timeStamp") val timeStamp: Long,
        @ta.SerializedName("extra") val extra:  o_2?
    ) : AppCallCocos()


}
