/*
 * A do-nothing consumer that accepts and ignores an Int value.
 */
package com.fensalin.singlite.function.community.moment

internal object NoOpIntConsumer : (Int) -> Unit {
    override fun invoke(p1: Int) = Unit
}
