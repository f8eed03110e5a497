/*
 * Receives a Long and a Boolean and returns without any effect.
 */
package com.fensalin.singlite.function.discover.focus.ui

internal object LongBooleanNoOp : (Long, Boolean) -> Unit {
    override fun invoke(p1: Long, p2: Boolean) {}
}
