@file:JvmName("DialogForms")

package app.ktx

import android.content.Context
import app.ext.getStringRes
import com.fensalin.joyparty.R
import dialog.RcDialog
import dialog.TextTipDialog

// The Kotlin form of DialogKt.showConfirmDialog, with the defaults showConfirmDialogWithDefaults
// applies; hands on to it.

fun showConfirmDialog(
    context: Context,
    text: String,
    positiveText: String = getStringRes(R.string.confirm),
    negativeText: String = getStringRes(R.string.cancel),
    showNegative: Boolean = true,
    positiveListener: ((RcDialog) -> Unit)? = null,
    negativeListener: ((RcDialog) -> Unit)? = null,
): TextTipDialog = DialogKt.showConfirmDialog(context, text, positiveText, negativeText, showNegative, positiveListener, negativeListener)
