/*
 * Full-screen dialog that hosts the Compose play-work screen over a translucent black backdrop and
 * routes the screen's callbacks to profile navigation, comment and reply input dialogs, a gift
 * popup, a share popup and a report dialog. Companion factories build each instance's arguments
 * and first dismiss whichever instance is registered in the weak reference. An instance registers
 * itself and raises subscribedState in onCreate, and clears both in onDestroy. onViewCreated
 * collects view-model state and dismiss events, then may auto-open the gift popup or the comment
 * input according to the entry flags.
 */
package com.fensalin.singlite.function.work

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.fensalin.singlite.App
import app.comment.ui.PlayWorkScreen as playWorkScreen
import app.common.runAfterLogin
import app.ext.showToast
import app.share.view.SharePopup
import app.util.ClickThrottle
import com.fensalin.singlite.common.ui.FullScreenDialogFragment
import com.fensalin.singlite.datacenter.bean.UserBean
import com.fensalin.singlite.datacenter.bean.toUserInfo
import com.fensalin.singlite.function.common.functionmodule.input.ChatInputDialogFragment
import com.fensalin.singlite.function.common.functionmodule.work.bean.CommentBean
import com.fensalin.singlite.function.gift.ui.GiftPopWindow
import com.fensalin.singlite.function.mine.MineActivity
import weakref.weakRefOf
import app.gift3.SongGiftPanel
import event.DismissEvent as Dismiss
import com.fensalin.joyparty.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class PlayWorkDialogFragment : FullScreenDialogFragment() {

    /**
     * Created lazily by showGiftDialog and reused on later taps; released in onDestroy.
     */
    private var giftDialog: GiftPopWindow<SongGiftPanel>? = null
    private val viewModel by viewModels<PlayWorkViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The companion holds this only weakly, so a leftover reference cannot keep a destroyed
        // fragment alive; factories and stopPlayback use it to dismiss the open dialog.
        currentDialogFragment = this
        subscribedState.value = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(inflater.context).apply {
        // Disposes the composition with the view-tree lifecycle, which is the fragment's view
        // lifecycle, so the Compose UI does not outlive the fragment's view.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            playWorkScreen(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.8f)),
                viewModel = viewModel,
                onUserClick = {
                    viewModel.stateFlow.value.userBean?.let {
                        // Tapping your own avatar opens the self profile, while any other uid
                        // opens that user's profile; nothing happens while userBean is null.
                        if (it.uid == App.getInstance().userId) {
                            requireContext().startActivity(
                                MineActivity.newSelfIntent(requireContext(), 3)
                            )
                        } else {
                            requireContext().startActivity(
                                MineActivity.newIntentWithSource(requireContext(), it.uid, 3)
                            )
                        }
                        // The player closes after the profile activity is started.
                        dismissAllowingStateLoss()
                    }
                },
                onPostComment = {
                    showCommentInput()
                },
                onGift = {
                    showGiftDialog()
                },
                onShare = {
                    showReportDialog()
                },
                onReport = {
                    runAfterLogin {
                        ReportDialogFragment().apply {
                            setOnCloseAction {
                                this@apply.requireContext().showToast(this@apply.getString(R.string.report_success))
                                dismissAllowingStateLoss()
                            }
                        }.show(childFragmentManager, "ReportDialogFragment")
                    }
                },
                onCommentClick = viewModel::toggleReplyExpand,
                onCommentAction = { rootComment, replyComment, username ->
                    showReplyInput(rootComment, replyComment, username)
                },
            )
        }
    }

    /**
     * Cleanup order: the gift popup is released, the weak registration is cleared, then
     * subscribers see false.
     */
    override fun onDestroy() {
        super.onDestroy()

        giftDialog?.release()
        currentDialogFragment = null

        subscribedState.value = false
    }

    private fun showCommentInput() {
        runAfterLogin {
            val inputDlg =
                ChatInputDialogFragment.Companion.newInstance(getString(R.string.comment_hint))
            // The work is read when the message is sent, not when the dialog opens; if workBean is
            // null by then, the text is dropped but the dialog still closes.
            inputDlg.setOnSend { msg ->
                viewModel.stateFlow.value.workBean?.let { workBean ->
                    viewModel.commentOnWork(workBean, msg)
                }
                inputDlg.dismissAllowingStateLoss()
            }
            inputDlg.show(childFragmentManager, "ChatInputDialogFragment")
        }
    }

    private fun showGiftDialog() {
        runAfterLogin {
            // Builds the popup only once, and only when a host activity exists and is not
            // finishing; otherwise giftDialog stays null and the show below does nothing.
            if (giftDialog == null && activity != null) {
                if (activity?.isFinishing == false) {
                    // SongGiftPanel's song is left to its default (mask bit 2 of its Kotlin default constructor).
                    giftDialog = GiftPopWindow(
                        activity = requireActivity(),
                        presenter = SongGiftPanel(requireActivity() as AppCompatActivity, null, 2, null),
                    )
                    // Seeds the recipient from the current state; later changes arrive through the
                    // collector in onViewCreated.
                    viewModel.stateFlow.value.userBean?.toUserInfo()?.let {
                        giftDialog?.setUserInfo(it)
                    }
                }
            }
            giftDialog?.show()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Scoped to the view lifecycle, so both collectors stop when the view is destroyed; each
        // runs in its own child launch because a collect never returns and would block the one
        // after it.
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                viewModel.stateFlow.collectLatest {
                    it.userBean?.toUserInfo()?.let { userInfo ->
                        giftDialog?.setUserInfo(userInfo)
                    }
                }
            }

            launch {
                viewModel.dismissFlow.collect {
                    // Only the Dismiss event closes the dialog; other emitted values are ignored.
                    if (it == Dismiss) {
                        dismissAllowingStateLoss()
                    }
                }
            }
        }


        // These flags are written by the factories from EntryKind; when arguments or keys are
        // absent, both default to false.
        val showGift = arguments?.getBoolean("送礼") ?: false
        val showComment = arguments?.getBoolean("评论") ?: false

        // Gift takes precedence: when both flags are set, only the gift popup opens.
        if (showGift) {
            // Uses the fragment's lifecycleScope rather than the view's, and waits 200 ms before
            // showing the gift popup.
            lifecycleScope.launch {
                delay(200)
                showGiftDialog()
            }
        } else if (showComment) {
            showCommentInput()
        }
    }

    private fun showReplyInput(
        rootComment: CommentBean,
        replyComment: CommentBean,
        user: UserBean?
    ) {
        runAfterLogin {
            getString(R.string.comment_num)
            // The hint names the comment being answered, falling back to an empty nick when its
            // sender is null.
            val inputDlg = ChatInputDialogFragment.Companion.newInstance(getString(R.string.reply_coment_to, replyComment.sender?.nick ?: ""))
            inputDlg.setOnSend { msg ->
                viewModel.stateFlow.value.workBean?.let { workBean ->
                    viewModel.replyToComment(
                        workBean,
                        msg,
                        rootComment,
                        replyComment,
                        user?.nick,
                    )
                }
                inputDlg.dismissAllowingStateLoss()
            }
            inputDlg.show(childFragmentManager, "ChatInputDialogFragment")
        }
    }

    private fun showReportDialog() {
        runAfterLogin {
            // The share target is the media service's current item, not the view model's workBean;
            // throttled repeat taps and a null item show nothing.
            val work = App.getInstance().mediaService.currentItem
            if (!ClickThrottle.instance.isFastClick && work != null) {
                val postPopupWindow = SharePopup(
                    requireActivity(),
                    work, 1, true
                )
                postPopupWindow.showAtLocation(
                    requireView(), Gravity.BOTTOM, 0, 0
                )
            }
        }
    }

    companion object {
        // Weakly held reference to the dialog that is currently open
        private var currentDialogFragment: PlayWorkDialogFragment? by weakRefOf<PlayWorkDialogFragment?> { null }

        /**
         * Mutable only inside the companion; outside code observes it read-only through
         * subscribedFlow.
         */
        private val subscribedState = MutableStateFlow(false)
        val subscribedFlow = subscribedState.asStateFlow()

        /**
         * Wraps one id, so showForSid(42) yields arguments with the list [42], position 0 and no
         * entry flag.
         */
        fun showForSid(sid: Long, pos: Int = 0, entry: EntryKind? = null) =
            showForSidList(listOf(sid), pos, entry)

        fun showForSidList(sidList: List<Long>, pos: Int = 0, entry: EntryKind? = null) =
            PlayWorkDialogFragment().apply {
                assert(sidList.isNotEmpty())

                // The previous dialog is dismissed as soon as the new instance is built, before
                // the caller shows it.
                currentDialogFragment?.dismissAllowingStateLoss()

                arguments = bundleOf("作品id列表" to sidList, "作品播放位置" to pos).apply {
                    when(entry) {
                        EntryKind.Gift -> putBoolean("送礼", true)
                        EntryKind.Comment -> putBoolean("评论", true)
                        else -> {}
                    }
                }
            }

        /** Playback was stopped from outside: the open player dialog goes away. */
        fun stopPlayback() {
            currentDialogFragment?.dismissAllowingStateLoss()
        }

        /**
         * Subscribed mode carries only its marker flag, with no id list or position, plus the
         * optional entry flag.
         */
        fun showSubscribed(entry: EntryKind? = null) = PlayWorkDialogFragment().apply {
            currentDialogFragment?.dismissAllowingStateLoss()

            arguments = bundleOf("订阅模式标记" to true).apply {
                when(entry) {
                    EntryKind.Gift -> putBoolean("送礼", true)
                    EntryKind.Comment -> putBoolean("评论", true)
                    else -> {}
                }
            }
        }

        /**
         * Chooses which panel opens automatically once the view is created: Gift opens the gift
         * popup, Comment opens the comment input.
         */
        enum class EntryKind {
            Gift, Comment
        }
    }
}
