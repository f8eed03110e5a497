package com.fensalin.singlite.function.community.moment

/**
 * Empty callback that does nothing.
 *
 * Implements [() -> Unit].
 */
object EmptyCallback : () -> Unit {

    /**
     * Behaves like NoOpAction2: every call is ignored and nothing is stored.
     */
    override fun invoke() {}
}
