/*
 * A remembered account; updatedTime defaults to the construction time in milliseconds.
 */
package com.fensalin.singlite.datacenter.bean

data class AccountRecord(
    val uid: Long,
    val name: String,
    val loginType: Int,
    val number: String,
    val password: String = "",
    val headUrl: String = "",
    val updatedTime: Long = System.currentTimeMillis(),
)
