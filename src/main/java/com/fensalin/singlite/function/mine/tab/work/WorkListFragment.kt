/*
 * Shows a user's work list inside the parent "mine" page as a Compose screen. It is backed by its
 * own WorkListViewModel and by the parent fragment's MineViewModel. The parent's uiState supplies
 * the user id, which is pushed into the work view model before each refresh, and an isMe flag
 * exposed to the Compose tree. Page clicks are routed back to the fragment's feed handlers, and
 * the parent's forceScrollFlow is forwarded as progress updates.
 */
package com.fensalin.singlite.function.mine.tab.work

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.fensalin.singlite.function.mine.MineViewModel
import com.fensalin.singlite.function.mine.tab.work.ui.WorkListPage
import com.fensalin.singlite.function.squre.comm.FeedFragment
import com.fensalin.singlite.function.squre.comm.SquareFeedViewModel as FeedViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.ui.compose.ComposeFlags
import moment.ui.MomentAction
import theme.AppColors

@AndroidEntryPoint
class WorkListFragment : Hilt_WorkListFragment() {

    /**
     * Scoped to the parent fragment, so this reads the same MineViewModel instance the parent
     * holds; requireParentFragment throws if this fragment has no parent fragment when the
     * delegate is first used.
     */
    private val parentViewModel : MineViewModel by viewModels(ownerProducer = { requireParentFragment() })
    /**
     * Also returned by getFeedPresenter, so the inherited feed handling and the page share this
     * one instance's state.
     */
    private val workViewModel : WorkListViewModel by viewModels()

    companion object {
        fun newInstance(): WorkListFragment {
            return WorkListFragment()
        }
    }

    /**
     * collectFlows reads viewLifecycleOwner, which throws when the fragment has no view, so this
     * must only run while the view exists; each call adds another scroll collector.
     */
    override fun loadData(){
        workViewModel.refreshData()
        collectFlows()
    }

    override fun getPageType(): Int {
        return 3
    }

    override fun getFeedPresenter(): FeedViewModel {
        return workViewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(inflater.context).apply {
            // Disposes the composition with the view tree's lifecycle rather than the fragment's,
            // since the fragment can outlive its view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val defaultState by parentViewModel.uiState.collectAsState()
                // Everything composed below reads isMe through this provider, and it recomposes
                // whenever uiState emits a new value.
                CompositionLocalProvider(ComposeFlags.getBooleanState() provides defaultState.isMe) {
                    WorkListPage(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(AppColors.pageBackground)
                            .nestedScroll(rememberNestedScrollInteropConnection())
                            .padding(top = 11.dp),
                        viewModel = workViewModel,
                        onMomentAction = { dto, type, _ -> handleFeedAction(dto, type) },
                        onFeedAction = { dto, type, index -> handleWorkAction(dto, type, index) },
                        onLongFlag = { uid, liked -> playWorkDefaults(this@WorkListFragment, uid, liked, null, 4, null) },
                        onFeedIndex = onImageClick@{ dto, index ->
                            if (dto.feed?.data?.moment?.extra?.link != null) {
                                // A moment with a link opens the link instead of the gallery; the
                                // early return skips openPictureGallery.
                                handleFeedAction(dto, MomentAction.Link)
                                return@onImageClick
                            }
                            openPictureGallery(
                                dto.feed?.data?.moment?.images,
                                index
                            )
                        }
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Only non-null, changed uids trigger a reload: emissions A, null, A, B reload for A
            // and then B, since null is dropped and the second A equals the previous value.
            parentViewModel.uiState
                .map { it.userBean?.uid }
                .filterNotNull()
                .distinctUntilChanged()
                .collect { userId ->
                    workViewModel.userId = userId
                    // userId is assigned first so this refresh loads the new user's works.
                    workViewModel.refreshData()
                }
        }

        // This observer is on the view's lifecycle, so every resume (including
        // the first) reloads the list on top of the loads from initData and the uid collector.
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                workViewModel.refreshData()
            }
        })
    }

    // 设置事件回调
    private fun collectFlows() {
        // Tied to the view lifecycle, so collection stops when the view is destroyed; each id the
        // parent emits is passed to updateProgress.
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                parentViewModel.forceScrollFlow.collect { id ->
                    workViewModel.updateProgress(id)
                }
            }
        }
    }
}
