/*
 * Bundles an Int type with share text, links, thumbnails and a QR code path; Serializable, and
 * every field is a String or Int.
 */
package com.fensalin.singlite.function.share.models

import java.io.Serializable

data class ShareUi(val type: Int, val title: String, val content: String, val link: String, val appLink: String, val linkDes: String, val thumbImage: String, val thumbImageURL: String, val qrCodePicPath:String):Serializable
