/*
 * Callback that calls refreshRepo on the view model, matching ReloadAction.
 */
package com.fensalin.singlite.function.squre.focus.ui

import com.fensalin.singlite.function.squre.focus.FocusViewModel

internal class ReloadFocusAction(private val model: FocusViewModel) : () -> Unit {
    override fun invoke() {
        model.refreshRepo()
    }
}
