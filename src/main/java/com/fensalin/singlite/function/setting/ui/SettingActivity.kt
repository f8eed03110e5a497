/*
 * Drives the settings screen: onCreate inflates the data-bound layout, routes every click through
 * onClick, styles the cards and starts collecting two view-model flows that redraw the phone and
 * password rows. Phone binding starts a verification screen through a result launcher; its
 * returned token, zone code and mobile go to viewModel.saveAccount while a waiting dialog shows,
 * and the next userState emission hides it. The launcher is registered by a lifecycle observer
 * before any click can use it, and onDestroy tears down the exit and loading dialogs.
 */
package com.fensalin.singlite.function.setting.ui

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import analytics.ToolbarHelper
import app.build.UrlConfig
import app.ext.getStringRes
import app.format.ConfigManager
import app.navigation.AppUriHelper
import app.navigation.MusicSourceType
import app.util.ActivityStack
import app.util.BackgroundBuilder
import app.util.LoginSession
import app.util.ResourceProvider
import app.util.ScreenUtil
import app.databinding.ProfileDetailBinding
import com.fensalin.joyparty.R
import com.fensalin.singlite.function.login.ui.dialog.SetPasswordDialog
import com.fensalin.singlite.function.region.ui.RegionActivity
import com.fensalin.singlite.function.setting.viewmodel.SettingViewModel
import com.fensalin.singlite.function.user.bindphone.BindPhoneActivity
import com.fensalin.singlite.function.user.bindphone.BindPhoneNavigator
import com.fensalin.singlite.function.user.sms.VerificationCodeActivity
import dagger.hilt.android.AndroidEntryPoint
import dialog.LoadingDialogManager
import dialog.RcDialog
import dialog.TextTipDialog
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * @Desc 设置界面
 */
@AndroidEntryPoint
class SettingActivity : Hilt_SettingActivity(), View.OnClickListener {

    private val viewModel: SettingViewModel by viewModels()
    private lateinit var binding: ProfileDetailBinding
    private var confirmDialog: TextTipDialog? = null
    /**
     * Assigned only in the ON_CREATE branch below; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var launcher: ActivityResultLauncher<Intent>

    // Registers the result launcher on create and unregisters it on destroy
    init {
        // Adding the observer in init means the ON_CREATE event is seen, so
        // registerForActivityResult runs before the activity reaches STARTED, as the result API
        // requires.
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_CREATE -> {
                    launcher =
                        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                            result.data?.let { intent ->
                                val token = intent.getStringExtra("token") ?: return@let
                                val countryCode = intent.getStringExtra("zoneCode") ?: return@let
                                val mobile = intent.getStringExtra("mobile") ?: return@let
                                showWaitingDialog()
                                // Zone code and number are joined with a dash, e.g. "44" and
                                // "7700900000" become "44-7700900000".
                                viewModel.saveAccount(token, "$countryCode-$mobile")
                            }
                        }
                }

                Lifecycle.Event.ON_DESTROY -> launcher.unregister()
                else -> {}
            }
        })
    }

    private fun collectFlows() {
        // Both collectors live in lifecycleScope, so they are cancelled on destroy but keep
        // running while the screen is in the background.
        lifecycleScope.launch {
            launch {
                viewModel.userState.collect {
                    // Every userState emission hides the loading dialog, whatever its value, which
                    // ends the wait started by saveAccount.
                    dismissLoadingDialog()
                }
            }
            launch {
                // collectLatest drops an unfinished update when a newer state arrives; the body
                // does not suspend, so each state is normally applied in full.
                viewModel.uiState.collectLatest { state ->
                    binding.fifthLayout.isVisible = state.showPswEdit
                    binding.firstDivider.isVisible = state.showPhoneRedPoint
                    // When no password is set the row reads go_to_settings and shows a right
                    // arrow; otherwise it reads already_setting and resource id 0 clears the
                    // arrow.
                    val pwdNotSetting = !state.hasPsw
                    binding.moreText.text =
                        state.hasPsw.takeIf { it }?.let { R.string.already_setting }?.getStringRes()
                            ?: R.string.go_to_settings.getStringRes()
                    binding.moreText.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0,
                        if (pwdNotSetting) R.drawable.icn_right_arrow else 0, 0
                    )
                    binding.signText.isVisible = state.isAudit
                    // A null or empty mobile shows phone_not_bound; otherwise the mobile is passed
                    // through ConfigManager() for display.
                    binding.ageText.text =
                        state.mobile.isNullOrEmpty().takeIf { it }?.let { R.string.phone_not_bound }
                            ?.getStringRes()
                            ?: state.mobile.ConfigManager()
                }
            }
        }
    }

    private fun setupViews() {
        binding.cityText.text = R.string.lang_desc.getStringRes()

        // Each card gets a white background with a 15dp value converted to pixels.
        BackgroundBuilder.create(binding.firstLayout)
            .withColor(Color.WHITE, ScreenUtil.dpToPx(15f))

        BackgroundBuilder.create(binding.secondLayout)
            .withColor(Color.WHITE, ScreenUtil.dpToPx(15f))
        BackgroundBuilder.create(binding.titleView)
            .withColor(Color.WHITE, ScreenUtil.dpToPx(15f))
    }

    // ========== 主功能 ==========

    private fun showExitDialog() {
        // The dialog is built once and reused, so its buttons are wired only on the first call.
        if (confirmDialog == null) {
            confirmDialog = TextTipDialog(this).apply {
                setGravity(Gravity.CENTER)
                setMessage(ResourceProvider.getInstance().getString(R.string.is_confirm_exit))
                setCancelButton(ResourceProvider.getInstance().getString(R.string.no), this@SettingActivity::onNoClicked)
                setOkButton(ResourceProvider.getInstance().getString(R.string.yes)) { dialog, _ ->
                    onLogoutClicked(dialog, this@SettingActivity)
                }
            }
        }
        // Skips show() while the dialog is already visible, so repeated taps do not stack it.
        if (confirmDialog?.isShowing == false) confirmDialog?.show()
    }

    private fun onNoClicked(dialog: RcDialog, which: Int) {
        dialog.cancel()
    }

    /**
     * Closes the confirm dialog first, then shows the logging-out loader; that loader is cleared
     * by LoadingDialogManager.dismissCurrent in onDestroy.
     */
    private fun onLogoutClicked(dialog: RcDialog, activity: SettingActivity) {
        dialog.cancel()
        LoadingDialogManager.showLoadingWithRes(activity, R.string.logouting)
        LoginSession.logoutAll()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.activity_setting_exit_tv -> showExitDialog()
            R.id.lySetLang -> RegionActivity.start(null, 2)
            R.id.tv_msg_notify -> {
                ActivityStack.startSafely(this, Intent(this, SettingMsgActivity::class.java))
            }

            R.id.tv_about_hsing -> {
                ActivityStack.startSafely(this, Intent(this, AboutUsActivity::class.java))
            }

            R.id.tv_anti_harassment -> {
                ActivityStack.startSafely(this, Intent(this, AntiHarassmentActivity::class.java))
            }

            R.id.tv_black_list -> {
                ActivityStack.startSafely(this, Intent(this, BlackListActivity::class.java))
            }

            R.id.tvDelAccount -> {
                AppUriHelper.handleUriWithDefaults(MusicSourceType(UrlConfig.WEB_DELETE_ACCOUNT))
            }

            // With no bound mobile, a verification screen is launched for a result handled in the
            // init observer, and openBindPhone(2) is called as well; with a mobile,
            // BindPhoneActivity opens with no result expected.
            R.id.lyBindPhone -> {
                val mobile = viewModel.uiState.value.mobile
                if (mobile.isNullOrEmpty()) {
                    launcher.launch(
                        VerificationCodeActivity.Companion.createIntent(this, null, null, 5)
                    )
                    BindPhoneNavigator().openBindPhone(2)
                } else {
                    startActivity(Intent(this, BindPhoneActivity::class.java))
                }
            }

            R.id.lySetPsw -> {
                // The row reacts only while no password is set; once hasPsw is true, the click
                // does nothing.
                if (!viewModel.uiState.value.hasPsw) {
                    viewModel.markClickPhoneRedPoint()
                    SetPasswordDialog().show(supportFragmentManager, "SetPasswordDialog")
                }
            }


        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before the click listener, setupViews and collectFlows, since
        // each of them touches binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting)
        binding.setClickListener(this)
        ToolbarHelper.setBackButton(
            toolbar,
            this@SettingActivity,
            ResourceProvider.getInstance().getString(R.string.setting),
            clickListener
        )
        setupViews()
        collectFlows()
    }

    override fun onDestroy() {
        // Dismissing before super.onDestroy keeps the dialog from outliving the activity window,
        // and nulling it stops a later showExitDialog from reusing it.
        confirmDialog?.apply {
            dismiss()
            confirmDialog = null
        }
        LoadingDialogManager.dismissCurrent()
        super.onDestroy()
    }
}
