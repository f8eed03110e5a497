/*
 * A do-nothing consumer that accepts and ignores an Int index.
 */
package com.fensalin.singlite.function.community.moment

internal object NoOpIndexConsumer : (Int) -> Unit {
    override fun invoke(p1: Int) = Unit
}
