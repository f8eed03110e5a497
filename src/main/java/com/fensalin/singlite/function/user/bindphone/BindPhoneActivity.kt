/*
 * Shows the user's current phone number and drives a rebind through VerificationCodeActivity.
 * Tapping the title starts verification of the current number with scene 4, a scene-4 result
 * starts a second verification with scene 5, and any other result calls bindPhone. The result
 * launcher is registered on ON_CREATE and unregistered on ON_DESTROY by an observer added at
 * construction, so it is shared by the click handler and its own callback. observeFlows fills the
 * subtitle from userInfo and closes the screen once uiState reports success.
 */
package com.fensalin.singlite.function.user.bindphone

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import analytics.ToolbarHelper
import app.databinding.IconTextItemBinding
import app.ext.getStringRes
import com.fensalin.joyparty.R
import com.fensalin.singlite.function.user.sms.VerificationCodeActivity
import androidx.activity.result.contract.ActivityResultContracts
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class BindPhoneActivity : Hilt_BindPhoneActivity(), View.OnClickListener {
    private val viewModel by viewModels<BindPhoneViewModel>()
    private lateinit var binding: IconTextItemBinding
    private lateinit var launcher: ActivityResultLauncher<Intent>

    init {
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_CREATE -> {
                        launcher =
                            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                                val intent = it.data
                                if (intent != null) {
                                    // Scene defaults to 5 when absent, and the result is dropped
                                    // when token, mobile or zoneCode is missing, as it is when no
                                    // extras come back at all.
                                    val scene = intent.getIntExtra("scene", 5)
                                    val token = intent.getStringExtra("token") ?: return@registerForActivityResult
                                    val mobile = intent.getStringExtra("mobile") ?: return@registerForActivityResult
                                    val zone = intent.getStringExtra("zoneCode") ?: return@registerForActivityResult
                                    // Scene 4 is what onClick sends. Its result starts a second
                                    // verification with the returned zone, an empty number and
                                    // scene 5, and that result then takes the else branch.
                                    if (scene == 4) {
                                        val intent = VerificationCodeActivity.Companion.createIntent(this@BindPhoneActivity, zone, "", 5)
                                        launcher.launch(intent)
                                    } else {
                                        showWaitingDialog()
                                        // The number is joined as zone-mobile, so zone "1" and
                                        // mobile "5551234" give "1-5551234", the form onClick
                                        // later splits.
                                        viewModel.bindPhone(token, "$zone-$mobile")
                                    }
                                }
                            }
                    }
                    Lifecycle.Event.ON_DESTROY -> {
                        launcher.unregister()
                    }
                    else -> {}
                }
            }
        })
    }

    /**
     * Each collector gets its own child coroutine, because collecting suspends and a single
     * coroutine would never reach the second flow.
     */
    private fun observeFlows() {
        lifecycleScope.launch {
            launch {
                viewModel.userInfo.collect { userInfo ->
                    userInfo ?: return@collect
                    // A null userInfo or mobile leaves the subtitle as it was.
                    userInfo.mobile?.let {
                        binding.subtitleText.text = String.format(getStringRes(R.string.current_phone_num), it)
                    }
                }
            }
            launch {
                viewModel.uiState.collect {
                    // Every emission closes the waiting dialog, failures included. Only resCode
                    // 200 finishes the activity.
                    dismissLoadingDialog()
                    if (it.resCode == 200) {
                        finish()
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.ac_bind_phone)
        ToolbarHelper.setBackButton(toolbar, this, getStringRes(R.string.bind_phone), clickListener)
        binding.setClickListener(this)
        observeFlows()
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.titleText -> {
                try {
                    val mobile = viewModel.userInfo.value?.mobile ?: return
                    // The stored number has the form "zone-number"
                    val split = mobile.split("-")
                    val zoneCode = split.get(0)
                    val mobileNum = split.get(1)
                    val intent = VerificationCodeActivity.Companion.createIntent(this@BindPhoneActivity, zoneCode, mobileNum, 4)
                    launcher.launch(intent)
                    BindPhoneNavigator().openBindPhone(3)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
