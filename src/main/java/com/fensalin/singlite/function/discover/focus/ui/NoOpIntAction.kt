/*
 * Takes one Int and returns immediately without using it.
 */
package com.fensalin.singlite.function.discover.focus.ui

internal object NoOpIntAction : (Int) -> Unit {
    override fun invoke(p1: Int) {}
}
