/*
 * Follow-button handler: each call builds a ToggleAction for the tapped position and its current
 * follow state and passes it to runAfterLogin to run.
 */
package com.fensalin.singlite.function.squre.focus.ui

import app.common.runAfterLogin
import com.fensalin.singlite.function.squre.focus.FocusViewModel

internal class ToggleHandler(private val model: FocusViewModel) : (Int, Boolean) -> Unit {
    override fun invoke(position: Int, currentlyFollowing: Boolean) {
        onToggle(position, currentlyFollowing)
    }

    fun onToggle(position: Int, currentlyFollowing: Boolean) {
        runAfterLogin(action = ToggleAction(following = currentlyFollowing, model = model, position = position))
    }
}
