/*
 * Another (Int) -> Unit that discards its argument and returns Unit.
 */
package com.fensalin.singlite.function.squre.focus.ui

private object NoOpIntAction : (Int) -> Unit {
    override fun invoke(p1: Int) = onIndexChanged(p1)

    private fun onIndexChanged(index: Int) = Unit
}
