package com.fensalin.singlite.function.common.functionmodule.selectpic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import app.album.picker.PicSourceOption
import app.album.picker.SelectPicScreenKt
import g0.ComposerShim

/**
 * Asks where a picture comes from (take a photo, the album, the media library): a choice is handed
 * to [onSourceSelected] and closes the dialog, as cancelling does.
 */
abstract class SelectPicDialogFragment : DialogFragment() {

    abstract fun onSourceSelected(type: PicSourceOption)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply {
            setContent {
                SelectPicScreenKt.SelectPicScreen(
                    { option ->
                        onSourceSelected(option)
                        dismiss()
                        Unit
                    },
                    {
                        dismiss()
                        Unit
                    },
                    ComposerShim.of(currentComposer), 0, 0
                )
            }
        }
}
