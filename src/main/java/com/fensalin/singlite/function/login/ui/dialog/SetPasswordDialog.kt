/*
 * A dialog fragment that lets the signed-in user set an account password, with a password field, a
 * confirmation field, show/hide toggles, clear buttons and confirm/cancel actions. onViewCreated
 * sizes the window, then wires the inputs, then starts collecting from LoginViewModel. On confirm,
 * onClick checks the two entries and sends both SHA-1 hashes as a SetPassword intent. A Done event
 * calls showDialog, and each result on phoneCheckResultGetter first calls dismissDialog. It then
 * either records success and closes the dialog, or shows the error text.
 */
package com.fensalin.singlite.function.login.ui.dialog

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.CompoundButton
import android.widget.EditText
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.fensalin.joyparty.R
import com.fensalin.singlite.function.login.viewmodel.LoginEvent
import com.fensalin.singlite.function.login.viewmodel.LoginIntent
import com.fensalin.singlite.function.login.viewmodel.LoginViewModel
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import app.util.EditTextUtils
import app.util.StringHelper
import app.util2.HashUtil
import app.billing.UserInfoManager
import app.user.repo.UserDataCenter
import app.diagnostics.ReportUtil
import app.ext.colorOf
import app.ext.dpToPx
import app.ext.dpToPxFloat
import app.ext.getStringRes
import app.ext.newShapeBackground
import app.ext.setShapeCornerRadius
import app.ext.setShapeFillColor
import app.ext.showFragmentToast
import app.ext.showFragmentToastRes
import app.databinding.DialogSetPswBinding

/**
 * 设置帐号的密码
 */
@AndroidEntryPoint
class SetPasswordDialog : Hilt_SetPasswordDialog(), View.OnClickListener {
    /**
     * Assigned in onCreateView; the text watchers, toggles and onClick all read it, so they can
     * only run after the view exists.
     */
    private lateinit var binding: DialogSetPswBinding

    /**
     * viewModels() uses this fragment as the owner, so the ViewModel is scoped to this dialog
     * rather than shared with the host activity.
     */
    private val viewModel: LoginViewModel by viewModels()

    /**
     * Changing inputType can move the cursor, so the selection end is saved first and restored
     * afterwards, keeping the caret where the user left it.
     */
    private fun setPasswordVisible(et: EditText, visible: Boolean) {
        val pos = et.selectionEnd
        if (visible) {
            // The variation flag only takes effect when combined with TYPE_CLASS_TEXT.
            et.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT
        } else {
            et.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
        }
        et.setSelection(pos)
    }

    /**
     * 注册观察者
     */
    private fun collectFlows() {
        // Both collectors are children of one coroutine in the fragment's lifecycleScope, so they
        // run side by side and are cancelled together when the fragment is destroyed.
        lifecycleScope.launch {
            // 订阅 ViewModel 事件
            launch {
                // Only Done is acted on; every other LoginEvent is ignored here.
                viewModel.eventFlow.collect { event ->
                    when (event) {
                        is LoginEvent.Done -> showDialog()
                        else -> {}
                    }
                }
            }

            // 设置密码结果
            launch {
                // dismissDialog runs before the outcome is checked, so it is called for both
                // success and failure.
                viewModel.phoneCheckResultGetter.collect { result ->
                    dismissDialog()
                    if (result.isSuccess()) {
                        showFragmentToastRes(this@SetPasswordDialog, R.string.set_psw_success)
                        // Clearing pwdNeedSet on the cached self user, together with the
                        // login-state update below, happens before the dialog closes.
                        UserInfoManager.getInstance().selfUser.pwdNeedSet = 0
                        UserDataCenter.getInstance().setLoginState(false)
                        dismiss()
                    } else {
                        // Uses the result's own message when present and falls back to the generic
                        // error string when it is null.
                        showFragmentToast(
                            this@SetPasswordDialog, (result.getContent()) ?: getStringRes(R.string.error)
                        )
                    }
                }
            }
        }
    }

    private fun setupInputs(viewBinding: DialogSetPswBinding) {
        // Both input containers get the same rounded background: psw_bg fill with a 10dp corner
        // radius.
        viewBinding.firstLayout.newShapeBackground().setShapeFillColor(colorOf(R.color.psw_bg)).setShapeCornerRadius(dpToPxFloat(10))
        viewBinding.secondLayout.newShapeBackground().setShapeFillColor(colorOf(R.color.psw_bg)).setShapeCornerRadius(dpToPxFloat(10))

        // The binding hands this fragment to the layout as its click listener, so the layout's
        // clickable views arrive in onClick.
        viewBinding.setClickListener(this)
        // 密码输入框
        viewBinding.firstEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val tmp = binding.firstEditText.text.toString()
                // The trim drops leading and trailing characters at or below a space. The eye
                // frame and clear image appear only at 6 or more units: a count of 5 hides both, 6
                // shows both.
                val isShow = StringHelper.getGbkByteLength(tmp.trim { it <= ' ' }) >= 6
                binding.firstFrame.visibility = if (isShow) VISIBLE else GONE
                binding.firstImage.visibility = if (isShow) VISIBLE else GONE
            }
        })
        // 确认密码输入框
        viewBinding.secondEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val tmp = binding.secondEditText.text.toString()
                val isShow = StringHelper.getGbkByteLength(tmp.trim { it <= ' ' }) >= 6
                binding.secondFrame.visibility = if (isShow) VISIBLE else GONE
                binding.secondImage.visibility = if (isShow) VISIBLE else GONE
            }
        })

        // Each checkbox controls only its own field's visibility. The lambdas also forward the
        // button so the toggle is tracked.
        viewBinding.firstCheckBox.setOnCheckedChangeListener { buttonView, isChecked -> this.onPswVisibleToggled(buttonView, isChecked) }
        viewBinding.secondCheckBox.setOnCheckedChangeListener { buttonView, isChecked -> this.onPswConfirmToggled(buttonView, isChecked) }
    }

    private fun onPswVisibleToggled(buttonView: CompoundButton?, isChecked: Boolean) {
        setPasswordVisible(binding.firstEditText, isChecked)
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
    }

    private fun onPswConfirmToggled(buttonView: CompoundButton?, isChecked: Boolean) {
        setPasswordVisible(binding.secondEditText, isChecked)
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
    }

    /**
     * Views are matched by identity, and an unmatched view falls through to tracking only.
     */
    override fun onClick(v: View) {
        if (v === binding.firstImage) {
            binding.firstEditText.setText("")
        } else if (v === binding.secondImage) {
            binding.secondEditText.setText("")
        } else if (v === binding.firstFrame) {
            // Flipping the checkbox fires its checked listener, so tapping the frame also switches
            // password visibility.
            binding.firstCheckBox.isChecked = !(binding.firstCheckBox.isChecked)
        } else if (v === binding.secondFrame) {
            binding.secondCheckBox.isChecked = !(binding.secondCheckBox.isChecked)
        } else if (v === binding.textOne) {
            // textOne acts as cancel: it reports button 2 and closes without sending anything.
            ReportUtil.track2("setPassword_popup_click", mapOf("popup_btnname" to 2))
            dismiss()
        } else if (v === binding.textTwo) {
            EditTextUtils.hideKeyboard(binding.firstEditText)
            EditTextUtils.hideKeyboard(binding.secondEditText)
            // textTwo acts as confirm and reports button 1 even if validation then fails.
            ReportUtil.track2("setPassword_popup_click", mapOf("popup_btnname" to 1))
            val psw = binding.firstEditText.text.toString().trim()
            val pswRepeat = binding.secondEditText.text.toString().trim()
            // Length is checked before equality: "12345" gets the format error, while "123456"
            // versus "123457" gets the mismatch error.
            if (StringHelper.getGbkByteLength(psw) < 6) {
                showFragmentToastRes(this, R.string.error_psw_format)
            } else if (psw != pswRepeat) {
                showFragmentToastRes(this, R.string.error_psw_different)
            } else {
                // Only the SHA-1 hashes leave the dialog; the plain text is never passed to the
                // ViewModel.
                val hashedPsw = HashUtil.hashString(psw, "SHA-1")
                val hashedPswRepeat = HashUtil.hashString(pswRepeat, "SHA-1")
                viewModel.dispatch(LoginIntent.SetPassword(hashedPsw, hashedPswRepeat))
            }
        }

        // Runs after every branch, so each click is reported whichever view it came from.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view is inflated without attaching to the container, because the fragment attaches
        // the returned root itself.
        binding = DialogSetPswBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ReportUtil.trackName("setPassword_popup_display")
        // Only the window's layout attributes are edited here: a fixed 275dp width and content
        // height. A null background removes the default window frame so the layout's own
        // background shows.
        val window = getDialog()?.window
        if (window != null) {
            val wlp = window.attributes
            wlp.width = dpToPx(275)
            wlp.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.setBackgroundDrawable(null)
        }

        // Inputs are wired before collection starts.
        setupInputs(binding)

        collectFlows()
    }
}
