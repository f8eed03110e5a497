package com.fensalin.singlite.function.home.fragment

import account.UserManager
import app.home.list.ConfigEntranceAdapter
import app.diagnostics.ReportUtil
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewpager.widget.ViewPager
import evlavia.EvlaViaManager
import com.google.android.material.tabs.TabLayout
import com.fensalin.joyparty.R
import com.fensalin.singlite.App
import com.fensalin.singlite.deprecate.bean.user.UserInfo2
import com.fensalin.singlite.deprecate.helper.AppBarLayoutNoFlingBehavior
import com.fensalin.singlite.function.home.HomeViewModel
import com.fensalin.singlite.function.launch.viewmodel.MainViewModel
import com.fensalin.singlite.function.mine.MineActivity
import app.util.PreferenceStore
import common.ViewShape
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.FrHomeBinding
import kotlin.math.abs
import kotlinx.coroutines.launch
import app.common.runAfterLogin
import app.common.runIfLogin
import home.HomeTab
import app.navigation.NavUiHelper
import app.home.HomeReporter
import login.LoginScene
import ui.ShimmerFactory
import ui.withAlpha
import app.ext.colorOf
import app.ext.dpToPx
import app.ext.dpToPxFloat
import app.util.ResourceProvider

@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment(), View.OnClickListener {

    private lateinit var binding: FrHomeBinding

    private var showUserLevelGuide = false

    private var appBarBehavior: AppBarLayoutNoFlingBehavior? = null
    private var selectedTab: Int = 0
    private var isAppBarExpanded = true

    /**
     * Scoped to the activity and shared with it. homeViewModel is scoped to this fragment only.
     */
    private val mainViewModel: MainViewModel by viewModels({ requireActivity() })
    private val homeViewModel: HomeViewModel by viewModels()

    private val roomAdapter = ConfigEntranceAdapter()
    private val tabs = mutableListOf<HomeTab>()
    /**
     * Starts true so that the NotLoading state the adapter reports before any load has begun is
     * ignored. It is cleared on the first Loading state.
     */
    private var isLoadPending = true

    override fun onClick(v: View) {
        when (v.id) {
            binding.ivSearch.id -> {     //全局搜索
                ReportUtil.trackName("search_enter_click")
                NavUiHelper.openGlobalSearch()
            }

            binding.avatar.id, binding.userNick.id -> {
                LoginScene.call(1)
                runAfterLogin {
                    LoginScene.call(7)
                    startActivity(MineActivity.newIntent(requireContext(), 2))
                }
            }

            binding.llBossTip.id -> {
                // 官方Boss提示文案点击
                EvlaViaManager.getInstance().openBossWebView(requireContext())
            }

            binding.bossIconView.id -> {
                // 官方Boss
                val state: Int = if (EvlaViaManager.getInstance().getBossViewState().getActiveState().value as Boolean) 1 else 2
                ReportUtil.track2("evlavia_resourcebit_click", mapOf("state" to state))
                EvlaViaManager.getInstance().onAttackBoss()
            }

            binding.tvRecentPlays.id -> {
                // 最近玩过
                HomeReporter.reportRecentPlaysDisplay()
                // The display is reported before the login check, so it is counted even when the
                // dialog does not open.
                runIfLogin {
                    RecentPlaysManager.instance.openFloatableDialog(requireContext())
                }
            }

            binding.llFilter.id -> {    // 筛选
                // Captured when the dialog opens, so the filter goes to that tab even if the user
                // swipes to another page before confirming.
                val currentPosition = selectedTab
                HomeRoomFilterDialog.show(childFragmentManager, currentPosition) { filters: String ->
                    // 设置筛选过滤等待数据加载
                    homeViewModel.setFilter(currentPosition, filters)
                    // An empty filter string means no filter is set.
                    val hasGameFilter = filters.isNotEmpty()

                    // Kept on the tab so onPageSelected can restore the filter UI. This assumes
                    // tab indices match pager positions.
                    tabs[currentPosition].filters = filters

                    // 更新筛选UI状态
                    updateFilterState(hasGameFilter)
                }
            }

            binding.entryView.id -> {
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Embeds the fragment's view in its container instead of showing it in a dialog window.
        showsDialog = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FrHomeBinding.inflate(inflater, container, false)

        binding.clickListener = this
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Released in onDestroy rather than onDestroyView because roomAdapter lives as long as the
        // fragment, not its view.
        binding.configGame.release()
        roomAdapter.release()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the header refetches the user each time the page is shown.
        refreshUserInfo()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Defaults to true when the key has never been stored.
        showUserLevelGuide = PreferenceStore.getInstance().getBoolean("key_user_level_guide", true)


        ReportUtil.trackName("homepage_display")

        initViews()
        initRoomList()
        initRefresh()
        // Must run before initTabs. setupWithViewPager builds the tabs from this adapter, and
        // initTabs then looks them up by index.
        initViewPager()
        initTabs()
        collect()

        // Runs after collect() so the collectors are already subscribed when data arrives.
        loadData()
    }

    private fun loadData() {
        homeViewModel.loadData()
    }

    private fun refreshTopConfig() {
        // Refreshing the adapter goes through Loading and then NotLoading again, so recent plays
        // reload as well.
        homeViewModel.refreshConfig()
        roomAdapter.refresh()
    }

    /**
     * 初始化下拉刷新与appBar逻辑
     */
    private fun initRefresh() {
        // appBar展开状态
        binding.appBar.addOnOffsetChangedListener { _, verticalOffset ->
            val expand = verticalOffset == 0   // 展开 verticalOffset: 0   收起 verticalOffset: 负数
            // Offsets are 0 or negative, so the shared value is the collapsed distance, for
            // example -120 becomes 120.
            mainViewModel.setAppBarOffset(abs(verticalOffset))
            // Pull-to-refresh is enabled only while the app bar is fully expanded (offset 0). It
            // is toggled only when that state changes, not on every offset.
            if (expand != isAppBarExpanded) {
                isAppBarExpanded = expand
                binding.refreshLayout.setRefreshEnabled(isAppBarExpanded)
            }
        }

        // 刷新
        binding.refreshLayout.setOnRefreshListener {
            // 刷新tabs
            homeViewModel.refreshTabs()

            // 刷新所有房间列表
            homeViewModel.refreshRoomLists(true)

            refreshTopConfig()       // 刷新顶部配置

            refreshUserInfo()       // 刷新个人状态
        }
    }

    /**
     * Looked up once and cached. Returns null when the app bar's behavior is a different type.
     */
    private fun findAppBarBehavior(): AppBarLayoutNoFlingBehavior? {
        if (appBarBehavior == null) {
            appBarBehavior = (binding.appBar.layoutParams as CoordinatorLayout.LayoutParams).behavior as? AppBarLayoutNoFlingBehavior
        }

        return appBarBehavior
    }

    private fun initRoomList() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context).apply { orientation = LinearLayoutManager.HORIZONTAL }
        binding.recyclerView.adapter = roomAdapter

        binding.shimmerRoom.setShimmer(ShimmerFactory.create())

        (binding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false        //关闭item变化动画

        // 观察加载状态变化
        roomAdapter.addLoadStateListener { state ->
            when (state.refresh) {
                is LoadState.NotLoading -> {
                    // Skips the idle NotLoading state that comes before the first real load.
                    // Recent plays load and the skeleton hides only after a load has actually run.
                    if (!isLoadPending) {
                        loadRecentPlays()

                        // 已有数据时关闭骨架图
                        if (roomAdapter.itemCount > 0) {
                            binding.shimmerRoom.hideShimmer()
                        }
                    }
                }

                is LoadState.Loading -> {
                    isLoadPending = false
                }

                else -> {
                }
            }
        }
    }

    private fun initTabs() {
        // 添加tabs
        tabs.add(HomeTab(0, ResourceProvider.getInstance().getString(R.string.popular)))
        tabs.add(HomeTab(1, ResourceProvider.getInstance().getString(R.string.entertainment_room)))
        tabs.add(HomeTab(2, ResourceProvider.getInstance().getString(R.string.anonymous_room)))
        tabs.add(HomeTab(3, ResourceProvider.getInstance().getString(R.string.game_room)))
        tabs.add(HomeTab(4, ResourceProvider.getInstance().getString(R.string.tab_me)))

        // 绑定ViewPager
        binding.tabLayout.setupWithViewPager(binding.viewPager)

        // 通过customView方式设置tabs条目
        for (index in tabs.indices) {
            // Null when the pager has fewer pages than the tabs list, and setupTabView skips it.
            // The initial style comes from selectedTab, which is the page initViewPager selected.
            val tab: TabLayout.Tab? = binding.tabLayout.getTabAt(index)
            setupTabView(tab, index == selectedTab, tabs[index].title)
        }

        // 滑动viewpager
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // Store the currently selected tab position
                selectedTab = position

                // 根据所选tab页是否有筛选条件更新筛选UI
                val tab = tabs[position]
                // Both null and empty filters count as unfiltered, matching the empty-string check
                // in the filter dialog callback.
                if (!tab.filters.isNullOrEmpty()) {
                    updateFilterState(true)
                } else {
                    updateFilterState(false)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {

            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                updateTabStyle(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                updateTabStyle(tab, false)
            }
        })
    }

    private fun setupTabView(tab: TabLayout.Tab?, isSelected: Boolean, title: CharSequence) {
        if (tab != null) {
            // 创建一个 TextView 来显示标签的文本内容
            val cardTextView = TextView(requireContext()).apply {
                text = title
            }
            // 设置标签的样式
            applyTabStyle(cardTextView, isSelected)

            tab.setCustomView(cardTextView)
        }
    }

    private fun initViewPager() {
        binding.viewPager.adapter = HomeFragmentRoomsPagerAdapter(childFragmentManager)
        // 默认选择位置
        binding.viewPager.setCurrentItem(selectedTab, false)
    }

    private fun initViews() {
        // 筛选UI
        updateFilterState(false)

        // 渐变背景
        initGradient()


        ViewShape.of(binding.tvRecentPlays).strokeShape(
            colorOf(R.color.transparent), dpToPx(12.5), dpToPxFloat(0.5),
            colorOf(R.color.font_gray_30)
        )
        ViewShape.of(binding.llBossTip).solidShape(colorOf(R.color.primary_color_8), dpToPx(20))

        binding.vWealth.bindSource(-99, true)
        binding.vUserLevel.setSource(-99)
        // 游戏入口
        binding.configGame.setClickCallback(HomeFragmentItemClickHandler)
        binding.coordinatorLayout.setOnIntercept {
            // A touch intercepted by the coordinator stops any running app bar fling.
            findAppBarBehavior()?.stopFling()
        }

        binding.shimmerView.setShimmer(ShimmerFactory.create())
    }

    /**
     * 最近玩过
     */
    private fun loadRecentPlays() {
        // Recent plays are requested only in unrestricted mode.
        if (App.isNotRestricted()) {
            // 获取最近玩过列表
            homeViewModel.loadRecentPlays()
        }
    }

    private fun updateFilterState(hasFilter: Boolean) {
        if (hasFilter) {
            ViewShape.of(binding.llFilter).strokeShape(
                colorOf(R.color.transparent), dpToPx(13), dpToPxFloat(0.5),
                colorOf(R.color.font_highlight)
            )
            binding.tvFilter.setTextColor(Color.parseColor("#6941CE"))
            binding.ivFilter.setColorFilter(Color.parseColor("#997f6ae2"))
        } else {
            ViewShape.of(binding.llFilter).strokeShape(
                colorOf(R.color.transparent), dpToPx(13), dpToPxFloat(0.5),
                colorOf(R.color.font_gray_30)
            )
            binding.tvFilter.setTextColor(colorOf(R.color.font_gray))
            binding.ivFilter.setColorFilter(colorOf(R.color.font_black_50))
        }
    }

    private fun initGradient() {

        // 创建白色渐变背景
        val gradientDrawable = GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                intArrayOf(
                        colorOf(R.color.pure_white).withAlpha(0f),
                        colorOf(R.color.pure_white).withAlpha(1f)
                )
        )
        // Goes from transparent on the left to opaque white on the right.
        binding.vGradient.setBackground(gradientDrawable)
    }

    private fun applyTabStyle(cardTextView: TextView, isSelected: Boolean) {
        if (isSelected) {
            // 设置选中状态的样式
            cardTextView.setTypeface(null, Typeface.BOLD) // 加粗字体
            // Both states use the same 16sp size, so only the weight and color change.
            cardTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f) // 设置字体大小为16sp
            cardTextView.setTextColor(Color.parseColor("#000000")) // 黑色
        } else {
            // 设置未选中状态的样式
            cardTextView.setTypeface(null, Typeface.NORMAL) // 普通字体
            cardTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f) // 设置字体大小为16sp
            cardTextView.setTextColor(Color.parseColor("#8E8593")) // 灰色
        }
    }

    private fun updateTabStyle(tab: TabLayout.Tab?, isSelected: Boolean) {
        // 找到tab
        val tabView = tab?.customView as TextView?
        if (tabView != null) {
            applyTabStyle(tabView, isSelected)
        }
    }

    /**
     * 如果存在item，切换到当前item
     */
    private fun switchToPage(position: Int) {
        // Positions at or beyond the page count are ignored, and a missing adapter counts as zero
        // pages.
        if ((binding.viewPager.adapter?.count ?: 0) > position) {
            binding.viewPager.currentItem = position
        }
    }

    /**
     * 刷新个人状态
     */
    private fun refreshUserInfo() {
        // Visibility is recomputed on every refresh, since the restricted state can change between
        // resumes.
        binding.vHomeBalance.visibility = if (App.isNotRestricted()) View.VISIBLE else View.GONE
        binding.vWealth.visibility = if (App.isNotRestricted()) View.VISIBLE else View.GONE
        binding.vUserLevel.visibility = if (App.isNotRestricted()) View.VISIBLE else View.GONE
        // Binds the cached self user at once, then binds again when the fetch returns, so the
        // header never waits on the network.
        if (App.isNotRestricted()) {
            val me = UserManager.getInstance().getSelfUser()
            bindUserInfo(this, me)
            // 每次进入主页刷新个人信息
            UserManager.getInstance().fetchMyself { user ->
                // 刷新个人信息成功
                bindUserInfo(this, user)
            }
        } else {
            // In restricted mode the header falls back to a logged-out placeholder with a zero
            // balance.
            binding.avatar.setUser(null)
            binding.userNick.text = App.getLocalizedString(R.string.login_app)

            // 余额
            binding.vHomeBalance.setBalance(0, 0)
        }
    }

    /**
     * 刷新个人信息显示
     */
    private fun bindUserInfo(fragment: HomeFragment, me: UserInfo2?) {
        // A null user leaves the current header content unchanged.
        if (me != null) {
            fragment.binding.avatar.setUser(me)
            fragment.binding.userNick.text = me.nickname

            // 用户等级
            fragment.binding.vUserLevel.setUserLevel(me.userLevel)

            // 财富
            fragment.binding.vWealth.setWealth(me.wealthLevel, me.wealthExp)

            // 余额
            fragment.binding.vHomeBalance.setBalance(me.balance, me.extraBalance)
        }
    }

    private fun collect() {
        val fragment = this@HomeFragment
        // Tied to the view lifecycle, so every collector is cancelled when the view is destroyed.
        // Each runs in its own child coroutine so one suspended collector does not block the
        // others.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            launch { homeFragmentAppBarCollectJob(fragment) }
            launch { homeFragmentAppBarOffsetJob(fragment) }
            launch { homeFragmentRefreshJob(fragment) }
            launch { homeFragmentPartyTabJob(fragment) }
            launch { homeFragmentStateCollector(fragment) }
            launch { homeFragmentScrollResetCollector(fragment) }
            launch { homeFragmentAction101Collector(fragment) }
            launch { homeFragmentAction102Collector(fragment) }
            launch { homeFragmentRoomListCollector(fragment) }
            launch { homeFragmentSubmitCollectJob(fragment) }
            launch { homeFragmentCountdownJob(fragment) }
        }
    }

    companion object
}
