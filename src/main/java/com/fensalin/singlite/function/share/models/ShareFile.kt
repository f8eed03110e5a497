/*
 * Couples an Int id with a url string as one immutable value.
 */
package com.fensalin.singlite.function.share.models

data class ShareFile(val id: Int, val url: String)
