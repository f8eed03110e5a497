package com.fensalin.singlite.function.community.moment

/**
 * No-op lambda that satisfies the [() -> Unit] signature.
 *
 * Implements [Function0].
 */
object NoOpAction2 : () -> Unit {

    /**
     * A singleton object, so every use shares one stateless instance.
     */
    override fun invoke() {}
}
