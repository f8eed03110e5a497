package com.fensalin.singlite.function.community.bean

import androidx.annotation.Keep

/**
 * An uploaded picture of a moment: its url and size. The list is posted as JSON.
 */
@Keep
class PhotoBean {
    var path: String? = null
    var width: Int = 0
    var height: Int = 0
}
