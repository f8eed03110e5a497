/*
 * An album record read by Moshi, with create_at mapped to createAt. isSelected is declared outside
 * the constructor, so copy() resets it to false and the generated toString and componentN leave it
 * out.
 */
package com.fensalin.singlite.function.mine.album.repo

import androidx.annotation.Keep
import com.squareup.moshi.Json as FieldKey
@Keep
data class AlbumBean(
    val id: Int,
    val uid: Int,
    val path: String,
    @field:FieldKey(name = "create_at") val createAt: Long,
) {
    var isSelected = false

    /**
     * Sets createAt to the current time in milliseconds.
     */
    constructor(id: Int, uid: Int, path: String) : this(
        id, uid, path, System.currentTimeMillis()
    )

    // Unlike the generated members, equality and hash include isSelected
    override fun equals(other: Any?): Boolean {
        // A null other passes this check but then fails the id comparison, so null gives false.
        if (other !is AlbumBean?) return false
        return id == other?.id && uid == other?.uid && path == other?.path &&
            createAt == other?.createAt && isSelected == other?.isSelected
    }

    override fun hashCode(): Int {
        return (((id * 31 + uid) * 31 + path.hashCode()) * 31 + createAt.hashCode()) * 31 +
            isSelected.hashCode()
    }
}
