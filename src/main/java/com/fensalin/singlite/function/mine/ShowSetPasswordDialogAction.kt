/*
 * Shows a new SetPasswordDialog in the fragment's child fragment manager, marks the password tip
 * as shown, and tracks a guide click with guide_btnname 1.
 */
package com.fensalin.singlite.function.mine

import com.fensalin.singlite.function.login.ui.dialog.SetPasswordDialog
import app.diagnostics.ReportUtil

internal class ShowSetPasswordDialogAction(private val fragment: MineFragment) : () -> Unit {
    override fun invoke() {
        val dialog = SetPasswordDialog()
        dialog.show(fragment.childFragmentManager, "SetPasswordDialog")
        fragment.mineViewModel.markShowPasswordTip()
        ReportUtil.track2("setPassword_guide_click", mapOf("guide_btnname" to 1))
    }
}
