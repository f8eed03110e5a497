/*
 * Describes a party room; every field defaults to zero or null, and property names double as JSON
 * keys because none carries FieldKey.
 */
package com.fensalin.singlite.function.ranklist.models

import androidx.annotation.Keep

@Keep
data class PartyBean(
    val rid: Int = 0,
    /** 房主用户ID*/
    val owner: Int = 0,
    val icon: String? = null,
    val rname: String? = null,
    val rtype: Int = 0,
    /** 麦位数量*/
    val seat_num: Int = 0,
    val reg_region: String? = null,
    val reg_cc: String? = null,
    val reg_cc_name: String? = null
)
