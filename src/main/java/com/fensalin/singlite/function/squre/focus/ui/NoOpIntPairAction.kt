/*
 * An (Int, Int) -> Unit that discards both arguments and returns Unit.
 */
package com.fensalin.singlite.function.squre.focus.ui

private object NoOpIntPairAction : (Int, Int) -> Unit {
    override fun invoke(p1: Int, p2: Int) = onIntPair(p1, p2)

    private fun onIntPair(first: Int, second: Int) = Unit
}
