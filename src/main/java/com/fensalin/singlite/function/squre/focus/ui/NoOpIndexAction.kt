/*
 * An (Int) -> Unit that ignores its argument and returns Unit.
 */
package com.fensalin.singlite.function.squre.focus.ui

private object NoOpIndexAction : (Int) -> Unit {
    override fun invoke(p1: Int) = onIndex(p1)

    private fun onIndex(index: Int) = Unit
}
