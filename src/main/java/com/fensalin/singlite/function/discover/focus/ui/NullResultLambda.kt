/*
 * Ignores its argument and returns null for every item.
 */
package com.fensalin.singlite.function.discover.focus.ui


class NullResultLambda : Function1<Any?, Nothing?> {
    override fun invoke(item: Any?): Nothing? {
        return null
    }

}
