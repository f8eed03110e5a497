package com.fensalin.singlite.function.global.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The server's settings for the room gift guide (MiroNex): how long the guide dialog stays, how
 * often a day it may show, and how many seated users a room needs for it.
 */
data class PartyMiroNexConfig(
    @SerializedName("stay_second") val staySecond: Int = 0,
    @SerializedName("max_show_count") val maxShowCount: Int = 0,
    @SerializedName("min_seat_user_count") val minSeatUserCount: Int = 0,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(staySecond)
        dest.writeInt(maxShowCount)
        dest.writeInt(minSeatUserCount)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PartyMiroNexConfig> {
            override fun createFromParcel(source: Parcel) =
                PartyMiroNexConfig(source.readInt(), source.readInt(), source.readInt())

            override fun newArray(size: Int) = arrayOfNulls<PartyMiroNexConfig>(size)
        }
    }
}
