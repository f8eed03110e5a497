/*
 * Holds one flag read from data saying whether a checkbox is shown.
 */
package com.fensalin.singlite.function.invite.model

import androidx.annotation.Keep

@Keep
data class CheckBoxDTO(
    // 是否显示
    val is_show: Boolean,
)
