/*
 * Receives an Int position and discards it, with no side effects.
 */
package com.fensalin.singlite.function.discover.focus.ui

internal object PositionNoOp : (Int) -> Unit {
    override fun invoke(p1: Int) {}
}
