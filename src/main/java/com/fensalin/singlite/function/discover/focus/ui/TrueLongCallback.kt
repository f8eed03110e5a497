/*
 * Adapts a two-argument id callback to one argument by always passing true as the flag.
 */
package com.fensalin.singlite.function.discover.focus.ui


internal class TrueLongCallback(private val like: Function2<Long, Boolean, Unit>) : Function1<Long, Unit> {
    override fun invoke(id: Long) {
        like.invoke(id, true)
    }

}
