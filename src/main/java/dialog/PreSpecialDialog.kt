package dialog

import android.app.Activity
import android.view.Gravity
import com.fensalin.joyparty.R

/**
 * Asks to confirm unfollowing: cancel closes the dialog, confirm closes it and runs [onConfirm].
 */
fun Activity.showPreSpecialDialog(onConfirm: () -> Unit) {
    val tipDialog = TextTipDialog(this)
    tipDialog.setGravity(Gravity.CENTER)
    tipDialog.setMessage(getString(R.string.unfocus_confirm))
    tipDialog.setCancelButton(getString(R.string.cancel)) { dialog, _ -> dialog.dismiss() }
    tipDialog.setOkButton(getString(R.string.confirm)) { dialog, _ ->
        dialog.dismiss()
        onConfirm()
    }
    tipDialog.show()
}
