/*
 * Set-password guide dismiss: tracks a click with guide_btnname 2, then marks the password tip
 * shown.
 */
package com.fensalin.singlite.function.mine

import app.diagnostics.ReportUtil

internal class GuideDismissAction(private val fragment: MineFragment) : () -> Unit {
    override fun invoke() {
        ReportUtil.track2("setPassword_guide_click", mapOf("guide_btnname" to 2))
        fragment.mineViewModel.markShowPasswordTip()
    }
}
