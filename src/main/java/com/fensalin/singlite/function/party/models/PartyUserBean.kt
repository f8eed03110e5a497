/*
 * Party user keyed by uid; role defaults to 0, names and avatars to null.
 */
package com.fensalin.singlite.function.party.models

data class PartyUserBean(
    val uid: Int,
    val role: Int = 0,
    val nick: String? = null,
    val avatar: String? = null,
    val fakeNick: String? = null,
    val fakeAvatar: String? = null
)
