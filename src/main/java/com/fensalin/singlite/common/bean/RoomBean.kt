/*
 * Holds one room as read from JSON with Moshi, whose Json annotation is imported under the alias
 * FieldKey to map keys such as owner_nick or seatuids onto camel-case properties, while properties
 * without it use their own name as the key. Every property has a default, so an absent key leaves
 * a number at 0, a string at null and a list empty, except watchUsers, which stays null.
 */
package com.fensalin.singlite.common.bean

import androidx.annotation.Keep
import com.squareup.moshi.Json as FieldKey
@Keep
data class RoomBean(
    @FieldKey(name = "allow_host")
    val allowHost: Int = 0,
    val bulletin: String? = null,
    @FieldKey(name = "ctime")
    val cTime: String? = null,
    @FieldKey(name = "favatar")
    val fAvatar: String? = null,
    val fid: Int = 0,
    @FieldKey(name = "fname")
    val fName: String? = null,
    @FieldKey(name = "host_apply")
    val hostApply: String? = null,
    val intro: String? = null,
    @FieldKey(name = "oblerex_type")
    val obleRexType: Int = 0,
    val lang: String? = null,
    @FieldKey(name = "live_type")
    val liveType: Int = 0,
    @FieldKey(name = "maxuser")
    val maxUser: Int = 0,
    val official: Int = 0,
    val owner: Int = 0,
    @FieldKey(name = "owner_nick")
    val ownerNick: String? = null,
    @FieldKey(name = "pic_url")
    val picUrl: String? = null,
    val pk: Int = 0,
    @FieldKey(name = "play_mode")
    val playMode: Int = 0,
    @FieldKey(name = "radio_group")
    val radioGroup: Int = 0,
    val rid: Int = 0,
    @FieldKey(name = "rname")
    val rName: String? = null,
    val roles: List<String> = emptyList(),
    @FieldKey(name = "room_type")
    val roomType: String? = null,
    @FieldKey(name = "seat_group_mode")
    val seatGroupMode: Int = 0,
    @FieldKey(name = "seatuids")
    val seatUidList: List<String> = emptyList(),
    val status: Int = 0,
    val tag: String? = null,
    @FieldKey(name = "tag_btime")
    val tagBTime: String? = null,
    @FieldKey(name = "tag_etime")
    val tagETime: String? = null,
    @FieldKey(name = "tag_type")
    val tagType: Int = 0,
    val total: String? = null,
    val type: String? = null,
    val users: Int = 0,
    val video: Int = 0,
    @FieldKey(name = "watch_users")
    val watchUsers: List<WatchUserBean>? = null
)
