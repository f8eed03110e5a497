/*
 * Defines a closed set of Gson-mapped payload types, one data class per message kind, all nested
 * in one sealed base class. Each property carries a SerializedName annotation, so the JSON key
 * stays fixed even if the Kotlin property is renamed. Some kinds give their integer status field
 * named constants in a companion object. Code that branches on the subtype with an exhaustive when
 * expression has to handle every class below.
 */
package com.fensalin.singlite.function.game.model

import com.google.gson.JsonObject as o_2

/**
 * Because the class is sealed, a when over AppCallCocos without an else branch stops compiling
 * when a new subclass is added here.
 */
sealed class AppCallCocos {
    data class GetGameRoomInfo(
        @com.google.gson.annotations.SerializedName("appUrl") val appUrl: String,
        @com.google.gson.annotations.SerializedName("rid") val rid: Int,
        @com.google.gson.annotations.SerializedName("gid") val gid: Int,
    ) : AppCallCocos()


    /**
     * Here uid and rid are Int, while CustomData carries uid as a String, so the same key name
     * does not share a type across payloads.
     */
    data class GetUserInfo(
        @com.google.gson.annotations.SerializedName("uid")
        val uid: Int,
        @com.google.gson.annotations.SerializedName("token")
        val token: String,
        @com.google.gson.annotations.SerializedName("rid")
        val rid: Int,
        @com.google.gson.annotations.SerializedName("lang")
        val lang: String,
        @com.google.gson.annotations.SerializedName("reg_time")
        val reg_time: Long,
        @com.google.gson.annotations.SerializedName("gid")
        val gid: Int,
        @com.google.gson.annotations.SerializedName("rg")
        val rg: String,
        @com.google.gson.annotations.SerializedName("region")
        val region: String,
    ) : AppCallCocos()

    /**
     * The annotations map these camelCase properties to snake_case JSON keys, for example appVer
     * to app_ver.
     */
    data class GetAppInfo(
        @com.google.gson.annotations.SerializedName("app_ver")
        val appVer: String,
        @com.google.gson.annotations.SerializedName("app_ver_num")
        val appVerNum: Int,
        @com.google.gson.annotations.SerializedName("sys_name")
        val sysName: String,
        @com.google.gson.annotations.SerializedName("sys_ver")
        val sysVer: String,
        @com.google.gson.annotations.SerializedName("bundle_id")
        val bundleId: String,
        @com.google.gson.annotations.SerializedName("device_id")
        val deviceId: String,
    ) : AppCallCocos()

    /**
     * Only diamonds is a var, so it can change after construction; since this is a data class,
     * changing it also changes equals and hashCode results.
     */
    data class UpdateBalance(
        @com.google.gson.annotations.SerializedName("coins") val coins: Long,
        @com.google.gson.annotations.SerializedName("diamonds") var diamonds: Long
    ) : AppCallCocos()

    /**
     * The focus flag is an Int rather than a Boolean, so the JSON carries a number here.
     */
    data class CheckFocus(
        @com.google.gson.annotations.SerializedName("isFocus") val isFocus: Int,
    ) : AppCallCocos()

    data class IMConnectStatusChang(
        @com.google.gson.annotations.SerializedName("status") val status: Int,
    ) : AppCallCocos() {
        // These are plain Int constants; nothing in the class rejects a status outside 0 to 2.
        companion object {
            const val NOT_CONNECTED = 0
            const val CONNECTING = 1
            const val CONNECTED = 2
        }
    }

    data class AudioEngineConnectStatusChanged(
        @com.google.gson.annotations.SerializedName("status") val status: Int,
    ) : AppCallCocos() {
        /**
         * The values match IMConnectStatusChang's constants but are declared separately, so each
         * status should be compared against its own class's companion.
         */
        companion object {
            const val NOT_CONNECTED = 0
            const val CONNECTING = 1
            const val CONNECTED = 2
        }
    }

    data class MicStatusChange(
        @com.google.gson.annotations.SerializedName("status") val status: Int,
    ) : AppCallCocos()

    data class Gas(
        @com.google.gson.annotations.SerializedName("result") val result: String,
    ) : AppCallCocos()


    /**
     * Both fields are nullable, so readers must handle an absent id or message.
     */
    data class Message(
        @com.google.gson.annotations.SerializedName("id") val id: String?,
        @com.google.gson.annotations.SerializedName("message") val message: String?,
    ) : AppCallCocos()

    data class ReceiveMsg(
        @com.google.gson.annotations.SerializedName("uid") val uid : Int,
        @com.google.gson.annotations.SerializedName("type") val type : Int,
        @com.google.gson.annotations.SerializedName("text") val text : String,
        @com.google.gson.annotations.SerializedName("timeStamp") val timeStamp : Long
    ) : AppCallCocos()


    /**
     * OpenKeyBoard and EncoreText each wrap a single text key.
     */
    data class OpenKeyBoard(@com.google.gson.annotations.SerializedName("text") val text:String):AppCallCocos()
    data class EncoreText(@com.google.gson.annotations.SerializedName("text") val text:String):AppCallCocos()


    data class Focus(
        @com.google.gson.annotations.SerializedName("uid")
        val uid: Int,
        @com.google.gson.annotations.SerializedName("focused")
        val focused: Int
    ):AppCallCocos()

    data class OnGameHideShow(
        @com.google.gson.annotations.SerializedName("status") val status: Int,
    ) : AppCallCocos(){
        /**
         * As with the other status constants, a status other than 0 or 1 is not rejected here.
         */
        companion object {
            const val HIDE = 0
            const val SHOW = 1
        }
    }


    /**
     * The from, to and gift keys hold nested GameUser and GameGift objects rather than ids, while
     * amount is a plain count.
     */
    data class OnRoomGift(
        @com.google.gson.annotations.SerializedName("from") val from: GameUser,
        @com.google.gson.annotations.SerializedName("to") val to: GameUser,
        @com.google.gson.annotations.SerializedName("gift") val gift: GameGift,
        @com.google.gson.annotations.SerializedName("amount") val amount: Int,
    ) : AppCallCocos()

    /**
     * The extra field is an untyped, nullable Gson JsonObject (imported as o_2), so its contents
     * must be read by whoever consumes the payload.
     */
    data class CustomData(
        @com.google.gson.annotations.SerializedName("uid") val uid: String,
        @com.google.gson.annotations.SerializedName("type") val type: Int,
        @com.google.gson.annotations.SerializedName("timeStamp") val timeStamp: Long,
        @com.google.gson.annotations.SerializedName("extra") val extra:  o_2?
    ) : AppCallCocos()


}
