/*
 * Hosts the login flow as a dialog-style fragment with its own child navigation graph. It wires
 * Google, Facebook and Line login helpers into a LoginViewModel shared across the nav_login_home
 * graph and reacts to that ViewModel's flows. onViewCreated must run first: it binds the child
 * NavController, installs back handling, builds the helpers and dispatches InitLogin before
 * collectFlows starts collecting. Login results, tips and events end in finishLoginWith, which
 * reports the outcome and closes the host activity, while phone-check states drive navigation to
 * the verify-code screen.
 */
package com.fensalin.singlite.function.login.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import app.login.GoogleLoginHolder
import app.login.LineLoginHolder
import com.facebook.FacebookSdk
import com.fensalin.joyparty.R
import com.fensalin.singlite.function.login.viewmodel.LoginEvent
import com.fensalin.singlite.function.login.viewmodel.LoginIntent
import com.fensalin.singlite.function.login.viewmodel.LoginViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.FrLoginBinding
import app.login.dto.LoginResult2
import app.ext.getStringRes
import app.ext.showFragmentToast
import app.ext.showFragmentToastRes
import analytics.FacebookLoginHelper
import kotlinx.coroutines.launch
import app.util.StatusBarUtils

@AndroidEntryPoint
class LoginFragment : Hilt_LoginFragment() {
    /**
     * Assigned in onCreateView and read in onViewCreated, so it must not be touched before the
     * view exists.
     */
    private lateinit var binding: FrLoginBinding
    /**
     * The helpers stay null until onViewCreated, so activity results arriving earlier are ignored
     * by the safe calls below.
     */
    private var googleHelper: GoogleLoginHolder? = null
    private var facebookHelper: FacebookLoginHelper? = null
    private var otherLoginHelper: LineLoginHolder? = null

    // 获取父级导航的 ViewModel，用于在多个 Fragment 间共享
    private val viewModel: LoginViewModel by hiltNavGraphViewModels(R.id.nav_login_home)

    override fun getTheme(): Int = R.style.DialogFullScreen

    override fun onActivityResult(
        requestCode: Int, resultCode: Int, data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Branches are tried in order and only the first match runs, and an unmatched request code
        // is left to the super call. Google and Facebook only get non-null data, whereas the Line
        // helper also receives null.
        when {
            // request code used by GoogleLoginHolder
            requestCode == 101 -> {
                if (data != null) {
                    googleHelper?.onActivityResult(requestCode, resultCode, data)
                }
            }

            FacebookSdk.isFacebookRequestCode(requestCode) -> {
                if (data != null) {
                    facebookHelper?.onActivityResult(requestCode, resultCode, data)
                }
            }

            // request code used by LineLoginHolder
            requestCode == 102 -> {
                otherLoginHelper?.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        val result = FrLoginBinding.inflate(inflater, container, false)
        binding = result
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast throws if the child NavHostFragment is missing from the layout.
        val nav = (childFragmentManager.findFragmentById(R.id.nav_login_fragment) as NavHostFragment).navController

        // Binding the child controller to rootLayout makes view-based lookups under that layout
        // resolve to the inner graph rather than the one hosting this fragment.
        Navigation.setViewNavController(binding.rootLayout, nav)
        nav.addOnDestinationChangedListener { _, _, _ -> }
        // The callback is tied to this fragment's lifecycle, so it stops intercepting back presses
        // once the fragment is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Backing out of nav_set_brief counts as a completed login. Elsewhere the child
                // stack is popped, and only when it is already at its root does back end the login
                // as unsuccessful.
                if (nav.currentDestination?.id == R.id.nav_set_brief) {
                    finishLoginWith(true)
                } else if (!nav.popBackStack()) {
                    finishLoginWith(false)
                }
            }
        })

        // Each helper is given this fragment, and results for their request codes come back
        // through onActivityResult.
        googleHelper = GoogleLoginHolder(requireActivity()).apply {
            setFragment(this@LoginFragment)
        }

        facebookHelper = FacebookLoginHelper().apply {
            setFragment(this@LoginFragment)
        }

        otherLoginHelper = LineLoginHolder(requireActivity()).apply {
            setFragment(this@LoginFragment)
        }

        // 初始化 ViewModel，传递所有三个 Helper
        viewModel.dispatch(LoginIntent.InitLogin(googleHelper!!, facebookHelper!!, otherLoginHelper!!))

        // 开始收集Flow
        collectFlows()
    }

    /**
     * 开始收集ViewModel中的所有Flow
     * 使用lifecycleScope.launch实现生命周期感知的收集
     * 使用launch实现并发收集，避免顺序阻塞
     */
    private fun collectFlows() {
        // 收集登录成功/失败流
        viewLifecycleOwner.lifecycleScope.launch {
            // 并发收集登录成功Flow
            launch { viewModel.loginResultGetter.collect { handleAuthResult(it) } }
            // Tips go through the same handler as results, so a successful tip also finishes the
            // login and a failed one shows its error.
            launch { viewModel.loginTipGetter.collect { handleAuthResult(it) } }
            launch {
                // Loading and Idle both close the activity, with success and failure respectively,
                // while Done only calls showDialog.
                viewModel.eventFlow.collect { event ->
                    when (event) {
                        is LoginEvent.Loading -> {
                            finishLoginWith(true)
                        }

                        is LoginEvent.Done -> {
                            showDialog()
                        }

                        is LoginEvent.Idle -> {
                            finishLoginWith(false)
                        }
                    }
                }
            }
            launch {
                // dismissDialog runs first on every emission. A success with pwdIsSet 0 opens
                // verify-code with from 0, and a success with any other pwdIsSet does nothing. A
                // failure toasts the message or the generic error, and any other state opens
                // verify-code with from 1.
                viewModel.phoneCheckStateFlow.collect { action ->
                    dismissDialog()
                    if (action.isSuccess()) {
                        if (action.pwdIsSet == 0) {
                            // The destination check stops a repeated emission from pushing a
                            // second verify-code screen. findNavController here resolves the
                            // controller that hosts this fragment, not the child one.
                            if (findNavController().currentDestination?.id != R.id.nav_verify_code) {
                                findNavController().navigate(
                                    R.id.toVerifyCode, bundleOf("from" to 0)
                                )
                            }
                        }
                    } else if (action.isFailure()) {
                        showFragmentToast(action.message ?: getStringRes(R.string.error))
                    } else {
                        if (findNavController().currentDestination?.id != R.id.nav_verify_code) {
                            findNavController().navigate(
                                R.id.toVerifyCode, bundleOf("from" to 1)
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The dialog already exists by onStart, so its touch-outside behaviour and status bar can
        // be set here.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.let {
            StatusBarUtils.setLightStatusBar(it, true)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Verify is dispatched every time the view is torn down, including when the activity
        // finishes after a login.
        dismissDialog()
        viewModel.dispatch(LoginIntent.Verify.INSTANCE)
    }

    /**
     * 统一处理登录结果
     * @param result 登录结果
     */
    private fun handleAuthResult(result: LoginResult2) {
        // from 1 and 2 add a toast before finishing, while other from values finish silently. On
        // failure the fragment stays open and shows the error text or the generic fallback.
        dismissDialog()
        if (result.isSuccess()) {
            when (result.from) {
                1 -> showFragmentToastRes(R.string.register_success)
                2 -> showFragmentToastRes(R.string.reset_password_success)
            }
            finishLoginWith(true)
        } else {
            showFragmentToast(result.error ?: getStringRes(R.string.error))
        }
    }

    private fun finishLoginWith(success: Boolean) {
        // The outcome is dispatched before finishing, so the ViewModel records it even when no
        // activity is attached and only the dispatch runs.
        viewModel.dispatch(LoginIntent.MarkLoginComplete(success))
        activity?.finish()
    }

}
