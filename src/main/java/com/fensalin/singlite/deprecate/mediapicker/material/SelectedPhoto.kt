package com.fensalin.singlite.deprecate.mediapicker.material

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

/**
 * One picture or video picked for an MV template. type 1 is a recommended (template) material,
 * type 2 a picture from the user's album. filePath is the material's remote path, which also
 * identifies it; path is its downloaded local video, uri its local image.
 */
data class SelectedPhoto(
    var type: Int,
    var duration: Long = 0L,
    var recMaterialId: String? = null,
    var displayUrl: String? = null,
    var path: String? = null,
    var uri: Uri? = null,
    var filePath: String? = null,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(type)
        dest.writeLong(duration)
        dest.writeString(recMaterialId)
        dest.writeString(displayUrl)
        dest.writeString(path)
        dest.writeParcelable(uri, flags)
        dest.writeString(filePath)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SelectedPhoto> {
        override fun createFromParcel(source: Parcel): SelectedPhoto = SelectedPhoto(
            source.readInt(),
            source.readLong(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readParcelable(Uri::class.java.classLoader),
            source.readString(),
        )

        override fun newArray(size: Int): Array<SelectedPhoto?> = arrayOfNulls(size)
    }
}
