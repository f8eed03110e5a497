/*
 * Drives the home screen: a header with the signed-in user's avatar, level, wealth and balance, a
 * horizontal paged entrance list, and five room tabs backed by a ViewPager under a collapsing app
 * bar. onViewCreated builds the views, the list, the refresh logic, the pager and then the tabs,
 * in that order, and only then starts the flow collectors and the first data load. Pull-to-refresh
 * is enabled only while the app bar is fully expanded. Each tab remembers its own filter string in
 * tabs, and the filter button's look follows whichever page is selected.
 */
package com.fensalin.singlite.function.home.fragment

import app.billing.UserInfoManager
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
import androidx.paging.CombinedLoadStates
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
import app.ktx.ShimmerKt.createVeilShimmer
import app.ktx.withAlpha
import app.ext.colorOf
import app.ext.dpToPx
import app.ext.dpToPxFloat
import app.util.ResourceProvider

@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment(), View.OnClickListener {

    internal lateinit var binding: FrHomeBinding

    /**
     * Read once per view from preferences, defaulting to true when the key has never been written.
     */
    internal var showUserLevelGuide = false

    /**
     * Cached by findAppBarBehavior and cleared in onDestroyView, since it belongs to the layout
     * params of the destroyed view.
     */
    internal var appBarBehavior: AppBarLayoutNoFlingBehavior? = null
    /**
     * Index into tabs and the pager; it is updated by onPageSelected and read by the filter
     * dialog, so it must stay in range of tabs.
     */
    private var selectedTab: Int = 0
    /**
     * Tracks the last expanded state, so refreshLayout is toggled only when the state actually
     * flips and not on every offset change.
     */
    private var isAppBarExpanded = true

    internal val mainViewModel: MainViewModel by viewModels({ requireActivity() })
    internal val homeViewModel: HomeViewModel by viewModels()

    internal val roomAdapter = ConfigEntranceAdapter()
    /**
     * Position in this list matches the pager page index; the filter callback and onPageSelected
     * both index it directly.
     */
    private val tabs = mutableListOf<HomeTab>()
    /**
     * Stays true until the adapter reports its first Loading, so a NotLoading state that arrives
     * before any load has started is ignored.
     */
    private var isLoadPending = true

    /**
     * Kept so the same lambda instance can be removed from the adapter in onDestroyView.
     */
    private var loadStateListener: ((CombinedLoadStates) -> Unit)? = null

    override fun onClick(v: View) {
        when (v.id) {
            binding.thirdImage.id -> {     //全局搜索
                ReportUtil.trackName("search_enter_click")
                NavUiHelper.navigator.openGlobalSearch(0)
            }

            binding.avatar.id, binding.textThree.id -> {
                LoginScene.setScene(1)
                runAfterLogin {
                    LoginScene.setScene(7)
                    startActivity(MineActivity.newIntent(requireContext(), 2))
                }
            }

            binding.firstLayout.id -> {
                // 官方Boss提示文案点击
                EvlaViaManager.getInstance().openBossWebView(requireContext())
            }

            binding.bossIconView.id -> {
                // 官方Boss
                val state: Int = if (EvlaViaManager.getInstance().bossViewState.pendingFlow.value) 1 else 2
                ReportUtil.track2("evlavia_resourcebit_click", mapOf("state" to state))
                EvlaViaManager.getInstance().onAttackBoss()
            }

            binding.textFour.id -> {
                // 最近玩过
                HomeReporter.reportRecentPlaysDisplay()
                runIfLogin {
                    NavUiHelper.navigator.showPlayListDialog(PlayListDialog.TYPE_RECENTLY, childFragmentManager)
                }
            }

            binding.secondLayout.id -> {    // 筛选
                // Captured before the dialog opens, so the callback writes the filter to the tab
                // that was selected then, even if the user swipes away meanwhile.
                val currentPosition = selectedTab
                HomeRoomFilterDialog.show(childFragmentManager, currentPosition) { filters: String ->
                    // 设置筛选过滤等待数据加载
                    homeViewModel.notifyFilterUpdate(currentPosition, filters)
                    // An empty filter string means no filter, which reverts the button to its gray
                    // style.
                    val hasGameFilter = filters.isNotEmpty()

                    tabs[currentPosition].description = filters

                    // 更新筛选UI状态
                    updateFilterState(hasGameFilter)
                }
            }

            binding.textTwo.id -> {
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Turning off showsDialog keeps the dialog machinery from wrapping this fragment's view in
        // a dialog, so it is embedded like a normal fragment.
        showsDialog = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FrHomeBinding.inflate(inflater, container, false)

        binding.setClickListener(this)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        appBarBehavior = null
        // Unregistering here stops the adapter, which outlives the view, from calling a lambda
        // that touches a destroyed binding.
        loadStateListener?.let { roomAdapter.removeLoadStateListener(it) }
        loadStateListener = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs at fragment destruction rather than view destruction, releasing the game entrance
        // and the adapter once for the fragment's lifetime.
        binding.configGame.reset()
        roomAdapter.release()
    }

    override fun onResume() {
        super.onResume()
        // Re-reads the user each time the screen returns, so changes made in other screens show
        // up.
        refreshUserInfo()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        showUserLevelGuide = PreferenceStore.getInstance().getBoolean2("key_user_level_guide", true)


        ReportUtil.trackName("homepage_display")

        initViews()
        initRoomList()
        // initViewPager must run before initTabs, because setupWithViewPager builds the tabs from
        // the pager adapter and getTabAt returns null without them.
        initRefresh()
        initViewPager()
        initTabs()
        // Collectors start only after every view is set up, since they may touch views and the
        // pager.
        collect()

        loadData()
    }

    private fun loadData() {
        homeViewModel.getHomeGameAndBanner()
    }

    internal fun refreshTopConfig() {
        homeViewModel.getHomeGameAndBanner()
        // Refreshing the paging adapter makes it go through Loading then NotLoading, which re-runs
        // loadRecentPlays in the load-state listener.
        roomAdapter.refresh()
    }

    /**
     * 初始化下拉刷新与appBar逻辑
     */
    private fun initRefresh() {
        // appBar展开状态
        binding.appBar.addOnOffsetChangedListener { _, verticalOffset ->
            val expand = verticalOffset == 0   // 展开 verticalOffset: 0   收起 verticalOffset: 负数
            // The offset is 0 when fully expanded and negative when collapsed, so a -120 offset
            // sends 120 here and counts as collapsed.
            mainViewModel.updateToTopState(abs(verticalOffset))
            if (expand != isAppBarExpanded) {
                isAppBarExpanded = expand
                // Disabling refresh while collapsed keeps a downward drag from starting a refresh
                // instead of expanding the bar.
                binding.refreshLayout.setRefreshEnabled(isAppBarExpanded)
            }
        }

        // 刷新
        binding.refreshLayout.setOnRefreshListener {
            // 刷新tabs
            homeViewModel.getHomeRoomTheme()

            // 刷新所有房间列表
            homeViewModel.notifyRefreshTime()

            refreshTopConfig()       // 刷新顶部配置

            refreshUserInfo()       // 刷新个人状态
        }
    }

    /**
     * Looked up once per view and cached. Returns null when the app bar's behavior is a different type.
     */
    private fun findAppBarBehavior(): AppBarLayoutNoFlingBehavior? {
        if (appBarBehavior == null) {
            // The cast throws if the app bar is not a direct child of a CoordinatorLayout; the
            // safe cast only covers a behavior of a different type.
            appBarBehavior = (binding.appBar.layoutParams as CoordinatorLayout.LayoutParams).behavior as? AppBarLayoutNoFlingBehavior
        }

        return appBarBehavior
    }

    private fun initRoomList() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context).apply { orientation = LinearLayoutManager.HORIZONTAL }
        binding.recyclerView.adapter = roomAdapter

        binding.firstVeil.shimmer = createVeilShimmer()

        (binding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false        //关闭item变化动画

        // 观察加载状态变化
        val listener: (CombinedLoadStates) -> Unit = { state ->
            when (state.refresh) {
                is LoadState.NotLoading -> {
                    if (!isLoadPending) {
                        // Reached on every completed refresh after the first load has started, so
                        // recent plays reload whenever the list does.
                        loadRecentPlays()

                        // 已有数据时关闭骨架图
                        if (roomAdapter.itemCount > 0) {
                            // The skeleton stays up when the refresh returns no items.
                            binding.firstVeil.unVeil()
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
        loadStateListener = listener
        roomAdapter.addLoadStateListener(listener)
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
            val tab: TabLayout.Tab? = binding.tabLayout.getTabAt(index)
            // Initial styling is based on selectedTab; afterwards the tab-selected listener keeps
            // the styles in step.
            setupTabView(tab, index == selectedTab, tabs[index].tabName)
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
                // A tab with no stored filter, whether null or empty, shows the plain button
                // style.
                if (!tab.description.isNullOrEmpty()) {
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

            // Replaces the default tab label; updateTabStyle later finds this TextView through
            // customView.
            tab.setCustomView(cardTextView)
        }
    }

    private fun initViewPager() {
        binding.viewPager.adapter = HomeRoomsPagerAdapter(childFragmentManager)
        // 默认选择位置
        binding.viewPager.setCurrentItem(selectedTab, false)
    }

    private fun initViews() {
        // 筛选UI
        updateFilterState(false)

        // 渐变背景
        initGradient()


        ViewShape.of(binding.textFour).strokeShape(
            colorOf(R.color.transparent), dpToPx(12.5), dpToPxFloat(0.5),
            colorOf(R.color.font_gray_30)
        )
        ViewShape.of(binding.firstLayout).solidShape(colorOf(R.color.primary_color_8), dpToPx(20))

        binding.wealthIconView.setWealthLevel(-99, true)
        binding.userLevelView.setSource(-99)
        // 游戏入口
        binding.configGame.setClickCallback(HomeFragmentItemClickHandler)
        binding.coordinatorLayout.setOnIntercept {
            // Stops any running app bar fling when the coordinator intercepts a touch, so a new
            // gesture is not fighting leftover motion.
            findAppBarBehavior()?.stopFling()
            Unit
        }

        binding.secondVeil.shimmer = createVeilShimmer()
    }

    /**
     * 最近玩过
     */
    private fun loadRecentPlays() {
        // Restricted users get no recent-plays request; the first page is requested otherwise.
        if (App.isNotRestricted()) {
            // 获取最近玩过列表
            homeViewModel.getMoreGames("Home.gameZonePlayRecently", 1)
        }
    }

    private fun updateFilterState(hasFilter: Boolean) {
        if (hasFilter) {
            // Both states draw the same 13dp-radius, 0.5dp stroke, so only the colors differ
            // between filtered and unfiltered.
            ViewShape.of(binding.secondLayout).strokeShape(
                colorOf(R.color.transparent), dpToPx(13), dpToPxFloat(0.5),
                colorOf(R.color.font_highlight)
            )
            binding.textOne.setTextColor(Color.parseColor("#6941CE"))
            binding.secondImage.setColorFilter(Color.parseColor("#997f6ae2"))
        } else {
            ViewShape.of(binding.secondLayout).strokeShape(
                colorOf(R.color.transparent), dpToPx(13), dpToPxFloat(0.5),
                colorOf(R.color.font_gray_30)
            )
            binding.textOne.setTextColor(colorOf(R.color.font_gray))
            binding.secondImage.setColorFilter(colorOf(R.color.font_black_50))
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
        binding.divider.setBackground(gradientDrawable)
    }

    private fun applyTabStyle(cardTextView: TextView, isSelected: Boolean) {
        if (isSelected) {
            // 设置选中状态的样式
            cardTextView.setTypeface(null, Typeface.BOLD) // 加粗字体
            // The size is the same in both states, so switching tabs changes only the weight and
            // the color.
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
    internal fun switchToPage(position: Int) {
        // Positions at or beyond the page count are ignored; with 5 pages, position 5 leaves the
        // current page unchanged.
        if ((binding.viewPager.adapter?.count ?: 0) > position) {
            binding.viewPager.currentItem = position
        }
    }

    /**
     * 刷新个人状态
     */
    internal fun refreshUserInfo() {
        // These three views are hidden together when restricted, and shown together otherwise.
        binding.homeBalanceView.visibility = if (App.isNotRestricted()) View.VISIBLE else View.GONE
        binding.wealthIconView.visibility = if (App.isNotRestricted()) View.VISIBLE else View.GONE
        binding.userLevelView.visibility = if (App.isNotRestricted()) View.VISIBLE else View.GONE
        if (App.isNotRestricted()) {
            val me = UserInfoManager.getInstance().getSelfUser()
            // Shows the cached self user at once, then overwrites it when fetchMyself returns
            // fresher data.
            bindUserInfo(this, me)
            // 每次进入主页刷新个人信息
            UserInfoManager.getInstance().fetchMyself { user ->
                // 刷新个人信息成功
                bindUserInfo(this, user)
            }
        } else {
            // Restricted mode clears the avatar, shows a login prompt in the name slot and zeroes
            // both balances.
            binding.avatar.setUser(null)
            binding.textThree.text = App.getLocalizedString(R.string.login_app)

            // 余额
            binding.homeBalanceView.setBalances(0, 0)
        }
    }

    /**
     * 刷新个人信息显示
     */
    fun bindUserInfo(fragment: HomeFragment, me: UserInfo2?) {
        // A null user leaves whatever is currently shown untouched.
        if (me != null) {
            fragment.binding.avatar.setUserInfo(me)
            fragment.binding.textThree.text = me.nick

            // 用户等级
            fragment.binding.userLevelView.setUserLevel(me.userLevel)

            // 财富
            fragment.binding.wealthIconView.bindLevel(me.richLevel, me.richTier)

            // 余额
            fragment.binding.homeBalanceView.setBalances(me.walletDiamonds, me.walletBalance)
        }
    }

    private fun collect() {
        val fragment = this@HomeFragment
        // Launched in the view lifecycle scope, so all eleven child collectors are cancelled
        // together when the view is destroyed.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            launch { collectAppBarReset() }
            launch { collectAppBarOffset() }
            launch { collectRefresh() }
            launch { collectPartyTab() }
            launch { collectBossTips() }
            launch { collectScrollReset() }
            launch { collectAction101() }
            launch { collectAction102() }
            launch { collectRoomList() }
            launch { collectSubmit() }
            launch { collectCountdown() }
        }
    }

    companion object
}
