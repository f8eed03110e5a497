/*
 * Holds an award result and writes it to a Parcel by hand, including the nested RewardItem list.
 * Reading must mirror writing field by field, because the parcel stores only values in order.
 */
package com.fensalin.singlite.function.party.models

import android.os.Parcel
import android.os.Parcelable

data class AwardGotBean(
    var award_items: List<RewardItem>? = null,
    var notify: String? = null,
    var status: Boolean = false
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0/1 marks whether the list is present, followed by its size and items
        val items = award_items
        if (items == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(items.size)
            for (item in items) {
                item.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(notify)
        // The Boolean is stored as an int, and any nonzero value reads back as true.
        parcel.writeInt(if (status) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<AwardGotBean> {
        override fun createFromParcel(parcel: Parcel): AwardGotBean {
            // A leading 0 restores a null list, so null and empty lists stay distinct: an empty
            // list is written as 1 then 0.
            val items = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<RewardItem>(size)
                repeat(size) {
                    list.add(RewardItem.CREATOR.createFromParcel(parcel))
                }
                list
            }
            // notify and status are read after the items to match the order they were written.
            return AwardGotBean(
                items,
                parcel.readString(),
                parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<AwardGotBean?> {
            return arrayOfNulls(size)
        }
    }
}
