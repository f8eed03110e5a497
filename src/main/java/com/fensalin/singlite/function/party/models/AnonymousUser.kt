/*
 * Holds a user record parsed from JSON by Moshi and lets Android pass it between components as a
 * Parcelable. The parcel carries no field names, so writeToParcel and createFromParcel must keep
 * the same field order.
 */
package com.fensalin.singlite.function.party.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json as e_2
data class AnonymousUser(
    @field:e_2(name = "uid")
    val uid: Int,
    @field:e_2(name = "nick")
    val nick: String?,
    @field:e_2(name = "headImg")
    val headImg: String?,
    @field:e_2(name = "is_break_anonymous")
    val isBreakAnonymous: Int,
    @field:e_2(name = "is_clap")
    val isClap: Int
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * This write order is the parcel format, and createFromParcel reads the values back in exactly
     * this sequence: uid, nick, headImg, isBreakAnonymous, isClap.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(uid)
        parcel.writeString(nick)
        parcel.writeString(headImg)
        parcel.writeInt(isBreakAnonymous)
        parcel.writeInt(isClap)
    }

    /**
     * The companion is named CREATOR because Android's Parcelable contract looks up a creator
     * field by that name.
     */
    companion object CREATOR : Parcelable.Creator<AnonymousUser> {
        override fun createFromParcel(parcel: Parcel): AnonymousUser {
            return AnonymousUser(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt())
        }

        override fun newArray(size: Int): Array<AnonymousUser?> {
            return arrayOfNulls(size)
        }
    }
}
