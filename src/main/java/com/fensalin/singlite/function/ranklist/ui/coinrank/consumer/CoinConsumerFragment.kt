/*
 * Shows a consumption ranking on two ViewPager pages, day and month, with a tab switch view that
 * both changes pages and opens a filter dialog. A "showDialog" argument decides whether the top
 * spacer is sized to the status bar or hidden, with the bottom bar given a rounded, filled
 * background instead. Each tab's chosen filter is stored in a FilterStateViewModel scoped to this
 * fragment. Filter names come from a RankTypeFilterViewModel owned by the parent fragment, so this
 * fragment must be hosted as a child. A pick reloads the current page, and every page change reads
 * that page's stored filter again to refresh the title.
 */
package com.fensalin.singlite.function.ranklist.ui.coinrank.consumer

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.fensalin.joyparty.R
import com.fensalin.singlite.function.ranklist.ui.RankFragment
import com.fensalin.singlite.function.ranklist.ui.coinrank.common.CoinRankTypeFilterDialogFragment
import com.fensalin.singlite.function.ranklist.ui.coinrank.common.RankTypeSwitchView
import com.fensalin.singlite.function.ranklist.viewmodel.RankTypeFilterViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ConsumeRankBinding
import app.ext.dpToPxFloat
import app.ext.gone
import app.ext.newShapeBackground
import app.ext.putAny
import app.ext.setShapeCornerRadii
import app.ext.setShapeFillColor
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import rankfilter.FilterStateViewModel
import app.ranklist.RankTracker
import app.util.StatusBarUtils

/**
 *   消费榜
 */
@AndroidEntryPoint
class CoinConsumerFragment : Hilt_CoinConsumerFragment() {

    companion object {

        /**
         * The flag is stored under "showDialog", and the overridden setArguments reads it back
         * into the field as soon as the bundle is assigned, before any view exists.
         */
        fun newInstance(showDialog: Boolean): CoinConsumerFragment {
            return CoinConsumerFragment().apply {
                arguments = Bundle().apply {
                    putAny("showDialog", showDialog)
                }
            }
        }
    }

    /**
     * Only reports an exposure for the scene returned by RankFragment.currentScene(); no ranking
     * is fetched here.
     */
    override fun loadData() {
        RankTracker.INSTANCE.reportRichlistExposure(RankFragment.currentScene())
    }

    private lateinit var binding: ConsumeRankBinding

    private var showDialog = false

    // 筛选类型的值变化
    private val coinViewModel: FilterStateViewModel by viewModels()

    // 筛选类型的名称，取自父 Fragment
    private val filterViewModel: RankTypeFilterViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    /**
     * Reuses pages the FragmentPagerAdapter already attached, found by its
     * "android:switcher:<pagerId>:<index>" tag, so after recreation the list points at the live
     * fragments. Index 0 gets type 1 (day) and index 1 gets type 2 (month). The first read must
     * come after binding is set, because it reads the pager id.
     */
    private val filterFragments by lazy {
        listOf(1, 2).mapIndexed { index, type ->
            childFragmentManager.findFragmentByTag("android:switcher:${binding.viewPager.id}:$index") as? CoinConsumerFilterFragment
                ?: CoinConsumerFilterFragment.newInstance(type)
        }
    }

    private val pagerAdapter by lazy {
        // Only the visible page is moved to resumed; the other page stays started.
        object : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int {
                return 2
            }

            override fun getItem(position: Int): Fragment {
                return when (position) {

                    0 -> filterFragments[0]
                    1 -> filterFragments[1]
                    else -> throw IllegalStateException("找不到position为[$position]的Fragment，请检查你的getItemCount()")
                }
            }
        }
    }

    fun ConsumeRankBinding.setupViews() {
        // With the flag set, the top divider is hidden and the bottom divider gets a filled
        // background with a 20dp corner radius.
        if (showDialog) {
            gone(topDivider)
            bottomDivider.newShapeBackground()
                .setShapeFillColor(Color.parseColor("#FF9F5943"))
                .setShapeCornerRadii(20.dpToPxFloat(), 20.dpToPxFloat())
        } else {
            topDivider.updateLayoutParams<ViewGroup.LayoutParams> {
                height =
                    StatusBarUtils.getStatusBarHeight(requireContext())
            }
        }
        rankTypeSwitch.setOnSelectedTab {
            viewPager.setCurrentItem(it, true)
            rankTypeSwitch.setSelectedItemOffset(it.toFloat())
        }
        // Page 0 maps to filter type 1 and page 1 to type 2, the same mapping filterFragments
        // uses, so each tab's selection is stored under its own type.
        rankTypeSwitch.setOnClickFilter {
            // 对应某个 tab 的筛选项
            val currentTab = if (viewPager.currentItem == 0) 1 else 2
            // 先拿到当前这个tab 已经选择的筛选项
            var currentFilterState = if (currentTab == 1) {
                // 日榜
                coinViewModel.dayFilterState()
            } else {
                // 月榜
                coinViewModel.monthFilterState()
            }.value.toInt()

            // The callback ignores the dialog's tab argument and uses currentTab, captured when
            // the dialog opened. It stores the item first, then updates the title, then reloads
            // the page on screen.
            val dialog = CoinRankTypeFilterDialogFragment.newInstance(
                currentTab,
                currentFilterState
            ) { tab, item ->
                coinViewModel.selectFilter(currentTab, item)

                val filterName = filterViewModel.getFilterName(item)
                setFilterTitle(rankTypeSwitch, filterName)

                // 触发刷新
                filterFragments[viewPager.currentItem].reloadRank()
            }
            dialog.show(childFragmentManager, "CoinRankTypeFilterDialogFragment")
        }
        rankTypeSwitch.tabList.addAll(
            listOf(
                getString(R.string.rank_day),
                getString(R.string.rank_month)
            )
        )
        viewPager.apply {
            // A limit of 2 covers both pages, so neither page is destroyed while the user swipes.
            offscreenPageLimit = 2
            adapter = pagerAdapter
        }
        // Called after the adapter is set, so the switch view is bound to a pager that already has
        // its pages.
        rankTypeSwitch.bindViewPager(viewPager)
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Example: selecting page 1 reads monthFilterState and shows that item's name, so the
            // title always matches the page on screen.
            override fun onPageSelected(position: Int) {
                val selectionItem =
                    if (position == 0) coinViewModel.dayFilterState().value.toInt() else coinViewModel.monthFilterState().value.toInt()
                val title = filterViewModel.getFilterName(selectionItem)
                setFilterTitle(rankTypeSwitch, title)
            }
        })
    }

    private fun collectFlows() {

        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                // Collection is tied to the view lifecycle and stops in onDestroyView. An empty or
                // null list leaves the current name unchanged. Otherwise the name comes from
                // getFilterName() called with no item.
                filterViewModel.getFilters().collectLatest { filters ->
                    if (!filters.isNullOrEmpty()) {
                        val filterName = filterViewModel.getFilterName()
                        binding.rankTypeSwitch.setFilterName(filterName)
                    }
                }
            }

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ConsumeRankBinding.inflate(inflater)
        binding.setupViews()
        return binding.root
    }

    private fun setFilterTitle(switchView: RankTypeSwitchView, title: String) {
        switchView.setFilterTitle(title)
    }

    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        showDialog = args?.getBoolean("showDialog", false) ?: false
    }

    /**
     * Removing both listeners stops the switch view from holding lambdas that capture the old
     * binding and view models.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding.rankTypeSwitch.setOnSelectedTab(null)
        binding.rankTypeSwitch.setOnClickFilter(null)
    }

    /**
     * Flows start only here, once binding is set, because the collector writes to
     * binding.rankTypeSwitch.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        collectFlows()
    }
}
