/*
 * Implements one registration screen where the user enters a password in nameField and submits it
 * with backText. The LoginViewModel is tied to the nav_login_home back stack entry rather than
 * this fragment, so screens resolving it against that entry share one instance. Typing updates the
 * field font and enables backText once the trimmed text's StringHelper.getGbkByteLength reaches 6.
 * Clicking backText SHA-1 hashes the trimmed text and dispatches LoginIntent.Register. Results
 * from loginTipGetter with from equal to 1 are only sent to analytics. onCreateView must set
 * binding before onViewCreated runs setupViews and observeRegisterResult.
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
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.createViewModelLazy
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController
import com.fensalin.joyparty.R
import com.fensalin.singlite.function.login.viewmodel.LoginIntent
import com.fensalin.singlite.function.login.viewmodel.LoginViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.ext.getStringRes
import kotlinx.coroutines.launch
import app.util.StringHelper
import app.util2.HashUtil
import app.databinding.RegisterFragmentBinding
import app.diagnostics.ReportUtil
import analytics.ToolbarHelper

/**
 * 注册
 */
@AndroidEntryPoint
class RegisterFragment : Hilt_RegisterFragment(), View.OnClickListener {

    /**
     * Lazy because findNavController needs the fragment attached. getBackStackEntry throws if
     * nav_login_home is not on the back stack.
     */
    private val navBackStackEntry: NavBackStackEntry by lazy {
        findNavController().getBackStackEntry(R.id.nav_login_home)
    }
    /**
     * The store and factory both come from the nav entry, so the view model lives as long as that
     * entry, not this fragment.
     */
    private val viewModelLazy = createViewModelLazy(
        LoginViewModel::class,
        { navBackStackEntry.viewModelStore },
        {
            HiltViewModelFactory(
                requireActivity(),
                navBackStackEntry
            )
        }
    )

    private lateinit var binding: RegisterFragmentBinding
    private var passwordVisible = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With showsDialog false, this DialogFragment places its view in the container like a
        // plain fragment instead of opening a dialog.
        showsDialog = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RegisterFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * First called from setupViews, after the view exists and the nav controller can be found.
     */
    private fun getViewModel() = viewModelLazy.value

    private fun setupViews() {
        binding.setClickHandler(this)
        binding.submitText.text = getViewModel().getSubmitText()

        // 设置Toolbar
        ToolbarHelper.setupTitleWithDrawable(
            binding.dividerView.findViewById<Toolbar>(R.id.real_tool_bar),
            getStringRes(R.string.register_title),
            resources.getDrawable(R.drawable.selector_ab_back_btn),
            this::onBackClicked,
            0
        )

        binding.nameField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The trimmed text is what decides the font, so a field holding only spaces counts
                // as empty.
                binding.nameField.text.toString().trim().let { editable ->
                    updatePasswordFont(editable, binding.nameField)
                    updateSubmitButton()
                }
            }
        })
        // Run once at setup so backText reflects restored text before any typing happens.
        updateSubmitButton()
    }

    private fun onBackClicked(v: View?) {
        findNavController().popBackStack()

        // 注册-设置密码-返回埋点
        ReportUtil.track2("register_set_password_return_click", mapOf("choose_way" to 4))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeRegisterResult()
        // 注册-设置密码界面出现埋点
        ReportUtil.track2("register_set_password_display", mapOf("choose_way" to 4))
    }

    private fun observeRegisterResult() {
        // Collection is bound to the view lifecycle, so it stops when the view is destroyed and
        // restarts with a new view.
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                getViewModel().loginTipGetter.collect { result ->
                    if (result.getFrom() == 1) {
                        with(result) {
                            // 注册-设置密码-点击下一步埋点
                            ReportUtil.track2(
                                "register_set_password_write_next_click",
                                hashMapOf<String, Any>().apply {
                                    put("choose_way", 4)
                                    put("result", isSuccess())
                                    put("reason", getError() ?: "")
                                }
                            )
                        }
                    }
                }
            }
        }
    }

    private fun togglePasswordVisibility() {
        // Each call flips the flag. Setting inputType replaces the whole type, switching between
        // visible-password and password variations while the icon follows.
        passwordVisible = !passwordVisible
        if (passwordVisible) {
            // 显示密码
            binding.nameField.inputType = android.text.InputType.TYPE_CLASS_TEXT or android.text.InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            binding.avatarImage.setImageResource(R.drawable.comm_icon_visible)
        } else {
            // 隐藏密码
            binding.nameField.inputType = android.text.InputType.TYPE_CLASS_TEXT or android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD
            binding.avatarImage.setImageResource(R.drawable.comm_icon_hide)
        }
    }

    private fun updateSubmitButton() {
        // backText is enabled only when the measured length is at least 6. A count of 5 keeps it
        // disabled. This trim drops every char up to a space, including control chars.
        StringHelper.getGbkByteLength(binding.nameField.text.toString().trim { it <= ' ' }).let { length ->
            binding.backText.isEnabled = length >= 6

        }
    }

    private fun updatePasswordFont(s: String?, text: EditText) {
        // Empty text gets 15dp regular and non-empty text gets 18dp fake bold.
        if (s.isNullOrEmpty()) {
            text.apply {
                paint.isFakeBoldText = false
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
            }
        } else {
            text.apply {
                paint.isFakeBoldText = true
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
            }
        }
    }

    override fun onClick(v: View?) {
        // The when branches compare by view reference, so only the two bound views react.
        when (v) {
            binding.backText -> {
                // 注册
                val hashText = HashUtil.hashString(
                    binding.nameField.text.toString().trim(),
                    "SHA-1"
                )
                getViewModel().dispatch(LoginIntent.Register(hashText))
            }

            binding.avatarImage -> {
                // 切换密码可见性
                togglePasswordVisibility()
            }
        }
    }
}
