/*
 * A shared do-nothing () -> Unit for places that require an action.
 */
package com.fensalin.singlite.function.game.room

object EmptyAction : () -> Unit {
    override fun invoke() { /* no-op */ }
}
