/*
 * Turns a login activity result into a bindPhone call on the fragment's view model.
 */
package com.fensalin.singlite.function.mine

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

internal class LoginResultCallback(
    private val fragment: MineFragment
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // If the data or any extra is missing, it returns without binding. For example, zoneCode
        // "86" and mobile "12345" give "86-12345".
        val intent = result.data ?: return
        val token = intent.getStringExtra("token") ?: return
        val mobile = intent.getStringExtra("mobile") ?: return
        val zoneCode = intent.getStringExtra("zoneCode") ?: return
        MineFragment.getViewModel(fragment).bindPhone(token, "$zoneCode-$mobile")
    }
}
