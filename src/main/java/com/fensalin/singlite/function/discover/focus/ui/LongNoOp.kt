/*
 * Accepts a single Long argument and ignores it entirely.
 */
package com.fensalin.singlite.function.discover.focus.ui

internal object LongNoOp : (Long) -> Unit {
    override fun invoke(p1: Long) {}
}
