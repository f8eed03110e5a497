/*
 * Accepts an Int and a Boolean, ignores both and does nothing.
 */
package com.fensalin.singlite.function.discover.focus.ui

internal object IntBooleanNoOp : (Int, Boolean) -> Unit {
    override fun invoke(p1: Int, p2: Boolean) {}
}
