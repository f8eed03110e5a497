/*
 * Holds one account's uid, credentials, login type, token and guest flag.
 */
package com.fensalin.singlite.datacenter.bean

data class Account(
    val uid: Int,
    val account: String,
    val password: String,
    val loginType: Int,
    val token: String,
    val isGuest: Boolean,
) : IEntity()
