/*
 * No-argument callback that resets the view model's feed when invoked.
 */
package com.fensalin.singlite.function.squre.focus.ui

import com.fensalin.singlite.function.squre.focus.FocusViewModel

internal class RefreshAction(private val model: FocusViewModel) : () -> Unit {
    override fun invoke() {
        model.resetFeed()
    }
}
