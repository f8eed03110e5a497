/*
 * Hosts the ReportWork composable in a dialog through a ComposeView built in onCreateView. The
 * opener should call setOnCloseAction before the user reports, and only the second callback
 * dismisses the dialog.
 */
package com.fensalin.singlite.function.work

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import app.comment.ui.ReportWorkKt
import g0.ComposerShim

/**
 * Asks to report the playing work (app.comment.ui.ReportWork): reporting runs the close action the
 * opener set, cancelling just closes.
 */
class ReportDialogFragment : DialogFragment() {
    /**
     * Empty by default, so reporting before an action is set does nothing.
     */
    private var onCloseAction: () -> Unit = {}

    fun setOnCloseAction(action: () -> Unit) {
        onCloseAction = action
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply {
            setContent {
                // dismissAllowingStateLoss lets cancel close the dialog even after the host has
                // saved its state.
                ReportWorkKt.ReportWork(
                    { onCloseAction(); Unit },
                    { dismissAllowingStateLoss(); Unit },
                    ComposerShim.of(currentComposer), 0, 0,
                )
            }
        }
}
