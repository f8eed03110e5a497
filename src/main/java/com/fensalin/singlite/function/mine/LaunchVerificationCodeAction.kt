/*
 * When the fragment has an activity, it starts the verification-code screen through the fragment's
 * launcher and then opens the bind-phone flow.
 */
package com.fensalin.singlite.function.mine

import com.fensalin.singlite.function.user.bindphone.BindPhoneNavigator
import com.fensalin.singlite.function.user.sms.VerificationCodeActivity

internal class LaunchVerificationCodeAction(private val fragment: MineFragment) : () -> Unit {
    override fun invoke() {
        // With no activity both steps are skipped, so requireContext is not reached on a detached
        // fragment.
        if (fragment.activity != null) {
            fragment.launcher.launch(
                VerificationCodeActivity.Companion.createIntent(
                    fragment.requireContext(),
                    null,
                    null,
                    5
                )
            )
            BindPhoneNavigator().openBindPhone(1)
        }
    }
}
