/*
 * Bundles share-link fields that Gson maps by the named JSON keys and that can also pass through
 * an Android Parcel. writeToParcel and Creator.createFromParcel must keep the same field order:
 * five strings, then mode, then the toFriends flag as an int, then extra. Each parameter has a
 * default, so callers may set only the fields they need.
 */
package com.fensalin.singlite.function.game.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as c_2

data class ShareLinkIpc(
    @c_2("title") val title: String? = null,
    @c_2("link") val link: String? = null,
    @c_2("image") val image: String? = null,
    @c_2("desc") val desc: String? = null,
    @c_2("url") val url: String? = null,
    @c_2("mode") val mode: Int = 0,
    @c_2("toFriends") val toFriends: Boolean = false,
    @c_2("extra") val extra: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(link)
        out.writeString(image)
        out.writeString(desc)
        out.writeString(url)
        out.writeInt(mode)
        // Stored as 1 or 0, and createFromParcel maps any nonzero int back to true.
        out.writeInt(if (toFriends) 1 else 0)
        out.writeString(extra)

    }

    class Creator : Parcelable.Creator<ShareLinkIpc> {
        override fun createFromParcel(parcel: Parcel): ShareLinkIpc {
            return ShareLinkIpc(parcel.readString(), parcel.readString(),parcel.readString(),parcel.readString(),parcel.readString(),
                    parcel.readInt(),parcel.readInt()!= 0, parcel.readString())
        }

        override fun newArray(size: Int): Array<ShareLinkIpc?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShareLinkIpc> = Creator()
    }
}
