/*
 * Runs a phone-number login screen: the user picks a country from a dialog and types a number, and
 * if the view model's phone check reports a password is set, the password panel appears as well.
 * Text watchers push each phone edit to the shared LoginViewModel as intents and recompute whether
 * titleText, which acts as the submit control, is enabled. Collectors started in onViewCreated
 * copy view-model state back into the views and send tracking events. Tapping titleText submits
 * the number, and when the password panel is visible it also sends a Login intent carrying the
 * hashed password.
 */
package com.fensalin.singlite.function.login.ui.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.fensalin.joyparty.R
import com.fensalin.singlite.deprecate.base.BasicFragment
import com.fensalin.singlite.function.login.ui.dialog.CountryCodeDialog
import com.fensalin.singlite.function.login.viewmodel.LoginIntent
import com.fensalin.singlite.function.login.viewmodel.LoginViewModel
import app.util2.HashUtil
import app.databinding.PhoneLoginBinding2
import app.diagnostics.ReportUtil
import app.login.dto.LoginResult2
import app.ext.dpToPx
import app.ext.getStringRes
import androidx.hilt.navigation.HiltViewModelFactory
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.util.DeviceInfo2
import app.util.EditTextUtils
import app.util.StringHelper

class PhoneLoginFragment : BasicFragment(), View.OnClickListener {

    /**
     * Assigned in onCreateView; every listener and collector below reads it, so none may run
     * before the view is inflated.
     */
    private lateinit var binding: PhoneLoginBinding2

    /**
     * Lazy, so the lookup waits until the fragment is inside a NavHost; getBackStackEntry throws
     * if nav_login_home is not on the back stack.
     */
    private val backStackEntry by lazy { findNavController().getBackStackEntry(R.id.nav_login_home) }

    // Shared with the other login screens through the login graph's back stack entry
    private val viewModel: LoginViewModel by createViewModelLazy(
        LoginViewModel::class,
        { backStackEntry.viewModelStore },
        { HiltViewModelFactory(requireActivity(), backStackEntry) }
    )

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = PhoneLoginBinding2.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are wired before the collectors start, so values pushed by the view model can
        // refresh a fully set-up screen.
        setupViews()
        collectFlows()
    }

    private fun setupViews() {
        binding.agreementText.text = getStringRes(R.string.please_select)
        binding.setClickListener(this)
        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Reads the trimmed field text instead of s; false marks an edit in progress,
                // unlike the true sent on submit.
                val text = binding.etPhone.text.toString().trim()
                setTextStyle(text, binding.etPhone)
                viewModel.dispatch(LoginIntent.UpdatePhoneNum(text, false))
                refreshButtonState()
            }
        })

        binding.etPsw.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val text = binding.etPsw.text.toString().trim()
                setTextStyle(text, binding.etPsw)
                refreshButtonState()
            }
        })
        // On narrow screens the close button and login panel are moved up so the panel fits.
        if (DeviceInfo2.isNarrowScreen(context)) {
            (binding.closeButton.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                13.dpToPx()
            (binding.loginPanel.layoutParams as ConstraintLayout.LayoutParams).verticalBias = 0.015f
        }
    }

    /**
     * Enables titleText from the current inputs. For example, with groupPsw visible, a selected
     * country, phone "123" and an empty password, titleText stays disabled; with groupPsw hidden,
     * only the country and phone are needed. The clear icons test untrimmed text, so a field
     * holding a single space shows its icon while the enable check treats it as empty.
     */
    private fun refreshButtonState() {
        val isCodePanelShow = binding.groupPsw.visibility == View.VISIBLE
        val isButtonEnabled =
            if (isCodePanelShow) {
                binding.titleText.text = getStringRes(R.string.login)
                viewModel.currentSelectedCountry != null && binding.etPhone.text.toString().trim()
                    .isNotEmpty() && binding.etPsw.text.toString().trim().isNotEmpty()
            } else {
                binding.titleText.text = getStringRes(R.string.login_or_register)
                viewModel.currentSelectedCountry != null && binding.etPhone.text.toString().trim()
                    .isNotEmpty()

            }
        binding.titleText.isEnabled = isButtonEnabled
        binding.ivDel.visibility =
            if (binding.etPsw.text.toString().isEmpty()) {
                View.GONE
            } else
                View.VISIBLE
        binding.ivPhoneDel.visibility =
            if (binding.etPhone.text.toString().isEmpty()) {
                View.GONE
            } else
                View.VISIBLE
    }

    private fun collectFlows() {
        // Tied to the view lifecycle so the collectors stop on onDestroyView and never touch a
        // dead binding; each flow gets its own child launch because a collect call suspends and
        // would block the ones after it.
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                viewModel.loginResultGetter.collect { result ->
                    reportLoginEvent(result)
                }
            }
            launch {
                viewModel.loginStateGetter.collectLatest { phone ->
                    if (binding.etPhone.text.toString() != phone) {
                        binding.etPhone.setText(phone)
                    }
                }
            }
            launch {
                viewModel.phoneNumGetter.collectLatest { country ->
                    country?.run {
                        binding.agreementText.text = fsName
                        binding.privacyText.text = StringHelper.formatLocale(
                            getStringRes(R.string.country_code_simple_s), codeAlt
                        )
                    }
                    refreshButtonState()
                }
            }
            launch {
                viewModel.phoneCheckStateFlow.collect { result ->
                    if (result.isSuccess && result.pwdIsSet == 1) {
                        binding.groupPsw.visibility = View.VISIBLE
                        binding.etPsw.requestFocus()
                        refreshButtonState()

                    }
                    // Every check result is tracked: user_target is 2 on success and 1 otherwise,
                    // and reason falls back to an empty string.
                    val map = hashMapOf<String, Any>()
                    map["result"] = result.isFailure.not()
                    map["reason"] = result.message ?: ""
                    map["is_agree"] = viewModel.isAgreed
                    map["user_target"] = if (result.isSuccess) 2 else 1
                    ReportUtil.track2("register_login_wirte_phone_next", map)
                }
            }
        }
    }

    /**
     * Called for each login result the view model emits; it only reports the result and does not
     * navigate or change views.
     */
    private fun reportLoginEvent(result: LoginResult2) {
        val map = hashMapOf<String, Any>()
        map["result"] = result.isSuccess
        map["reason"] = result.error ?: ""
        map["is_agree"] = viewModel.isAgreed
        ReportUtil.track2("login_phone_write_password_login", map)
    }

    private fun setTextStyle(text: String?, editText: EditText) {
        // Empty input gets plain 15dp text, and any typed character switches the field to
        // fake-bold 18dp.
        if (text.isNullOrEmpty()) {
            editText.paint.isFakeBoldText = false
            editText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
        } else {
            editText.paint.isFakeBoldText = true
            editText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
        }
    }

    override fun onClick(v: View) {
        when (v) {
            binding.loginButtonText -> {
                // Guard so a repeated tap after the verify-code screen is already showing does not
                // navigate again.
                if (findNavController().currentDestination?.id != R.id.nav_verify_code) {
                    findNavController().navigate(
                        R.id.toVerifyCode,
                        bundleOf("from" to 2)
                    )
                }
            }

            binding.agreementText -> {
                // The chosen country is sent to the view model; the labels update later through
                // the phoneNumGetter collector, not here.
                CountryCodeDialog().apply {
                    setOnCountrySelected { country ->
                        viewModel.dispatch(LoginIntent.UpdateCountry(country))
                    }
                }.show(childFragmentManager, "CountryCodeDialog")
            }

            binding.ivDel -> {
                // Clearing the text also fires the password watcher, which refreshes as well, so
                // the explicit call repeats that work.
                binding.etPsw.setText("")
                refreshButtonState()
            }

            binding.ivPhoneDel -> {
                // This also fires the phone watcher, which dispatches an empty UpdatePhoneNum.
                binding.etPhone.setText("")
                refreshButtonState()
            }

            binding.titleText -> {
                EditTextUtils.hideKeyboard(binding.etPhone)
                EditTextUtils.hideKeyboard(binding.etPsw)
                val phone = binding.etPhone.text.toString().trim()
                // true marks a submitted number, unlike the false sent on each edit by the
                // watcher.
                viewModel.dispatch(LoginIntent.UpdatePhoneNum(phone, true))
                // This branch depends on lyPsw's visibility, whereas refreshButtonState checks
                // groupPsw.
                val isPswPanelShow = binding.lyPsw.visibility == View.VISIBLE
                if (isPswPanelShow) {
                    // The password is sent as its SHA-1 digest
                    val password = HashUtil.hashString(binding.etPsw.text.toString().trim(), "SHA-1")
                    val phoneStr = binding.etPhone.text.toString().trim()
                    viewModel.dispatch(LoginIntent.Login(phoneStr, password, false, 0, 1))
                } else {
                    // Without the password panel the password is cleared and any pending operation
                    // is cancelled through the Cancel intent.
                    binding.etPsw.setText("")
                    viewModel.dispatch(LoginIntent.Cancel.INSTANCE)
                }
            }

            binding.logoImage -> findNavController().navigateUp()
        }
    }
}
