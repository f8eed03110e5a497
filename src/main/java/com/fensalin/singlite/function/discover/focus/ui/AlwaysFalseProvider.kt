/*
 * Supplies a stateless predicate that answers false on every call.
 */
package com.fensalin.singlite.function.discover.focus.ui

internal object AlwaysFalseProvider : () -> Boolean {
    override fun invoke(): Boolean = false
}
