/*
 * A (Long, Boolean) -> Unit matching FeedListContent's onLongFlag type. It discards both
 * arguments.
 */
package com.fensalin.singlite.function.squre.focus.ui

private object NoOpLongBoolAction : (Long, Boolean) -> Unit {
    override fun invoke(p1: Long, p2: Boolean) = onLongFlag(p1, p2)

    private fun onLongFlag(index: Long, flag: Boolean) = Unit
}
