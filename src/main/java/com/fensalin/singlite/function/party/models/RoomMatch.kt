/*
 * Holds a single integer rid and is kept from being stripped by code shrinking.
 */
package com.fensalin.singlite.function.party.models

import androidx.annotation.Keep

@Keep
data class RoomMatch(
    val rid:Int,
)
