/*
 * Wraps an optional list of awards for a Parcel, handing each element to the award's own writer
 * and reader so the list layout nests inside the bean's layout.
 */
package com.fensalin.singlite.function.party.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.util.ArrayList

@Keep
data class Recharge1stAwardBean(
    val award_items: List<Recharge1stAward>? = null,
): Parcelable {
    companion object CREATOR : Parcelable.Creator<Recharge1stAwardBean> {
        override fun createFromParcel(parcel: Parcel): Recharge1stAwardBean {
            // presence flag, then size, then the items
            val list: ArrayList<Recharge1stAward>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                // Example: two awards are written as the ints 1 and 2 and then six strings, and
                // this loop reads exactly two awards back.
                val size = parcel.readInt()
                list = ArrayList(size)
                repeat(size) {
                    list.add(Recharge1stAward.CREATOR.createFromParcel(parcel))
                }
            }
            return Recharge1stAwardBean(list)
        }

        override fun newArray(size: Int): Array<Recharge1stAwardBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val items = award_items
        if (items == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(items.size)
            for (award in items) {
                award.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
