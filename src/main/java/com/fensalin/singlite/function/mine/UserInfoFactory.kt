/*
 * On each call, builds a UserFocusBean from the current MineState's userBean and isFocus, or
 * returns null when userBean is null.
 */
package com.fensalin.singlite.function.mine

import androidx.compose.runtime.State
import app.mine.ui2.UserFocusBean

internal class UserInfoFactory(
    private val state: State<MineViewModel.MineState>
) : () -> UserFocusBean? {
    override fun invoke(): UserFocusBean? {
        val userBean = state.value.userBean ?: return null
        return UserFocusBean(userBean, state.value.isFocus)
    }
}
