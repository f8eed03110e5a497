/*
 * Holds game metadata that Moshi maps from JSON, renaming four fields, and that Android can pass
 * between components as a Parcelable. The parcel writer and Creator must agree on field order.
 */
package com.fensalin.singlite.function.game.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json as FieldKey
@Keep
data class GameInfo(
    var id: Int = 0,
    var rid: Int = 0,
    val name: String = "",
    val len: Int = 0,
    @field:FieldKey(name = "resource_url")
    val path: String = "",
    @field:FieldKey(name = "icon_url")
    val cover: String = "",
    @field:FieldKey(name = "match_pic_forground")
    val matchForeground: String = "",
    @field:FieldKey(name = "match_pic_background")
    val matchBackground: String = ""
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Writes the fields in constructor order, and createFromParcel reads them back by position, so
     * adding or reordering a field means changing both.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = out.writeInt(id).also {
        out.writeInt(rid)
        out.writeString(name)
        out.writeInt(len)
        out.writeString(path)
        out.writeString(cover)
        out.writeString(matchForeground)
        out.writeString(matchBackground)
    }

    class Creator : Parcelable.Creator<GameInfo> {
        /**
         * The non-null assertions hold because every string field is non-null when it is written.
         */
        override fun createFromParcel(parcel: Parcel) = GameInfo(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<GameInfo?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android's Parcelable lookup
         * expects it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<GameInfo> = Creator()
    }
}
