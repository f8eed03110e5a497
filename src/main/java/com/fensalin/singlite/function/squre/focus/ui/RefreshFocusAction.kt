/*
 * Callback that resets the view model's feed; it behaves the same as RefreshAction.
 */
package com.fensalin.singlite.function.squre.focus.ui

import com.fensalin.singlite.function.squre.focus.FocusViewModel

internal class RefreshFocusAction(private val model: FocusViewModel) : () -> Unit {
    override fun invoke() {
        model.resetFeed()
    }
}
