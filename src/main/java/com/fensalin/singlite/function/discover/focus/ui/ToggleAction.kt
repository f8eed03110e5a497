/*
 * Writes the opposite of the captured followed flag for the user at index into the view model.
 */
package com.fensalin.singlite.function.discover.focus.ui

import com.fensalin.singlite.function.discover.focus.FocusViewModel

internal class ToggleAction(private val focusViewModel: FocusViewModel, private val index: Int, private val followed: Boolean) : Function0<Unit> {
    override fun invoke() {
        focusViewModel.setUserFollowed(index, !followed)
    }

}
