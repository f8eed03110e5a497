/*
 * Serializable holder for wallet balance, diamonds, order count and an optional message,
 * defaulting to zero or null.
 */
package com.fensalin.singlite.datacenter.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Wallet(
    val balance: Int = 0,
    val diamonds: Int = 0,
    val msg: String? = null,
    val orderNum: Int = 0
) : Serializable
