/*
 * No-argument callback that asks the view model to refresh its repository.
 */
package com.fensalin.singlite.function.squre.focus.ui

import com.fensalin.singlite.function.squre.focus.FocusViewModel

internal class ReloadAction(private val model: FocusViewModel) : () -> Unit {
    override fun invoke() {
        model.refreshRepo()
    }
}
