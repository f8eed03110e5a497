package com.fensalin.singlite.function.community.moment

/**
 * Handler for [Int] values that does nothing.
 *
 * Implements [Function1] over [Int].
 */
object IntNoOpHandler : (Int) -> Unit {

    /** Accepts the index without performing any action. */
    fun accept(value: Int) {}

    override fun invoke(value: Int) {
        // Any Int, including negative or out-of-range values, is ignored.
        accept(value)
    }
}
