/*
 * Shows the profile's head image by handing user.headImg to a new FullImgFragment under the
 * "headImg" argument key and showing it on the host's child fragment manager; nothing happens
 * while no user is loaded.
 */
package com.fensalin.singlite.function.mine

import androidx.compose.runtime.State
import androidx.core.os.bundleOf
import com.fensalin.singlite.datacenter.bean.UserBean
import com.fensalin.singlite.function.mine.MineViewModel.MineState

internal class HeadImageClickAction(
    private val `$host`: MineFragment,
    private val `$state`: State<MineState>,
) : Function0<Unit> {
    override fun invoke() {
        val user: UserBean = `$state`.value.userBean ?: return
        FullImgFragment().apply {
            arguments = bundleOf("headImg" to user.headImg)
        }.show(`$host`.childFragmentManager, "FullImgFragment")
    }
}
