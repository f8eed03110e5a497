/*
 * Adapts a two-argument id callback to one argument by always passing false as the flag.
 */
package com.fensalin.singlite.function.discover.focus.ui


internal class FalseLongCallback(private val unfollow: Function2<Long, Boolean, Unit>) : Function1<Long, Unit> {
    override fun invoke(id: Long) {
        unfollow.invoke(id, false)
    }

}
