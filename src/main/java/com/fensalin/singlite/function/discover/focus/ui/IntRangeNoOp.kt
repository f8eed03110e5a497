/*
 * Same shape as IntPairNoOp: receives two Ints and performs no action.
 */
package com.fensalin.singlite.function.discover.focus.ui

internal object IntRangeNoOp : (Int, Int) -> Unit {
    override fun invoke(p1: Int, p2: Int) {}
}
