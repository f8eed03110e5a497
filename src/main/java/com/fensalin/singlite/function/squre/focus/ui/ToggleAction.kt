/*
 * Callback that flips one user's follow status by position: a followed user is unfollowed,
 * otherwise followed.
 */
package com.fensalin.singlite.function.squre.focus.ui

import com.fensalin.singlite.function.squre.focus.FocusViewModel

internal class ToggleAction(
    private val following: Boolean,
    private val model: FocusViewModel,
    private val position: Int,
) : () -> Unit {
    override fun invoke() {
        model.apply {
            // following is the state captured when the action was built; it is not re-read here.
            if (following) {
                notifyUserUnfollow(position)
            } else {
                notifyUserFollow(position)
            }
        }
    }
}
