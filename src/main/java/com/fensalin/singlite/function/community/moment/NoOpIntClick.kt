/*
 * A do-nothing click handler that accepts and ignores an Int.
 */
package com.fensalin.singlite.function.community.moment

internal object NoOpIntClick : (Int) -> Unit {
    override fun invoke(p1: Int) = Unit
}
