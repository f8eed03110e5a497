/*
 * Another shared callback object whose invoke does nothing and returns Unit.
 */
package com.fensalin.singlite.function.party.room

internal object NoOpOther : () -> Unit {
    override fun invoke() = Unit
}
