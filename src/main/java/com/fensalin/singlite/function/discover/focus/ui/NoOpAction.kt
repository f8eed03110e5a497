/*
 * An action taking no arguments whose invocation does nothing.
 */
package com.fensalin.singlite.function.discover.focus.ui

internal object NoOpAction : () -> Unit {
    override fun invoke() {}
}
