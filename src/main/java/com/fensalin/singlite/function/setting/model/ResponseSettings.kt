/*
 * Carries a single integer flag read from a settings response.
 */
package com.fensalin.singlite.function.setting.model

data class ResponseSettings(
    val flag: Int
)
