/*
 * Shows the recommend tab of a square feed as a Compose page inside a fragment, and routes the
 * page's callbacks to the action handlers it inherits. Loading data refreshes the recommend view
 * model and then starts listening to tab-refresh events from the activity's MainViewModel. A tab
 * position of 1 updates the timestamp, but only while this fragment is resumed. onResume and
 * onPause set and clear that resumed flag, and they also start and stop a CommunityTracker reading
 * session.
 */
package com.fensalin.singlite.function.squre.recommend

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.fensalin.singlite.function.launch.viewmodel.MainViewModel
import com.fensalin.singlite.function.squre.comm.FeedFragment
import com.fensalin.singlite.function.squre.comm.SquareFeedViewModel
import com.fensalin.singlite.function.squre.recommend.ui.RecommendPage
import app.community.CommunityTracker
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import moment.ui.MomentAction

@AndroidEntryPoint
class RecommendFragment : Hilt_RecommendFragment() {

    companion object {
        fun newInstance() = RecommendFragment()
    }

    /**
     * Set only by onResume and onPause, so tab events that arrive while the page is in the
     * background are ignored.
     */
    private var resumed = false

    private val recommendViewModel: RecommendViewModel by viewModels()

    /**
     * Scoped to the hosting activity, so this instance is shared with the activity's other users,
     * which is how tabRefreshFlow events reach this page.
     */
    private val mainViewModel: MainViewModel by viewModels({ requireActivity() })

    // 设置监听
    private fun collectPageIndex() {
        // Runs in the view lifecycle scope, so collection ends when the fragment's view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            mainViewModel.tabRefreshFlow.collect { tabPos ->
                if (tabPos == 1 && resumed) {
                    // Reached only when both checks pass. For example, tabPos 1 while paused does
                    // nothing, and tabPos 0 while resumed does nothing.
                    recommendViewModel.updateTimestamp()
                }
            }
        }
    }

    override fun loadData() {
        recommendViewModel.refreshData()
        // Called after the refresh is requested, so refresh events are only handled once loading
        // has begun.
        collectPageIndex()
    }

    override fun getPageType(): Int = 1

    override fun getFeedPresenter(): SquareFeedViewModel = recommendViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(inflater.context).apply {
            // The composition is disposed when the fragment's view lifecycle is destroyed, not
            // when the view is detached from its window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                RecommendPage(
                    Modifier
                        .fillMaxWidth()
                        .nestedScroll(rememberNestedScrollInteropConnection())
                        .background(
                            color = Color.White,
                            shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)
                        ),
                    recommendViewModel,
                    { item, actionType, _ ->
                        handleFeedAction(item, actionType)
                    },
                    { item, actionType, index ->
                        handleWorkAction(item, actionType, index)
                    },
                    { id, id2 ->
                        FeedFragment.playWorkDefaults(this@RecommendFragment, id, id2, null, 4, null)
                    },
                    { item, index ->
                        if (item.feed?.data?.moment?.extra?.link != null) {
                            // A moment that carries a link is opened as a link action. Without a
                            // link, the tap opens the moment's images at the tapped index.
                            handleFeedAction(
                                item, MomentAction.Link
                            )
                        } else {
                            openPictureGallery(item.feed?.data?.moment?.images, index)
                        }
                    }
                )
            }
        }
    }

    override fun onPause() {
        super.onPause()
        resumed = false
        // The resumed flag is cleared before the reading session stops, so tab refreshes stop
        // updating the timestamp once the page is paused.
        CommunityTracker.INSTANCE.stopReading()
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        CommunityTracker.INSTANCE.trackCommunityDisplay(1)
        // The display event and the reading session both use page type 1, the same value that
        // getPageType returns.
        CommunityTracker.INSTANCE.startReading(CommunityTracker.ReadingSession(1))
    }

}
