/*
 * Shows one moment's detail page in Compose, driven entirely by MomentViewModel's uiState flow.
 * The composable rebuilds its page state from each emission, while loadData watches the same flow
 * only until a first feed appears so the display is reported once. User actions go back to the
 * view model or to inherited feed helpers, and a reading session spans each created view.
 */
package com.fensalin.singlite.function.community.moment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import app.community.CommunityTracker
import com.fensalin.joyparty.R
import com.fensalin.singlite.function.mine.MineActivity
import com.fensalin.singlite.function.squre.comm.SquareFeedViewModel
import com.fensalin.singlite.function.squre.model.FeedStatistic
import com.fensalin.singlite.function.squre.model.Interact
import dagger.hilt.android.AndroidEntryPoint
import theme.AppColors
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MomentFragment : Hilt_MomentFragment() {

    companion object {
        /**
         * Both values go into the arguments bundle so they survive recreation; "from" is read back
         * in loadData and falls back to 0 when absent.
         */
        fun newInstance(id: Long, from: Int) = MomentFragment().apply {
            arguments = bundleOf("id" to id, "from" to from)
        }
    }

    private val owner: ViewModelStoreOwner by lazy(LazyThreadSafetyMode.NONE) { this }
    /**
     * Because owner is the fragment itself, the view model lives in this fragment's store; a
     * Fragment always has a default factory, so the cast succeeds.
     */
    private val viewModel: MomentViewModel by createViewModelLazy(
        MomentViewModel::class,
        { owner.viewModelStore },
        {
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: defaultViewModelProviderFactory
        }
    )
    /**
     * The base class gets the same view model instance that backs this page.
     */
    override fun getFeedPresenter(): SquareFeedViewModel = viewModel
    override fun getPageType(): Int = 4

    /**
     * States without a first feed are skipped; the first one that has a feed reports its id (0 if
     * missing) with "from". The cancel() call cancels the whole launched coroutine, so later
     * updates such as likes never report again.
     */
    override fun loadData() {
        lifecycleScope.launch {
            viewModel.uiState.collectLatest {
                if (MomentStateKt.firstFeed(it) != null) {
                    CommunityTracker.INSTANCE.trackPostDetailsDisplay(
                        MomentStateKt.firstFeed(it)?.feed?.id ?: 0L,
                        arguments?.getInt("from") ?: 0
                    )
                    // Report only once, then stop collecting
                    cancel()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        CommunityTracker.INSTANCE.startReading(CommunityTracker.ReadingSession(3))
        return ComposeView(inflater.context).apply {
            // Ties disposal to the view's lifecycle, not the fragment's, which can outlive several
            // views.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Updates are collected only while the view lifecycle is at least STARTED.
                val state by viewModel.uiState.collectAsStateWithLifecycle()
                val feed = MomentStateKt.firstFeed(state)
                // Before a feed loads, the page still renders with id and createTime 0 and
                // isFriend true.
                MomentPage(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(AppColors.pageBackground),
                    state = MomentPageState(
                        myUserBean = state.myUserBean,
                        foreignUserBean = feed?.user,
                        momentBean = feed?.feed?.data?.moment,
                        id = feed?.feed?.id ?: 0L,
                        createTime = feed?.feed?.timestamp ?: 0L,
                        official = feed?.feed?.isOfficial ?: 0,
                        isLike = (feed?.interact ?: Interact()).hasLike == 1,
                        likeCount = (feed?.statistic ?: FeedStatistic()).likeCount,
                        commentCount = (feed?.statistic ?: FeedStatistic()).commentCount,
                        isFriend = feed?.isFocused ?: true,
                        isSelf = state.myUserBean?.uid == feed?.user?.uid,
                        comments = state.comments
                    ),
                    onClickFocus = { viewModel.loadMoment(false) },
                    onAction = { action ->
                        feed?.let { handleFeedAction(it, action) }
                    },
                    onNavClick = { activity?.finish() },
                    onIntClick = { position ->
                        openPictureGallery(feed?.feed?.data?.moment?.images, position)
                    },
                    onCommentClick = { rootComment ->
                        viewModel.clickExpandOrPack(rootComment)
                    },
                    onCommentTriple = { rootComment, parent, _ ->
                        // A reply with no parent comment replies to the root comment itself.
                        val replyComment = parent ?: rootComment
                        feed?.feed?.run {
                            // Inside run, id is the inner feed's own id. The sender uid falls back
                            // to 0, and the hint string uses an empty nick when the sender is
                            // unknown.
                            showCommentInput(id, 2, rootComment.id, replyComment.id, replyComment.content, replyComment.sender?.uid ?: 0,
                                getString(R.string.reply_coment_to, replyComment.sender?.nick.orEmpty()))
                        }
                    },
                    onIndex = { uid ->
                        activity?.run { startActivity(MineActivity.newIntent(this, uid)) }
                    }
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Ends the session started in onCreateView, so each view's start is paired with exactly
        // one stop.
        CommunityTracker.INSTANCE.stopReading()
    }
}
