/*
 * A tag of id and name passed between Android components as a Parcelable through a hand-written
 * CREATOR.
 */
package com.fensalin.singlite.function.party.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class PartyListTag(val id: Int, val name: String) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PartyListTag> = Creator()
    }

    class Creator : Parcelable.Creator<PartyListTag> {
        /**
         * Reads in the same order writeToParcel writes; a null name throws here.
         */
        override fun createFromParcel(parcel: Parcel) = PartyListTag(parcel.readInt(), parcel.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<PartyListTag>(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(name)
    }
}
