package com.fensalin.singlite.function.community.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * A link attached to a moment. It travels between the link editor and the publish screen as the
 * "link" extra, and is posted inside an [ExtraBean].
 */
@Keep
class LinkBean(
    val url: String,
    val title: String,
) : Parcelable {

    /**
     * The title when there is one, otherwise the url.
     */
    fun getDisplay(): String = title.ifEmpty { url }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeString(title)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LinkBean> {
            override fun createFromParcel(source: Parcel): LinkBean =
                LinkBean(source.readString() ?: "", source.readString() ?: "")

            override fun newArray(size: Int): Array<LinkBean?> = arrayOfNulls(size)
        }
    }
}
