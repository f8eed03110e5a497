/*
 * Shows the hot-rooms ranking as a Compose list, using a filter value read from the parent
 * fragment's shared filter state. Loading starts when the lifecycle reaches CREATED, and
 * refreshRankList later switches the list to the current filter. The view model's state drives the
 * list, and a collector on its loading flow shows or hides a dialog. Tapping a room either joins
 * it or opens its owner's profile.
 */
package com.fensalin.singlite.function.ranklist.ui.talrilix

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.fensalin.singlite.App
import com.fensalin.singlite.function.mine.MineActivity
import com.fensalin.singlite.function.ranklist.viewmodel.HotRoomsRankSinglePageViewModel
import dialog.LoadingDialog
import rankfilter.FilterStateViewModel
import kotlinx.coroutines.launch
import app.analytics.PartyRoomManager
import app.ranklist.RankTracker

class HotRoomsFilterFragment : Hilt_HotRoomsFilterFragment() {

    companion object {
        fun newInstance(coinIncomeType: Int): HotRoomsFilterFragment {
            return HotRoomsFilterFragment().apply {
                arguments = bundleOf("key_coin_income_type" to coinIncomeType)
            }
        }
    }

    private val rankViewModel: HotRoomsRankSinglePageViewModel by viewModels()

    /**
     * Scoped to the parent fragment, so sibling fragments share one filter state;
     * requireParentFragment throws if this fragment is not nested.
     */
    private val filterViewModel: FilterStateViewModel by viewModels(ownerProducer = { requireParentFragment() })

    /**
     * Lazy, so requireContext runs only on first use, after the fragment is attached.
     */
    private val loadingDialog by lazy { LoadingDialog(requireContext()) }

    /** 按参数中的 coin income 类型选取父页面对应的筛选值；无参数时取第二个筛选值 */
    private fun currentCoinIncome(): Int {
        // Type 1 reads the day filter and any other type reads the month filter. With no arguments
        // bundle, the value is null and the month filter is used; with a bundle lacking the key,
        // it defaults to 1 and the day filter is used.
        val defaultType = arguments?.getInt("key_coin_income_type", 1)
        return if (defaultType == 1) filterViewModel.dayFilterState().value else filterViewModel.monthFilterState().value
    }

    /**
     * 按当前筛选条件刷新榜单
     */
    fun refreshRankList() {
        rankViewModel.switchType(currentCoinIncome())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The observer receives ON_CREATE after this method returns, so the first load starts once
        // the fragment is CREATED.
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                arguments?.getInt("key_coin_income_type")
                rankViewModel.loadInitial(currentCoinIncome())
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(inflater.context).apply {
            // Ties disposal of the composition to the view tree's lifecycle, so it ends with the
            // fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                HotTalriLixKt.HotTalriLixContent(
                    Modifier.fillMaxWidth(),
                    rankViewModel.getState(),
                    { rankViewModel.isTypeTwo() },
                    {
                        rankViewModel.reload()
                        Unit
                    },
                    { item, pos ->
                        val seatNum = (item.roomInfo?.seat_num ?: 0)
                        // A room with seats is joined directly and reported as 2. A missing
                        // roomInfo or zero seats reports 1 and opens the owner's profile, using -1
                        // when there is no owner.
                        if (seatNum > 0) {
                            RankTracker.INSTANCE.reportHotlistClick(pos, 2)
                            PartyRoomManager.dispatchJoin(null, item.rid)
                        } else {
                            RankTracker.INSTANCE.reportHotlistClick(pos, 1)
                            val uid = item.roomInfo?.owner ?: -1
                            launchMineActivity(uid)
                        }
                        Unit
                    },
                    g0.ComposerShim.of(currentComposer), 0, 0
                )
            }
        }
    }

    /** 点击房间进入该用户的 MineActivity。若是自己则用 newIntent，否则用 newIntentWithSource。 */
    private fun launchMineActivity(userId: Int) {
        val ctx = requireContext()
        // Only the signed-in user's own id uses newIntent; every other id, including -1, gets
        // source 0.
        if (userId == App.getInstance().userId) {
            startActivity(MineActivity.newIntent(ctx, userId))
        } else {
            startActivity(MineActivity.newIntentWithSource(ctx, userId, 0))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Collection is cancelled when the view is destroyed, so the dialog follows loading only
        // while the view exists.
        viewLifecycleOwner.lifecycleScope.launch {
            rankViewModel.getState().isLoading().collect {
                if (it) {
                    loadingDialog.show()
                } else {
                    loadingDialog.dismiss()
                }
            }
        }
    }

    override fun onDestroyView() {
        // Closes a dialog the stopped collector may have left showing.
        loadingDialog.dismiss()
        super.onDestroyView()
    }
}
