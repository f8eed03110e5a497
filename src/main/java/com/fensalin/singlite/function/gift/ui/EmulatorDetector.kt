package com.fensalin.singlite.function.gift.ui

import android.app.Dialog
import android.content.Context
import android.text.InputType
import android.view.LayoutInflater
import app.databinding.InputDialogBinding

/**
 * Count input of the gift panel (dialog_input): a confirmed whole number is handed to onInput as
 * text, then the dialog closes. Anything that is not a whole number closes it without a call.
 */
class EmulatorDetector(context: Context, private val onInput: (String) -> Unit) : Dialog(context) {

    private val binding = InputDialogBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        binding.inputField.inputType = InputType.TYPE_CLASS_NUMBER
        binding.confirmText.setOnClickListener {
            val text = binding.inputField.text?.toString()?.trim().orEmpty()
            if (text.toIntOrNull() != null) {
                onInput(text)
            }
            dismiss()
        }
    }
}
