/*
 * Hands runIfLogin a ToggleAction built from the given index and current follow flag; runIfLogin
 * decides whether the action runs.
 */
package com.fensalin.singlite.function.discover.focus.ui

import com.fensalin.singlite.function.discover.focus.FocusViewModel
import app.common.runIfLogin

internal class ToggleHandler(private val focusViewModel: FocusViewModel) : Function2<Int, Boolean, Unit> {
    override fun invoke(index: Int, followed: Boolean) {
        runIfLogin(
            action = ToggleAction(focusViewModel, index, followed),
        )
    }

}
