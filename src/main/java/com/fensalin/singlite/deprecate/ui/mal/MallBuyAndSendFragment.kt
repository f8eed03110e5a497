/*
 * Shows the buy and send screens for one mall prop, in one of three layouts chosen by the
 * arguments. setArguments reads the prop and the mode. onActivityCreated then gets the
 * activity-scoped MallViewModel and calls setupContent, so the arguments must be set before the
 * activity is created. Single-mode layouts place one child fragment in fl_buy_or_send and post the
 * first price. The combined layout builds two tabs over a ViewPager. Tab clicks and page swipes
 * both update currentPosition, sync the other widget and post the index to viewModel.balance.
 */
package com.fensalin.singlite.deprecate.ui.mal

import app.ui.adapter2.FragmentTabAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.fensalin.joyparty.R
import com.fensalin.singlite.App
import com.fensalin.singlite.deprecate.base.BasicLazyLoadFragment
import com.fensalin.singlite.deprecate.views.spacetablayout.SpaceTabLayout2
import com.fensalin.singlite.deprecate.views.spacetablayout.TabTitleAdapter
import com.fensalin.singlite.function.props.model.MallProp
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.databinding.TabPagerBinding2
import app.ext.gone
import app.ext.visible
import app.util.ResourceProvider
import app.util.ScreenUtil
import mall.viewmodel.MallViewModel

class MallBuyAndSendFragment : BasicLazyLoadFragment(), View.OnClickListener, ViewPager.OnPageChangeListener,
    SpaceTabLayout2.OnTabClickListener {


    /**
     * Selects which branch of setupContent runs; it travels through Bundles as a Serializable,
     * which every Kotlin enum is.
     */
    enum class BuyOrSendType(private val value: Int) {
        ONLY_BUY(1), ONLY_SEND(2), BUY_AND_SEND(3)
    }

    private var prop: MallProp? = null
    /**
     * Used only until setArguments replaces it with the value passed under show_type.
     */
    private var buyOrSendType: BuyOrSendType = BuyOrSendType.BUY_AND_SEND
    private var binding: TabPagerBinding2? = null
    private var viewModel: MallViewModel? = null
    private var selectedPrice: MallProp.Price? = null

    /**
     * Index of the visible tab and page: 0 is buy and 1 is send, matching the order in setupPager
     * and setupTabLayout.
     */
    private var currentPosition: Int = 0



    private var fragments: ArrayList<Fragment> = ArrayList()

    private var pageAdapter: FragmentTabAdapter? = null
    private var buyFragment: BuyFragment? = null
    private var sendFragment: SendFragment? = null

    private var tabAdapter: TabTitleAdapter? = null


    companion object {
        private const val SHOW_TYPE_KEY = "show_type"

        fun getShowTypeKey(): String {
            return SHOW_TYPE_KEY
        }
    }

    private var pendingPosition = -1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_mall_buy_and_send, container, false)
        // The layout is inflated with the plain inflater and then bound, so binding may be null
        // and every use below is null-safe.
        binding = DataBindingUtil.bind<TabPagerBinding2>(view)
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Scoped to the activity, so the instance outlives this fragment's view and is shared with
        // anything else that asks the same activity for MallViewModel.
        viewModel = ViewModelProvider(requireActivity()).get(MallViewModel::class.java)
        setupContent()
    }

    private fun setupContent() {
        when (buyOrSendType) {
            BuyOrSendType.ONLY_BUY -> {
                // balance receives 0 here, 1 in send-only mode and the tab index in the combined
                // mode, so observers get the same number for buy or send whichever layout is
                // shown.
                viewModel?.balance?.postValue(0)
                // The first price is the default selection; a null prop or null price_list leaves
                // selectedPrice null.
                selectedPrice = prop?.price_list?.get(0)
                viewModel?.price?.postValue(selectedPrice)

                binding?.bottomBar?.visible()
                binding?.titleText?.text = App.getLocalizedString(R.string.buy_now)
                binding?.topBar?.gone()
                val buyFragment = BuyFragment()

                val args = Bundle()
                args.putSerializable("mall_pro", prop)
                args.putSerializable(SHOW_TYPE_KEY, buyOrSendType)
                args.putSerializable("from", 1)
                buyFragment.arguments = args

                val beginTransaction: FragmentTransaction =
                    childFragmentManager.beginTransaction()
                // Adds the child only when the container is empty, so a child the FragmentManager
                // restored after recreation is not added a second time; the commit still runs when
                // nothing was added.
                if (childFragmentManager.findFragmentById(R.id.fl_buy_or_send) == null) {
                    beginTransaction.add(R.id.fl_buy_or_send, buyFragment, "BuyFragment")
                }
                beginTransaction.commit()
            }
            BuyOrSendType.ONLY_SEND -> {
                viewModel?.balance?.postValue(1)
                selectedPrice = prop?.price_list?.get(0)
                viewModel?.price?.postValue(selectedPrice)

                binding?.bottomBar?.visible()
                binding?.titleText?.text = App.getLocalizedString(R.string.mall_send_friend)
                binding?.topBar?.gone()
                val sendFragment = SendFragment()
                val args = Bundle()
                args.putSerializable("mall_pro", prop)
                args.putSerializable(SHOW_TYPE_KEY, buyOrSendType)
                sendFragment.arguments = args
                val beginTransaction: FragmentTransaction = childFragmentManager.beginTransaction()
                if (childFragmentManager.findFragmentById(R.id.fl_buy_or_send) == null) {
                    beginTransaction.add(R.id.fl_buy_or_send, sendFragment, "BuyFragment")
                }
                beginTransaction.commit()
            }
            BuyOrSendType.BUY_AND_SEND -> {
                binding?.bottomBar?.gone()
                binding?.topBar?.visible()
                setupTabLayout()
                setupPager()
                viewModel?.balance?.postValue(currentPosition)
            }
        }
    }

    /**
     * Each page gets its own Bundle with the same prop and mode; buy is added first (index 0) and
     * send second (index 1).
     */
    private fun setupPager() {
        fragments = ArrayList()
        val args = Bundle()
        args.putSerializable("mall_pro", prop)
        args.putSerializable(SHOW_TYPE_KEY, buyOrSendType)
        buyFragment = BuyFragment()
        buyFragment!!.arguments = args
        fragments.add(buyFragment!!)

        val args2 = Bundle()
        args2.putSerializable("mall_pro", prop)
        args2.putSerializable(SHOW_TYPE_KEY, buyOrSendType)
        sendFragment = SendFragment()
        sendFragment?.arguments = args2
        fragments.add(sendFragment!!)

        pageAdapter = FragmentTabAdapter(
            childFragmentManager,
            fragments
        )
        // The limit equals the page count, 2, so both pages stay alive and keep their state while
        // the user switches tabs.
        binding?.viewPager?.offscreenPageLimit = fragments.size
        binding?.viewPager?.addOnPageChangeListener(this)
        binding?.viewPager?.adapter = pageAdapter
        // Restores the saved index so the pager matches the balance value posted right after
        // setupPager returns.
        binding?.viewPager?.currentItem = currentPosition
    }

    private fun setupTabLayout() {
        // isCp is force-unwrapped, so a null prop or a null isCp throws here; for example, isCp
        // true labels the second tab with mall_send_cp.
        val sendFriendText: String = if (prop?.isCp!!) {
            ResourceProvider.get().getString(R.string.mall_send_cp)
        } else {
            // 赠送好友
            ResourceProvider.get().getString(R.string.mall_send_friend)
        }
        tabAdapter = TabTitleAdapter(
            arrayOf(
                ResourceProvider.get().getString(R.string.buy_now), sendFriendText
            ),
            ScreenUtil.dipToPxCeil(46f)
        )
        binding?.tabLayout?.setTabLayoutBackgroundColor(App.resolveColor(R.color.color_fafafa))
        binding?.tabLayout?.setOnTabClickListener(this)
        binding?.tabLayout?.setHasPadding(false)
        binding?.tabLayout?.setTabTextStyle(R.style.TabTextStyleMall)
        binding?.tabLayout?.setAverageTab(2)
        binding?.tabLayout?.setLineWidth(-1)
        binding?.tabLayout?.adapter = tabAdapter
        binding?.tabLayout?.setCurrentItem(0)
    }

    /**
     * Tab-click path; moving the pager to a different index also fires onPageSelected, so balance
     * can be posted twice with the same index.
     */
    override fun onTabSelected(tabIndex: Int) {
        currentPosition = tabIndex
        binding?.viewPager?.currentItem = tabIndex
        binding?.tabLayout?.setCurrentItem(tabIndex)
        viewModel?.balance?.postValue(currentPosition)
    }

    override fun onVisibilityChanged(isVisibleToUser: Boolean) {
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {

    }

    /**
     * Swipe path: mirrors onTabSelected but moves the tab indicator instead of the pager.
     */
    override fun onPageSelected(position: Int) {
        currentPosition = position
        binding?.tabLayout?.setCurrentItem(position)
        viewModel?.balance?.postValue(currentPosition)
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        // Reads the prop under the key "prop". The mode is cast without a null check, so a Bundle
        // without show_type makes the cast fail.
        prop = args?.getSerializable("prop") as MallProp?
        buyOrSendType = args?.getSerializable(SHOW_TYPE_KEY) as BuyOrSendType
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        if(v != null){
            when (v.id) {

            }
        }
        // Every click is passed to the Sensors Data tracker, whatever the view id.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
