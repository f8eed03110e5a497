/*
 * A shared do-nothing callback for parameters of type () -> Unit.
 */
package com.fensalin.singlite.function.community.moment

internal object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
