/*
 * Hosts a Compose feed page and routes its callbacks to profile navigation, work playback, feed
 * actions and the picture gallery. loadData starts an initial refresh and then collects tab
 * refresh events from the activity-scoped MainViewModel. Those events reach FocusViewModel only
 * while the resumed flag is true, which onResume sets and onPause clears. Resume and pause also
 * start and stop a CommunityTracker reading session with page type 2, the same value getPageType
 * returns.
 */
package com.fensalin.singlite.function.squre.focus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.fensalin.singlite.function.launch.viewmodel.MainViewModel
import com.fensalin.singlite.function.mine.MineActivity
import com.fensalin.singlite.function.squre.comm.FeedFragment
import com.fensalin.singlite.function.squre.focus.ui.FocusPage
import app.community.CommunityTracker
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import moment.ui.MomentAction

@AndroidEntryPoint(FeedFragment::class)
class FocusFragment : Hilt_FocusFragment() {

    private val viewModel: FocusViewModel by viewModels()
    /**
     * Scoped to the activity, so this fragment collects the same tabRefreshFlow instance as every
     * other collector bound to that activity.
     */
    private val mainViewModel: MainViewModel by viewModels(ownerProducer = { requireActivity() })
    /**
     * Written only by onResume and onPause, so tab refresh events that arrive while the fragment
     * is paused are ignored.
     */
    private var resumed: Boolean = false
    
    companion object {
        fun newInstance(): FocusFragment {
            return FocusFragment()
        }
    }

    private fun observeTabRefresh() {
        // Collecting in the view lifecycle scope cancels the collection when the fragment's view
        // is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            mainViewModel.tabRefreshFlow.collect { type ->
                if (type == 1 && resumed) {
                    viewModel.updateTimestamp()
                }
            }
        }
    }

    override fun loadData() {
        viewModel.refresh(true)
        observeTabRefresh()
    }

    override fun getPageType(): Int = 2

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val ctx = inflater.context
        return ComposeView(ctx).apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, so the Compose
            // content does not outlive the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                FocusPage(
                    modifier = Modifier
                        .fillMaxSize()
                        .nestedScroll(rememberNestedScrollInteropConnection())
                        .background(
                            color = Color.White,
                            shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)
                        ),
                    viewModel = viewModel,
                    onIndexChanged = { uid -> requireActivity().startActivity(MineActivity.newIntent(requireActivity(), uid)) },
                    onEvent = { user, _, index -> playWork(user.workList[index].id, true, user.workList.map { it.id.toInt() }) },
                    onLongFlag = { uid, isFollow -> FeedFragment.playWorkDefaults(this@FocusFragment, uid, isFollow, null, 4, null) },
                    onFeedSlot = { bean, action, _ -> handleFeedAction(bean, action) },
                    onFeedWork = { bean, action, index -> handleWorkAction(bean, action, index) },
                    onFeedIndex = { bean, index ->
                        val link = bean.feed?.data?.moment?.extra?.link
                        if (link != null) {
                            // A tap on a moment that has a link is handled as a link action, and
                            // the gallery is not opened.
                            handleFeedAction(bean, MomentAction.Link)
                        } else {
                            // Without a link, the gallery opens at the tapped index; the image
                            // list can be null because every step of the chain is nullable.
                            openPictureGallery(bean.feed?.data?.moment?.images, index)
                        }
                    },
                )
            }
        }
    }

    override fun onPause() {
        super.onPause()
        resumed = false
        // Stops the reading session that onResume started, so each session spans exactly one
        // resumed period.
        CommunityTracker.INSTANCE.stopReading()
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        CommunityTracker.INSTANCE.trackCommunityDisplay(2)
        CommunityTracker.INSTANCE.startReading(CommunityTracker.ReadingSession(2))
    }

    override fun getFeedPresenter(): FocusViewModel = viewModel
}
