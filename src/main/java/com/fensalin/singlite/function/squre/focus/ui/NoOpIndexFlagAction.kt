/*
 * An (Int, Boolean) -> Unit that ignores both arguments and returns Unit.
 */
package com.fensalin.singlite.function.squre.focus.ui

private object NoOpIndexFlagAction : (Int, Boolean) -> Unit {
    override fun invoke(p1: Int, p2: Boolean) = onIndexFlag(p1, p2)

    private fun onIndexFlag(index: Int, flag: Boolean) = Unit
}
