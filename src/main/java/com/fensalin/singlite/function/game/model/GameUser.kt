/*
 * Describes a game player (uid, nickname, avatar) that can pass through an Android Parcel.
 * writeToParcel and Creator must write and read the same fields in the same order.
 */
package com.fensalin.singlite.function.game.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class GameUser(val uid: Int, val nick: String, val headImg: String) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(uid)
        out.writeString(nick)
        out.writeString(headImg)
    }

    class Creator : Parcelable.Creator<GameUser> {
        /**
         * Reads in write order: the int uid, then nick, then headImg. A null string in the parcel
         * throws at !!.
         */
        override fun createFromParcel(parcel: Parcel): GameUser {
            return GameUser(parcel.readInt(), parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<GameUser?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GameUser> = Creator()
    }
}
