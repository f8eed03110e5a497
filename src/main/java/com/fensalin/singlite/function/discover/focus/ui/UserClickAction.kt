/*
 * Turns an Int-taking callback into a parameterless action that passes the recommended user's uid
 * every time it is invoked.
 */
package com.fensalin.singlite.function.discover.focus.ui

import com.fensalin.singlite.function.discover.focus.FocusViewModel

internal class UserClickAction(
    private val onUserClick: (Int) -> Unit,
    private val recommendUser: FocusViewModel.RecommendUserBean
) : () -> Unit {
    override fun invoke() {
        onUserClick.invoke(this.recommendUser.userBeanWithFocus.userBean.uid)
    }
}
