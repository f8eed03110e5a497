/*
 * Wraps a given lambda in a named () -> Unit class that runs it on each invoke.
 */
package com.fensalin.singlite.function.game.room

class ActionForwarder(private val action: () -> Unit) : () -> Unit {
    override fun invoke() = action()
}
