/*
 * Hosts the four-tab main screen: a ViewPager2 that ignores swipes and is bound to the bottom
 * navigation view, plus a floating login button. onCreate builds the pager, starts the view-model
 * collectors, then applies the launch intent's tab position and any pending forward URI held in
 * App.lastMessage. Shared state lives in MainViewModel and in App statics (isNotRestricted,
 * lastMessage, savedState), and the collectors react to it by running launch tasks, guides, red
 * dots and reporting. The binding and adapter must exist before handleIntent checks the item count
 * and before any collector touches the views.
 */
package com.fensalin.singlite.function.launch.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.fensalin.joyparty.R
import com.fensalin.singlite.App
import com.fensalin.singlite.function.home.fragment.HomeFragment
import com.fensalin.singlite.function.im.ui.ChatSessionFragment
import com.fensalin.singlite.function.launch.viewmodel.LaunchTaskViewModel
import com.fensalin.singlite.function.launch.viewmodel.MainViewModel
import com.fensalin.singlite.function.mine.MineFragment
import com.fensalin.singlite.function.party.widgt.MiniPartyView
import com.fensalin.singlite.function.region.ui.RegionActivity
import com.fensalin.singlite.function.squre.SquareFragment
import app.common.runAfterLogin
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.HomeNavigationBinding
import app.diagnostics.AdjustReportUtil
import app.diagnostics.FAUtil
import app.diagnostics.ReportUtil
import app.ext.getStringRes
import app.ext.showToast
import game.GameManager
import launch.guide.LaunchGuideManager
import im4.Im4Manager
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import app.launch.names.LaunchMode
import app.navigation.AppUriHelper
import app.navigation.MusicSourceType
import org.json.JSONObject
import resume.ResumeNotifier
import app.util.LogUtil
import app.util.StatusBarUtils

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    private val mainViewModel: MainViewModel by viewModels()
    private val launchTaskViewModel: LaunchTaskViewModel by viewModels()
    private lateinit var binding: HomeNavigationBinding

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Clears the window's own background once attached, leaving only the layout's background
        // to draw.
        window?.setBackgroundDrawable(null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.ac_main)
        setupViewPager(binding)
        collectFlows()
        handleIntent(intent)
        // Double-press to exit, with lastSyncTime holding the time of the last warning press. With
        // lastSyncTime 0, a press at 10000 ms shows the toast and stores 10000. A press at 11500
        // (gap 1500) finishes the activity. A press at 12500 instead (gap 2500) shows the toast
        // again and resets the time.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (System.currentTimeMillis() - mainViewModel.lastSyncTime > 2000) {
                    showToast(this@MainActivity, getStringRes(R.string.click_again_quit_app))
                    mainViewModel.lastSyncTime = System.currentTimeMillis()
                } else {
                    finish()
                }
            }
        })
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                // Registered as a lifecycle observer, so this runs on every resume of this
                // activity, not only the first.
                ResumeNotifier.onResumed(0)
            }
        })
        trackAppStart()
        handleNotifyExtra()
        GameManager.stopGame()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Reused activities get tab switches and forward URIs here. handleNotifyExtra is not rerun
        // and only ever reads the intent the activity was created with.
        handleIntent(intent)
    }

    private fun onLoginClick() {
        ReportUtil.trackName("homepage_login_click")
        // The block is empty, so the click only triggers runAfterLogin's login gating.
        runAfterLogin {  }
    }

    /**
     * 记录打开app
     */
    private fun trackAppStart() {
        AdjustReportUtil.fetchGoogleAdId(this)
        FAUtil.logEvent("open_app")
        AdjustReportUtil.reportEvent("startApp", getStringRes(R.string.app_start))
    }

    private fun updateLoginButtonVisibility() {
        // Shown only while App.isNotRestricted is false, no login check is pending and tab 1 is
        // not selected. It is re-evaluated on login-state and online-time emissions and on every
        // page change.
        binding.actionButton.visibility =
            if (!App.isNotRestricted && !mainViewModel.loginCheckPending &&
                binding.pager.currentItem != 1
            ) View.VISIBLE else View.GONE
    }

    private fun collectFlows() {
        // All collectors are children of one lifecycleScope coroutine, so they run concurrently
        // and stop together when the activity is destroyed. Those using collectLatest drop
        // unfinished handling of an older value when a new one arrives.
        lifecycleScope.launch {
            launch {
                mainViewModel.mainDataFlow.collect {
                    LaunchGuideManager.getInstance().setSuspended(false)
                }
            }
            launch {
                mainViewModel.tabScrollState.collect { state ->
                    if (state == LaunchMode.ToTop) {
                        binding.navigationView.showScrollLimitHint(true)
                    } else if (state == LaunchMode.Recover) {
                        binding.navigationView.showScrollLimitHint(false)
                    }
                }
            }
            launch {
                mainViewModel.loginStateFlow.collectLatest { isLoggedIn ->
                    if (!isLoggedIn) {
                        // A logged-out value clears the pending flag so the login button can show
                        // again.
                        mainViewModel.loginCheckPending = false
                    }
                    updateLoginButtonVisibility()
                }
            }
            launch {
                mainViewModel.recharge1stAwardFlow.collect { award ->
                    LaunchGuideManager.getInstance().showFirstRechargeAward(supportFragmentManager, award)
                }
            }
            launch {
                // Each emission rereads App.isNotRestricted. When it is true, a held forward URI
                // is dispatched and launch tasks, online reporting and guides start. Otherwise
                // online reporting is cancelled, navigation returns to tab 0 and guides are
                // released. fetchConfig runs in both cases.
                mainViewModel.onlineTimeFlow.collectLatest {
                    updateLoginButtonVisibility()
                    if (App.isNotRestricted) {
                        handleForwardUri()
                        launchTaskViewModel.doTaskInLaunch()
                        launchTaskViewModel.reportDeviceInfo()
                        mainViewModel.doOnlineTimesReport()
                        LaunchGuideManager.getInstance().showResidentCardGuide(supportFragmentManager)
                        AdjustReportUtil.trackEventByYesterdayRegisterAccount(getStringRes(R.string.sec_open_app))
                        FAUtil.logEventByYesterdayRegisterAccount("next_open_app")
                    } else {
                        mainViewModel.cancelDoOnlineTimes()
                        binding.navigationView.setCurrentPosition(0)
                        LaunchGuideManager.getInstance().releaseAll()
                        AdjustReportUtil.reportLogin(0)
                    }
                    ReportUtil.fetchConfig()
                }
            }
            launch {
                mainViewModel.countState.collectLatest { code ->
                    if (code != -1) {
                        RegionActivity.start(behavior = code)
                        mainViewModel.refreshLoginState()
                    }
                }
            }
            launch {
                mainViewModel.settingsFlow.collectLatest { enable ->
                    if (enable) {
                        MiniPartyView.getInstance().checkOverlayPermission(true)
                    } else {
                        MiniPartyView.getInstance().hideWindowView()
                    }
                }
            }
            launch {
                // combine emits only after all four red-point flows have emitted once, then on any
                // later change. Tabs are chosen by each detail's type, not its list position. For
                // example, type -102 with unread 3 sets the dot on tab 2, and unread 0 clears it.
                combine(
                    mainViewModel.getRedPointDetailFlow(-100),
                    mainViewModel.getRedPointDetailFlow(-101),
                    mainViewModel.getRedPointDetailFlow(-102),
                    mainViewModel.getRedPointDetailFlow(-103)
                ) { home, discovery, message, mine ->
                    listOf(home, discovery, message, mine)
                }.collectLatest { redPointDetails ->
                    redPointDetails.forEach { detail ->
                        when (detail.type) {
                            -100 -> binding.navigationView.setUnreadAt(0, detail.unread > 0)
                            -101 -> binding.navigationView.setUnreadAt(1, detail.unread > 0)
                            -102 -> binding.navigationView.setUnreadAt(2, detail.unread > 0)
                            -103 -> binding.navigationView.setUnreadAt(3, detail.unread > 0)
                        }
                    }
                }
            }
            launch {
                mainViewModel.redPointCountFlow.collect {
                    // The emitted value is ignored; every emission marks red point 103 read.
                    mainViewModel.markRedPointRead(103)
                }
            }
            launch {
                mainViewModel.taskInfoFlow.collect { info ->
                    LaunchGuideManager.getInstance().showToBeFishmanGuide(supportFragmentManager, info)
                }
            }

        }

        launchTaskViewModel.signDialogLiveData.observe(this) {
            // Resetting the value to false after showing the guide keeps a later re-observation of
            // the same true value from showing it again.
            if (it) {
                LaunchGuideManager.getInstance().showSignInH5Guide(supportFragmentManager)
                launchTaskViewModel.signDialogLiveData.value = false
            }
        }
    }

    private fun handleIntent(intent: Intent?) {
        intent?.apply {
            // Only intents carrying a "position" extra switch tabs. For example, position 3 with 4
            // items selects the last tab without animation, and position 4 is ignored by the
            // bounds check. The JSON and tab name are stored in the view model, with a missing tab
            // name stored as "".
            val needHandle = extras?.containsKey("position") == true
            if (needHandle) {
                val index = getIntExtra("position", 0)
                val tabName = getStringExtra("tabName")
                mainViewModel.setPendingJson(getStringExtra("secOrderJson"))
                mainViewModel.setTabName(tabName ?: "")
                if ((binding.pager.adapter?.itemCount ?: 0) > index) {
                    binding.pager.setCurrentItem(index, false)
                }
            }
        }
        // Runs for every intent, including ones without a position.
        handleForwardUri()
    }

    private fun handleNotifyExtra() {
        // Reads appForwardUrl from the JSON in the "ext" extra. Malformed JSON or a missing key
        // throws, and the error is only logged, leaving App.lastMessage unchanged.
        val bundleMessage = intent.extras?.getString("ext").orEmpty()
        if (bundleMessage.isNotEmpty()) {
            try {
                App.lastMessage = JSONObject(bundleMessage).getString("appForwardUrl")
            } catch (ex: Exception) {
                LogUtil.error("MainPage", "handleNotify:" + ex.message)
            }
        }
    }

    private fun handleForwardUri() {
        val forwardUri = App.lastMessage
        if (!forwardUri.isNullOrEmpty()) {
            val sourceType = MusicSourceType(forwardUri)
            // An internal URI while App.isNotRestricted is false only prompts login and keeps
            // App.lastMessage, so the onlineTimeFlow collector can dispatch it later. Any other
            // URI is dispatched with App.savedState, and both values are cleared so it runs once.
            if (sourceType.isInternal() && !App.isNotRestricted) {
                runAfterLogin {  }
            } else {
                AppUriHelper.dispatchUri(sourceType, extra = App.savedState)
                App.lastMessage = null
                App.savedState = null
            }
        }
    }

    private fun setupViewPager(binding: HomeNavigationBinding) {
        // The count is fixed at 4 and positions 0–3 map to fragments; any other position throws,
        // so changing the count requires updating the when.
        binding.pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = 4
            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    0 -> HomeFragment()
                    1 -> SquareFragment.newInstance()
                    2 -> ChatSessionFragment()
                    3 -> MineFragment.newInstance(enterFrom = 1)
                    else -> throw IllegalStateException("找不到position为$position" +
                            "的Fragment，请检查itemCount")
                }
            }
        }
        // Swipes are disabled, so pages change only through the navigation view or code. A limit
        // of 4 keeps every tab's fragment alive beside the current one.
        binding.pager.isUserInputEnabled = false
        binding.pager.offscreenPageLimit = 4
        binding.navigationView.bindViewPager(binding.pager)
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Besides updating the button, this tells the IM controller whether home is selected.
            // It sets the status bar mode only for tabs 0 and 2, so other tabs keep whatever mode
            // was last set, and it reports the position to the view model.
            override fun onPageSelected(position: Int) {
                updateLoginButtonVisibility()
                Im4Manager.instance.controller.setHomeSelected(position == 0)
                if (position == 2 || position == 0) {
                    StatusBarUtils.setStatusBarMode(this@MainActivity, true)
                }
                mainViewModel.changeMainPos(position)
            }
        })
        binding.actionButton.setOnClickListener { onLoginClick() }
        // The navigation view calls this with its argument, which is passed on to refreshTabPage.
        binding.navigationView.refreshCall = {
            mainViewModel.refreshTabPage(it)
        }
        // Binds the shared mini party window to this activity so the settings collector can show
        // or hide it.
        MiniPartyView.getInstance().bindActivity(this)
    }
}
