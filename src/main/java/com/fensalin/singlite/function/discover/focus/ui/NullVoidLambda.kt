/*
 * Returns null for any input; the argument is never read.
 */
package com.fensalin.singlite.function.discover.focus.ui


class NullVoidLambda : Function1<Any?, Nothing?> {
    override fun invoke(item: Any?): Nothing? {
        return null
    }

}
