/*
 * Shows a centered dialog that collects a four-character code and mirrors each character into four
 * separate text cells. The keyboard opens in onStart and again whenever the button row is tapped.
 * Each text change clears the four cells and refills them from the trimmed input. Once exactly
 * four characters are present, it hides the keyboard, waits briefly, passes the value to
 * onComplete and dismisses. The close button passes null instead, so onComplete receives either a
 * four-character string or null.
 */
package com.fensalin.singlite.function.party.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.databinding.DialogEditPswBinding
import app.ext.dpToPxFloat
import app.ext.newShapeBackground
import app.ext.setShapeCornerRadius
import app.ext.setShapeFillColor
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.util.EditTextUtils

class EditPswDialog : Hilt_EditPswDialog() {

    /**
     * Receives the trimmed four-character value on completion, or null when the close button is
     * used; while it is null, results are simply not delivered.
     */
    var onComplete: ((String?) -> Unit)? = null
    private lateinit var binding: DialogEditPswBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogEditPswBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            it.setGravity(Gravity.CENTER)
            it.attributes.width = ViewGroup.LayoutParams.WRAP_CONTENT
            it.attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.setBackgroundDrawable(null)
            // Reassigning the same attributes object pushes the changed width and height to the
            // window; changing the fields alone does not apply them.
            it.attributes = it.attributes
            // This is set only when the window exists, so back presses and outside taps do not
            // close the dialog; within this class, only the close button and the four-character
            // path call dismiss.
            isCancelable = false
        }
        EditTextUtils.showSoftInput(binding.passwordInput)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        binding.container.newShapeBackground().setShapeFillColor(Color.WHITE)
            .also { it.setShapeCornerRadius(15.dpToPxFloat()) }
        val bgColor = Color.parseColor("#146277C0")
        binding.titleText.newShapeBackground().setShapeFillColor(bgColor)
            .also { it.setShapeCornerRadius(10.dpToPxFloat()) }
        binding.confirmText.newShapeBackground().setShapeFillColor(bgColor)
            .also { it.setShapeCornerRadius(10.dpToPxFloat()) }
        binding.cancelText.newShapeBackground().setShapeFillColor(bgColor)
            .also { it.setShapeCornerRadius(10.dpToPxFloat()) }
        binding.messageText.newShapeBackground().setShapeFillColor(bgColor)
            .also { it.setShapeCornerRadius(10.dpToPxFloat()) }

        binding.closeButton.setOnClickListener {
            onComplete?.invoke(null)
            dismiss()
        }
        binding.passwordInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // All four cells are cleared first so that deleting characters blanks the cells
                // that no longer have one; going from "123" to "12" empties cancelText.
                binding.titleText.text = ""
                binding.confirmText.text = ""
                binding.cancelText.text = ""
                binding.messageText.text = ""
                // Trimming drops leading and trailing characters at or below space, so " 12 " has
                // length 2 and fills titleText with '1' and confirmText with '2'; characters past
                // the fourth are never shown.
                val pwd = binding.passwordInput.text.toString().trim { it <= ' ' }
                val pwdLength = pwd.length
                (0 until pwdLength).forEach {
                    if (it == 0) {
                        binding.titleText.text = pwd[0].toString()
                    } else if (it == 1) {
                        binding.confirmText.text = pwd[1].toString()
                    } else if (it == 2) {
                        binding.cancelText.text = pwd[2].toString()
                    } else if (it == 3) {
                        binding.messageText.text = pwd[3].toString()
                    }
                }
                //输入满四位自动关闭
                if (pwdLength == 4) {
                    // Completion fires only when the length is exactly four; a fifth character
                    // leaves the first four in the cells and triggers nothing.
                    EditTextUtils.hideKeyboard(binding.passwordInput)
                    // Launched on the view lifecycle scope, so if the view is destroyed during the
                    // 200 ms delay, both the callback and dismiss are cancelled.
                    viewLifecycleOwner.lifecycleScope.launch {
                        delay(200)
                        onComplete?.invoke(pwd)
                        dismiss()
                    }
                }
            }
        })
        // Tapping the row reopens the keyboard, which is the way back into the input after it has
        // been hidden.
        binding.buttonRow.setOnClickListener {
            EditTextUtils.showSoftInput(binding.passwordInput)
        }
    }
}
