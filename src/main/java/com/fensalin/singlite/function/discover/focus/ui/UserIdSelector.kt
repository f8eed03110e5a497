/*
 * Maps a recommended user to the uid nested in its userBeanWithFocus.userBean.
 */
package com.fensalin.singlite.function.discover.focus.ui

import com.fensalin.singlite.function.discover.focus.FocusViewModel

internal class UserIdSelector : (FocusViewModel.RecommendUserBean) -> Any {
    override fun invoke(it: FocusViewModel.RecommendUserBean): Any {
        return it.userBeanWithFocus.userBean.uid
    }

}
