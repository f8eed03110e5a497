/*
 * Holds one award entry of name, image and type name, and copies it through a Parcel by writing
 * and reading the three nullable strings in the same fixed order.
 */
package com.fensalin.singlite.function.party.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Recharge1stAward(
    val name: String? = null,
    val img: String? = null,
    val type_name: String? = null,
): Parcelable {
    companion object CREATOR : Parcelable.Creator<Recharge1stAward> {
        /**
         * Reads fields in the order writeToParcel wrote them; swapping any two would silently put
         * values into the wrong property.
         */
        override fun createFromParcel(parcel: Parcel): Recharge1stAward {
            return Recharge1stAward(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<Recharge1stAward?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(img)
        parcel.writeString(type_name)
    }

    override fun describeContents(): Int {
        return 0
    }
}
