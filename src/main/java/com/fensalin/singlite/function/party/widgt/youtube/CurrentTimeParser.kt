/*
 * Parses the string as a Float and converts it with toMilli; non-numeric text throws
 * NumberFormatException.
 */
package com.fensalin.singlite.function.party.widgt.youtube

import app.ext.toMilli

object CurrentTimeParser : (String) -> Int {
    override fun invoke(value: String): Int {
        return value.toFloat().toMilli()
    }
}
