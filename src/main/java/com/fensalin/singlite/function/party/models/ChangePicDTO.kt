/*
 * Pairs a picture URL with an rid and carries no serialization annotations.
 */
package com.fensalin.singlite.function.party.models

data class ChangePicDTO(
    val pic_url: String,
    val rid: Int
)
