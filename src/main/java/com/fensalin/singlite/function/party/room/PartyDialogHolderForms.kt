@file:JvmName("PartyDialogHolderForms")

package com.fensalin.singlite.function.party.room

import android.view.Gravity
import app.ext.getStringRes
import com.fensalin.joyparty.R

// The named-argument form Kotlin callers use over PartyDialogHolder.showTextDialog, with the
// same defaults as its showTextDialog$default.
fun PartyDialogHolder.showConfirmDialog(
    content: String,
    positiveText: String = getStringRes(R.string.confirm),
    showCancel: Boolean = false,
    cancelText: String? = null,
    gravity: Int = Gravity.CENTER,
    title: String? = null,
    useFragment: Boolean = true,
    forceTop: Boolean = false,
    cancelable: Boolean = false,
    action: ((Boolean) -> Unit)? = null
) = showTextDialog(content, positiveText, showCancel, cancelText, gravity, title, useFragment, forceTop, cancelable, action)

// The same form under the name (and callback name) the room's processors and repos use.
fun PartyDialogHolder.showDialog(
    content: String,
    positiveText: String = getStringRes(R.string.confirm),
    showCancel: Boolean = false,
    cancelText: String? = null,
    gravity: Int = Gravity.CENTER,
    title: String? = null,
    useFragment: Boolean = true,
    forceTop: Boolean = false,
    cancelable: Boolean = false,
    callback: ((Boolean) -> Unit)? = null
) = showTextDialog(content, positiveText, showCancel, cancelText, gravity, title, useFragment, forceTop, cancelable, callback)
