/*
 * Pairs a gift's image string with its name as one immutable value.
 */
package com.fensalin.singlite.function.share.models

data class GiftInfo(val image: String, val name: String)
