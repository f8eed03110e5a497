/*
 * Pairs a rid with a focused flag as an immutable value.
 */
package com.fensalin.singlite.function.party.models

data class FocusStatus(
    val rid: Int,
    val focused: Boolean,
)
