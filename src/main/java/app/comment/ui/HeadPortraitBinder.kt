/*
 * A view update callback that converts the user with toUserInfo and sets the result on the
 * HeadPortraitView; when bean is null, the view is left unchanged.
 */
package app.comment.ui

import com.fensalin.singlite.datacenter.bean.UserBean
import com.fensalin.singlite.datacenter.bean.toUserInfo
import com.fensalin.singlite.deprecate.views.HeadPortraitView

class HeadPortraitBinder(
    val bean: UserBean?,
) : (HeadPortraitView) -> Unit {
    override fun invoke(it: HeadPortraitView) {
        bean?.let { user -> it.setUserInfo(user.toUserInfo()) }
    }
}
