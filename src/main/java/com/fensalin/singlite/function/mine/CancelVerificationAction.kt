/*
 * Callback that closes the bind-phone tip through the fragment's view model.
 */
package com.fensalin.singlite.function.mine

internal class CancelVerificationAction(private val fragment: MineFragment) : () -> Unit {
    override fun invoke() {
        fragment.mineViewModel.closeBindPhoneTip()
    }
}
