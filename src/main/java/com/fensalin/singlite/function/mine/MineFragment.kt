/*
 * Shows a profile page inside a collapsing app bar. It combines several Compose views (top bar,
 * cover, header, tab row) with a ViewPager of child pages. Each Compose view reads
 * MineViewModel.uiState, and user actions go back into the view model through its setters and
 * refresh calls. Coroutines started from top-level helpers that take the fragment keep the pager
 * and tabs in step and handle one-shot events. onCreateView must inflate the binding before
 * loadData wires the views, and the activity-result launcher lives from ON_CREATE to ON_DESTROY.
 */
package com.fensalin.singlite.function.mine

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.fensalin.joyparty.R
import com.fensalin.singlite.deprecate.helper.AppBarLayoutNoFlingBehavior
import com.fensalin.singlite.function.launch.viewmodel.MainViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.MineFragmentBinding
import kotlinx.coroutines.launch
import g0.ComposerShim
import app.mine.ui2.MineCover
import mineui.MineHeader
import app.mine.ui2.MineTab
import app.mine.ui2.TipViewKt.TipView
import app.diagnostics.ReportUtil
import app.ui.compose.ComposeFlags
import app.util.ScreenUtil
import app.util.StatusBarUtils

@AndroidEntryPoint
class MineFragment : Hilt_MineFragment() {

    /**
     * These accessors let helper functions and action classes that receive the fragment reach its
     * private view models, binding and cached behavior.
     */
    companion object {
        internal fun getViewModel(fragment: MineFragment): MineViewModel = fragment.mineViewModel

        internal fun mainViewModel(fragment: MineFragment): MainViewModel = fragment.mainViewModel

        internal fun binding(fragment: MineFragment): MineFragmentBinding = fragment.binding

        /**
         * Stays null until the first touch intercept finds the behavior, and is reset whenever a
         * new view is inflated.
         */
        internal fun appBarBehavior(fragment: MineFragment): AppBarLayoutNoFlingBehavior? = fragment.appBarBehavior

        /** Marks the tab at index as the selected one in the tab row. */
        internal fun applyTabIndex(fragment: MineFragment, index: Int) {
            SelectionToggler(fragment.mineViewModel)(index)
        }

        /**
         * Builds the page for the principal user, marked by "Principal" and carrying no uid.
         * Fragments need to come from one of these factories, because loadData's onResume reads
         * arguments with !! and would throw on a null bundle.
         */
        fun newInstance(
            showBack: Boolean = false,
            enterFrom: Int = 3
        ): MineFragment {
            val fragment = MineFragment()
            val bundle = bundleOf(
                "checkTag" to true,
                "Principal" to true,
                "ShowBack" to showBack,
                "EnterFrom" to enterFrom
            )
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Builds the page for another user: "uid" takes the place of "Principal", and every
         * argument must be supplied by the caller.
         */
        fun newInstance(uid: Int, showBack: Boolean, enterFrom: Int): MineFragment {
            val fragment = MineFragment()
            val bundle = bundleOf(
                "checkTag" to true,
                "uid" to uid,
                "ShowBack" to showBack,
                "EnterFrom" to enterFrom
            )
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Assigned in onCreateView, so any access before the view exists throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: MineFragmentBinding

    /**
     * Holds the tip currently attached to mineContent, so toggleTipView can remove it before
     * showing another; at most one tip is attached at a time.
     */
    private var tipView: View? = null
    private var appBarBehavior: AppBarLayoutNoFlingBehavior? = null

    internal lateinit var launcher: ActivityResultLauncher<Intent>

    /**
     * This one is scoped to the hosting activity, so it is shared with the activity's other
     * fragments, while mineViewModel below belongs to this fragment only.
     */
    private val mainViewModel by viewModels<MainViewModel>(ownerProducer = { requireActivity() })
    internal val mineViewModel by viewModels<MineViewModel>()

    /**
     * Compared with the absolute AppBarLayout offset, which is in pixels, so this is a raw pixel
     * value rather than a dp value.
     */
    private val appBarOffsetThreshold = 234

    /**
     * registerForActivityResult must be called before the fragment reaches STARTED, so
     * registration happens in the ON_CREATE event of an observer added at construction, and
     * ON_DESTROY releases the launcher.
     */
    init {
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_CREATE -> {
                    launcher = registerForActivityResult(
                        ActivityResultContracts.StartActivityForResult(),
                        LoginResultCallback(this@MineFragment)
                    )
                }
                Lifecycle.Event.ON_DESTROY -> {
                    launcher.unregister()
                }
                else -> {}
            }
        })
    }

    /**
     * Both collectors run in the view lifecycle scope, so they are cancelled when the view is
     * destroyed; separate child launches keep one suspended collector from blocking the other.
     */
    private fun collect() {
        viewLifecycleOwner.lifecycleScope.launch {
            launch { pageSyncCoroutine(this@MineFragment) }
            launch { tabSelectionCoroutine(this@MineFragment) }
        }
    }

    /**
     * Same pattern for one-shot events: each collector gets its own coroutine under the view
     * lifecycle scope.
     */
    private fun collectOneShotEvent() {
        viewLifecycleOwner.lifecycleScope.launch {
            launch { appBarResetCoroutine(this@MineFragment) }
            launch { eventMessageCoroutine(this@MineFragment) }
            launch { residentPopCoroutine(this@MineFragment) }
        }
    }

    private fun setupViews(binding: MineFragmentBinding) {
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { layout, offset ->
            onAppBarOffsetChanged(layout, offset)
        })
        // On the first intercept, the behavior is looked up from the app bar's layout params and
        // cached; then any running fling is stopped. If the behavior is some other type, the cache
        // stays null and the lookup repeats on each intercept.
        binding.interceptLayout.setOnIntercept {
            if (appBarBehavior == null) {
                val layoutParams = binding.appBarLayout.layoutParams
                (layoutParams as CoordinatorLayout.LayoutParams?)?.let {
                    if (it.behavior is AppBarLayoutNoFlingBehavior) {
                        appBarBehavior = it.behavior as? AppBarLayoutNoFlingBehavior
                    }
                }
            }
            appBarBehavior?.stopFling()
        }
        // Each composition is disposed when its view detaches from the window or is released from
        // a pooling container.
        val strategy = ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool
        binding.compose5.run {
            setViewCompositionStrategy(strategy)
            setContent {
                val collectAsState = mineViewModel.uiState.collectAsState()
                // Descendants of the top bar read isMe through this composition local instead of
                // receiving it as a parameter.
                CompositionLocalProvider(
                    ComposeFlags.getLocalIsSelf() provides (collectAsState.value.isMe)
                ) {
                    MineTopBarContent(this@MineFragment, collectAsState, this, binding).Content()
                }
            }
            // Global layout fires on every layout pass, so minimumHeight is written only when the
            // top bar's height changes. For example, if the top bar measures 168px, tabContainer
            // gets a minimum of 168, and later passes at 168 do nothing.
            var height = 0
            val listener = ViewTreeObserver.OnGlobalLayoutListener {
                val h = binding.compose5.height
                if (height != h) {
                    height = h
                    binding.tabContainer.minimumHeight = height
                }
            }
            viewTreeObserver.addOnGlobalLayoutListener(listener)
        }
        binding.compose1.run {
            setViewCompositionStrategy(strategy)
            setContent {
                val collectAsState = mineViewModel.uiState.collectAsState()
                MineCover(
                    modifier = Modifier.fillMaxWidth().clickable(onClick = CoverClickAction(this@MineFragment, this)),
                    covers = collectAsState.value.coverList,
                    onIndexChanged = mineViewModel::setCoverIndex
                )
            }
        }
        binding.compose4.run {
            setViewCompositionStrategy(strategy)
            setContent {
                val collectAsState = mineViewModel.uiState.collectAsState()
                // The first callback reports the header's collapse state with applyUi = false, and
                // the next three all refresh the profile. The remembered lambda reads isCollapsed
                // from the state at call time, so the header always sees the current value instead
                // of a captured snapshot.
                MineHeader(collectAsState.value,
                    {
                        mineViewModel.setCollapsed(it, applyUi = false)
                    },
                    {
                      mineViewModel.refreshProfile()
                    },
                    {
                        mineViewModel.refreshProfile()
                    },
                    {
                        mineViewModel.refreshProfile()
                    },
                    remember(collectAsState) {
                        { collectAsState.value.isCollapsed }
                    },
                    EntryClickAction(this@MineFragment, collectAsState),
                    ShortcutClickAction(this@MineFragment),
                    HeadImageClickAction(this@MineFragment, collectAsState),
                    CopyUidAction(this@MineFragment)
                )
            }
        }
        binding.compose3.run {
            setViewCompositionStrategy(strategy)
            setContent {
                // Tab clicks and the pager's onPageSelected both write through setTabIndex, so the
                // view model holds the single selected index whichever control the user touched.
                val tabs = mineViewModel.tabs
                MineTab.tabs(tabs, { mineViewModel.setTabIndex(it); Unit }, ComposerShim.of(currentComposer), 0, 0)
            }
        }
        binding.viewPager.run {
            // Keeps two pages on each side of the current one alive, so switching to a nearby tab
            // does not recreate its child fragment.
            offscreenPageLimit = 2
            adapter = MineFragmentPagerAdapter(childFragmentManager)
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    mineViewModel.setTabIndex(position)
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })
        }
    }

    /**
     * The offset is 0 when the bar is fully expanded and grows more negative as it scrolls up. At
     * -100 the absolute value 100 is below 234, so collapsed is true: the top bar turns
     * transparent and light status-bar mode is switched off. At -300, collapsed is false, so the
     * bar turns opaque and light mode is switched on. When the state already matches, the method
     * returns early, avoiding a status bar and view model update on every scroll frame.
     */
    private fun onAppBarOffsetChanged(layout: AppBarLayout, offset: Int) {
        val absOffset = Math.abs(offset)
        val collapsed = absOffset < appBarOffsetThreshold
        if (mineViewModel.uiState.value.topBarTransparent == collapsed) {
            return
        }
        StatusBarUtils.setLightStatusBar(requireActivity(), !collapsed)
        mineViewModel.setTopBarTransparent(collapsed)
    }

    /**
     * Type 0 only clears the tip, 1 shows the password tip, and 2 shows the mobile-binding tip.
     * Both buttons of each tip dismiss it by calling back with 0.
     */
    private fun toggleTipView(type: Int) {
        tipView?.let {
            binding.mineContent.removeView(it)
        }
        tipView = null
        // 0-关闭 1-设置密码 2-手机认证
        when(type) {
            0 -> return
            1 -> {
                tipView = ComposeView(requireContext()).apply {
                    setContent {
                        TipView(
                            stringResource(id = R.string.set_psw_tip),
                            stringResource(id = R.string.go_to_settings),
                            {
                                toggleTipView(0)
                                Unit
                            },
                            {
                                toggleTipView(0)
                                Unit
                            },
                            ComposerShim.of(currentComposer), 0, 0
                        )
                    }
                }.also {
                    // Only the password tip records a display event; the mobile-binding tip is
                    // shown without tracking.
                    ReportUtil.trackName("setPassword_guide_display")
                }
            }
            2 -> {
                tipView = ComposeView(requireContext()).apply {
                    setContent {
                        TipView(
                            stringResource(id = R.string.bind_mobile),
                            stringResource(id = R.string.to_bind_mobile),
                            {
                                toggleTipView(0)
                                Unit
                            },
                            {
                                toggleTipView(0)
                                Unit
                            },
                            ComposerShim.of(currentComposer), 0, 0
                        )
                    }
                }
            }
        }
        // The tip is pinned to the
        // bottom of mineContent with side and bottom margins.
        binding.mineContent.addView(tipView, ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            marginStart = ScreenUtil.dipToPx(10)
            marginEnd = ScreenUtil.dipToPx(10)
            bottomMargin = ScreenUtil.dipToPx(15)
        })
    }

    /**
     * Views are wired first, then the collectors start, then data is fetched. Because the observer
     * below also fetches in onResume, data loads here and again on every resume, including the
     * first.
     */
    override fun loadData() {
        setupViews(binding)
        collect()
        collectOneShotEvent()

        mineViewModel.fetchData()
        lifecycle.addObserver(
            object : DefaultLifecycleObserver {
                override fun onResume(owner: LifecycleOwner) {
                    mineViewModel.fetchData()
                    // The event name depends on whether the page belongs to the current user. The
                    // source is the EnterFrom argument, which is 3 when the first factory's
                    // default is used.
                    ReportUtil.track2(
                        if (mineViewModel.isMe)
                            "minepage_display"
                        else
                            "custompage_displsy",
                        mapOf("source" to this@MineFragment.arguments!!.getInt("EnterFrom"))
                    )
                }
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A new view brings a new AppBarLayout, so the behavior cached from the old layout is
        // dropped and looked up again on the next intercept.
        appBarBehavior = null
        binding = MineFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }
}
