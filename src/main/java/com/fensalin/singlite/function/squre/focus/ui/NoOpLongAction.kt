/*
 * A (Long) -> Unit that discards its argument and returns Unit.
 */
package com.fensalin.singlite.function.squre.focus.ui

private object NoOpLongAction : (Long) -> Unit {
    override fun invoke(p1: Long) = onLong(p1)

    private fun onLong(id: Long) = Unit
}
