/*
 * Holds a send-message check result: status, reason and a mutable remaining count.
 */
package com.fensalin.singlite.function.setting.model

data class ResponseCheckSendMsg(
    val limit_status: Int,
    val limit_reason: String,
    var remain: Int,
)
