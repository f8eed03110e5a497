/*
 * Shows a hot-rooms ranking screen with two pages, day and month, held in a ViewPager that is
 * driven by a tab switch with a filter button. The showDialog argument is stored by setArguments
 * and read when the binding is initialized in onCreateView, where it picks the divider styling. A
 * filter choice from the dialog is stored in the fragment-scoped FilterStateViewModel, named
 * through the parent-scoped RankTypeFilterViewModel, and followed by a refresh of the visible
 * page's list. Page changes and the collected filter list in onViewCreated also update the filter
 * text on the switch.
 */
package com.fensalin.singlite.function.ranklist.ui.talrilix

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.fensalin.joyparty.R
import com.fensalin.singlite.function.ranklist.ui.RankFragment
import com.fensalin.singlite.function.ranklist.ui.coinrank.common.CoinRankTypeFilterDialogFragment
import com.fensalin.singlite.function.ranklist.viewmodel.RankTypeFilterViewModel
import app.databinding.TalriLixFragmentBinding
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

class HotRoomsFragment : Hilt_HotRoomsFragment() {

    companion object {

        /**
         * The flag is stored under "showDialog", the same key that setArguments reads back.
         */
        fun newInstance(showDialog: Boolean): HotRoomsFragment {
            val fragment = HotRoomsFragment()
            val bundle = Bundle()
            bundle.putAny("showDialog", showDialog)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var binding: TalriLixFragmentBinding

    private var showDialog = false

    private val rankViewModel: FilterStateViewModel by viewModels()

    /**
     * This model is scoped to the parent fragment so it is shared with it. requireParentFragment
     * throws if this fragment is not hosted as a child.
     */
    private val filterViewModel: RankTypeFilterViewModel by viewModels(
        ownerProducer = ::requireParentFragment,
    )

    /**
     * Fixed instances, reusing any the pager restored: the adapter and the filter callback both
     * index this list by pager position, where 0 is day and 1 is month.
     */
    private val filterFragments by lazy {
        listOf(
            restoredFilterFragment(0) ?: HotRoomsFilterFragment.newInstance(1),
            restoredFilterFragment(1) ?: HotRoomsFilterFragment.newInstance(2),
        )
    }

    /**
     * The tag follows FragmentPagerAdapter's "android:switcher:<viewId>:<position>" naming, so
     * pages restored by the child manager are reused rather than duplicated. It reads binding, so
     * it must run only after onCreateView has set it.
     */
    private fun restoredFilterFragment(position: Int): HotRoomsFilterFragment? =
        childFragmentManager.findFragmentByTag("android:switcher:${binding.pager.id}:$position") as? HotRoomsFilterFragment

    private val pagerAdapter by lazy {
        TabPagerAdapter(
            fragment = this,
            fragmentManager = childFragmentManager,
        )
    }

    private class TabPagerAdapter(
        private val fragment: HotRoomsFragment,
        fragmentManager: FragmentManager,
    ) : FragmentPagerAdapter(fragmentManager, 1) { // 1: only the current fragment is resumed

        override fun getCount(): Int = 2

        /**
         * Each position returns the same cached instance, so the pager and the filter callback
         * always refer to the same page object.
         */
        override fun getItem(position: Int): Fragment {
            return when (position) {
                0 -> fragment.filterFragments[0]
                1 -> fragment.filterFragments[1]
                else -> throw IllegalStateException("找不到position为[$position]的Fragment，请检查你的getItemCount()")
            }
        }

    }

    override fun loadData() {
        RankTracker.INSTANCE.reportHotlistExposure(RankFragment.currentScene())
    }

    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        // Null arguments or a missing key leave the flag false.
        showDialog = args?.getBoolean("showDialog", false) ?: false
    }

    fun TalriLixFragmentBinding.init() {

        if (showDialog) {
            topDivider.gone()

            bottomDivider.newShapeBackground()
                .setShapeFillColor(Color.parseColor("#FF977247"))
                .setShapeCornerRadii(topLeft = 20.dpToPxFloat, topRight = 20.dpToPxFloat)
        } else {
            // Without dialog styling, the top divider is sized to the status bar height.
            // Reassigning layoutParams makes the view pick up the new height.
            topDivider.layoutParams = topDivider.layoutParams.let {
                it.height = StatusBarUtils.getStatusBarHeight(requireContext())
                it
            }
        }

        typeSwitch.setOnSelectedTab { position ->
            pager.setCurrentItem(position, true)

            typeSwitch.setSelectedItemOffset(position.toFloat())
        }

        typeSwitch.tabList.addAll(listOf(getString(R.string.rank_day), getString(R.string.rank_month)))

        typeSwitch.setOnClickFilter {
            // 1: daily rank, 2: monthly rank
            val rankType = if (pager.currentItem == 0) 1 else 2

            val filterId = if (rankType == 1) {
                rankViewModel.dayFilterState()
            } else {
                rankViewModel.monthFilterState()
            }.value.toInt()

            // The callback reads pager.currentItem when it fires, so the refresh targets whichever
            // page is visible at that moment.
            CoinRankTypeFilterDialogFragment.newInstance(rankType, filterId) { _, itemId ->
                rankViewModel.selectFilter(rankType, itemId)
                typeSwitch.setFilterTitle(filterViewModel.getFilterName(itemId))
                filterFragments[pager.currentItem].refreshRankList()
            }.show(childFragmentManager, "CoinRankTypeFilterDialogFragment")
        }

        pager.apply {
            // With only two pages, a limit of 2 keeps both pages attached while the user switches
            // between them.
            offscreenPageLimit = 2
            adapter = pagerAdapter
        }

        pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit

            override fun onPageSelected(position: Int) {
                // Swiping to position 1 reads the month filter state, so the title always shows
                // the stored filter for the newly selected page.
                val filterId = if (position == 0) {
                    rankViewModel.dayFilterState().value
                } else {
                    rankViewModel.monthFilterState().value
                }.toInt()

                typeSwitch.setFilterTitle(filterViewModel.getFilterName(filterId))
            }

            override fun onPageScrollStateChanged(state: Int) = Unit

        })
        typeSwitch.bindViewPager(pager)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = TalriLixFragmentBinding.create(inflater)
        binding.init()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the tab callback, which holds this binding's pager, once the view is gone. The
        // binding is replaced in the next onCreateView.
        binding.typeSwitch.setOnSelectedTab(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                // The collector is bound to the view lifecycle, so it stops at onDestroyView, and
                // collectLatest drops unfinished work when a newer list arrives. Null or empty
                // lists leave the name unchanged.
                filterViewModel.getFilters().collectLatest {
                    if (!it.isNullOrEmpty()) {
                        binding.typeSwitch.setFilterName(filterViewModel.getFilterName())
                    }
                }
            }
        }
    }
}
