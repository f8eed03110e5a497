package com.fensalin.singlite.function.community.moment

/**
 * Lambda wrapper that forwards the invoke call to an inner callback.
 *
 * Implements [Function0].
 *
 * @param callback the original callback to wrap
 */
class MomentCallbackWrapper(
    private val callback: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        // Forwards each call unchanged; any exception from callback reaches the caller.
        callback()
    }
}
