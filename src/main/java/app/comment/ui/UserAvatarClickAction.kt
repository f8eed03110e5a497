/*
 * A click callback that passes the user's uid to onPrepare; when bean is null, it does nothing.
 */
package app.comment.ui

import com.fensalin.singlite.datacenter.bean.UserBean

class UserAvatarClickAction(
    val bean: UserBean?,
    val onPrepare: (Int) -> Unit,
) : () -> Unit {
    override fun invoke() {
        bean?.let { onPrepare(bean.uid) }
    }
}
