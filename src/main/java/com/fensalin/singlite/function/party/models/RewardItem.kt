/*
 * Describes one reward with six integer fields and two nullable strings, and passes through a
 * Parcel by writing the ints and then the strings in declaration order.
 */
package com.fensalin.singlite.function.party.models

import android.os.Parcel
import android.os.Parcelable

data class RewardItem(
    val item_id: Int,
    val item_type:Int,
    val item_num:Int,
    val item_days:Int,
    val num_unit:Int,
    val value:Int,
    val goods_name:String?,
    val img:String?,
):Parcelable {
    companion object CREATOR : Parcelable.Creator<RewardItem> {
        override fun createFromParcel(parcel: Parcel): RewardItem {
            // The arguments follow the constructor's parameter order, which matches the write
            // sequence in writeToParcel, so a new field must go at the same position in both
            // methods.
            return RewardItem(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<RewardItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(item_id)
        parcel.writeInt(item_type)
        parcel.writeInt(item_num)
        parcel.writeInt(item_days)
        parcel.writeInt(num_unit)
        parcel.writeInt(value)
        parcel.writeString(goods_name)
        parcel.writeString(img)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }
}
