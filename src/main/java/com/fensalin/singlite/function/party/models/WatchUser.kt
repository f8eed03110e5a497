/*
 * Pairs a user id with a head image and can be Java-serialized.
 */
package com.fensalin.singlite.function.party.models

import java.io.Serializable

data class WatchUser(
    val uid: Int,
    val headImg: String,
) : Serializable
