/*
 * Describes one seat read from JSON, with the same key declared for Moshi and for Gson on every
 * property.
 */
package com.fensalin.singlite.function.party.models

import com.squareup.moshi.Json as FieldKey
import com.google.gson.annotations.SerializedName as FieldName

/**
 * The seat's user is left untyped as Any?, and lock and micMuteOpAdmin may be null.
 */
data class SeatDTO(
    @FieldKey(name = "uid") @FieldName("uid") val uid: Int,//麦位上的用户ID
    @FieldKey(name = "pos") @FieldName("pos") val pos: Int,//麦位号

    @FieldKey(name = "uinfo") @FieldName("uinfo") val user: Any?,//麦位上用户
    @FieldKey(name = "lock") @FieldName("lock") val lock: Int?,//麦位是否被锁
    @FieldKey(name = "micMuteOpAdmin") @FieldName("micMuteOpAdmin") val micMuteOpAdmin: Int?
)
