/*
 * Copies a uid to the system clipboard and then shows a toast with the host's copy-success string.
 * The toast text comes from the host fragment's resources.
 */
package com.fensalin.singlite.function.mine

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.fensalin.joyparty.R
import app.ext.showToast

internal class CopyUidAction(
    private val `$host`: MineFragment,
) : Function1<Int, Unit> {
    override fun invoke(uid: Int) {
        val clipboardManager: ClipboardManager =
            `$host`.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip holds only the uid's decimal digits, under the label "uid", so pasting gives
        // the plain number.
        clipboardManager.setPrimaryClip(ClipData.newPlainText("uid", uid.toString()))
        val context: Context = `$host`.requireContext()
        val message: String = `$host`.getString(R.string.copy_success)
        context.showToast(message)
    }

}
