/*
 * Holds a game code and a room id as a Parcelable, so the pair can be written to a Parcel and
 * rebuilt from it.
 */
package com.fensalin.singlite.function.game.sud

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SudGameInfo(
    val gameId: String, // 游戏code
    val roomId: Long // 房间id
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields must be written in the order createFromParcel reads them: the string first, then the
     * long.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(gameId)
        dest.writeLong(roomId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SudGameInfo> = object : Parcelable.Creator<SudGameInfo> {
            override fun createFromParcel(source: Parcel) = SudGameInfo(
                gameId = source.readString()!!,
                roomId = source.readLong()
            )

            override fun newArray(size: Int) = arrayOfNulls<SudGameInfo>(size)
        }
    }
}
