package com.fensalin.singlite.function.community.bean

import androidx.annotation.Keep

/**
 * One extra item of a moment (e.g. a [LinkBean]); the list is posted as JSON.
 */
@Keep
class ExtraBean<T> {
    var data: T? = null
}
