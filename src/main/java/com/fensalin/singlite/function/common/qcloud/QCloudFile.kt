package com.fensalin.singlite.function.common.qcloud

import android.net.Uri

/**
 * One file to store in cloud storage: path identifies it, uri is read for the upload. fileName
 * names the stored object (a generated name is used when it is empty); a thumbnail goes under the
 * token's small_path. completeUrl is where the stored file can be read once uploaded.
 */
class QCloudFile @JvmOverloads constructor(
    val path: String,
    val uri: Uri,
    private val fileName: String? = null,
    val isThumbnail: Boolean = false,
) {
    var completeUrl: String = ""

    fun getFileName(): String? = fileName

    // Same file, same upload: equality leaves the upload's result (completeUrl) out.
    override fun equals(other: Any?): Boolean =
        other is QCloudFile && other.path == path && other.uri == uri && other.isThumbnail == isThumbnail

    override fun hashCode(): Int = (path.hashCode() * 31 + uri.hashCode()) * 31 + isThumbnail.hashCode()

    override fun toString(): String = "QCloudFile($path, $completeUrl)"
}
