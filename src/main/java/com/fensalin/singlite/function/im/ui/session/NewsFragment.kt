/*
 * A list of IM sessions that merges updates pushed from a ConversationViewModel and opens a chat
 * or a feature screen when a row is tapped. initViews joins the pieces: the adapter receives
 * results from a ConversationLoader, and a RefreshListPresenter drives paging, refresh and the
 * empty view around both. onCreateView must run initViews before onViewCreated starts the flow
 * collectors, because each collector writes to the adapter or to the binding. Event and connection
 * listeners are registered in onCreateView and removed in onDestroyView. onResume and
 * onValueChanged request the first page again when their conditions are met.
 */
package com.fensalin.singlite.function.im.ui.session

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.build.UrlConfig
import app.chat.adapter.SessionListAdapter
import app.databinding.RefreshHalfListBinding
import app.diagnostics.ReportUtil
import app.eventbus.EventDispatcher
import app.eventbus.EventDispatcher.EventListener
import app.ext.getStringRes
import app.im2.ConversationLoader
import app.im2.MessageStoreTask
import app.im3.ImManager
import app.im3.ImMessageManager
import app.model.ResourceItem
import app.navigation.NavUiHelper
import app.network.MsgButtonManager
import app.util.LogUtil
import app.util.ResourceProvider
import analytics.NotificationHelper
import ui.list.RefreshListPresenter
import com.fensalin.joyparty.R
import com.fensalin.singlite.App
import com.fensalin.singlite.function.im.ui.ConversationSetting
import com.fensalin.singlite.function.im.ui.workinteract.GiftMessageActivity
import com.fensalin.singlite.function.im.ui.workinteract.InteractMessageActivity
import com.fensalin.singlite.function.im.ui.workinteract.NewFriendActivity
import com.fensalin.singlite.function.im.viewmodel.ConversationViewModel
import dialog.TextTipDialog
import kotlinx.coroutines.launch
import app.base.BaseListAdapter
import app.base.BaseListAdapter.OnItemClickListener
import app.base.BaseListAdapter.OnItemLongClickListener
import ui.callback.ItemsListener
import ui.callback.ValueListener

class NewsFragment : Hilt_NewsFragment(), OnItemClickListener,
    OnItemLongClickListener, EventListener, ValueListener {
    private lateinit var binding: RefreshHalfListBinding
    private var adapter: SessionListAdapter? = null
    private var sessionLoader: RefreshListPresenter<ResourceItem>? = null
    private var presenter: ConversationLoader? = null
    /**
     * Caps the index where mergeSessions inserts incoming sessions, so the first insertLimit rows
     * stay on top; it is set from countEnabledOptions in initViews.
     */
    private var insertLimit = 0
    private var showDialog = false
    /**
     * Sentinel results of findSessionIndex; real indexes are always zero or more.
     */
    private val notFoundIndex = -1
    private val duplicateIndex = -2

    private val viewModel: ConversationViewModel by viewModels()

    private val TAG: String = "NewsFragment"
    /**
     * Makes the display tracking in onResume fire only once per fragment instance.
     */
    private var firstResume = true

    /**
     * Empties the adapter and resets the loader; onEvent calls this for both dispatcher events it
     * handles.
     */
    private fun releaseResources() {
        adapter?.replaceSessions(null)
        presenter?.resetState()
    }

    private fun collectFlows() {
        // These collectors run in the view lifecycle scope, so they stop when the view is
        // destroyed. Each flow gets its own child launch because collect suspends, and a second
        // collect in the same coroutine would never start.
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                viewModel.mutedFlow.collect { refreshSession(it) }
            }
            launch {
                viewModel.messageFlow.collect { refreshSession(it) }
            }
            launch {
                viewModel.draftFlow.collect { refreshSession(it) }
            }
            launch {
                viewModel.conversationFlow.collect { refreshSession(it) }
            }
            launch {
                viewModel.loadingFlow.collect {
                    binding.refreshLayout.isRefreshing = it
                }
            }
            launch {
                viewModel.listFlow.collect {
                    mergeSessions(it)
                }
            }
            launch {
                viewModel.summaryListFlow.collect {
                    mergeSessions(it)
                }
            }
            launch {
                viewModel.titleFlow.collect {
                    // Each titleFlow value is passed to removeSession, so that row leaves the
                    // list.
                    adapter?.removeSession(it)
                }
            }
        }
    }

    /**
     * 返回-1表示不存在，-2表示重复了
     */
    private fun findSessionIndex(session: ResourceItem?): Int {
        // Linear scan that stops at the first row with the same resId. For rows [A, B] and an
        // incoming B, it returns 1 if the two differ and duplicateIndex if isSameAs holds. A null
        // session matches the first row whose resId is null.
        val count = adapter?.itemCount ?: 0
        if (count == 0) return -1
        for (i in 0..<count) {
            val item = adapter?.getItem(i) as ResourceItem?
            if (session?.resId == item?.resId) {
                return if (session?.isSameAs(item) == true) duplicateIndex else i
            }
        }
        return notFoundIndex
    }

    private fun initViews() {
        adapter =
            SessionListAdapter(activity)
                .apply {
                    setUserCallback(object : ItemsListener<Int> {
                        override fun onItemsChanged(items: MutableList<Int>?) {
                            // The adapter reports the ids it needs, and the loader fetches the
                            // matching users.
                            presenter?.loadUsers(items)
                        }
                    })
                }
        adapter?.setOnItemClickListener(this, this)

        val setting =
            arguments?.getParcelable<ConversationSetting>("data") ?: ConversationSetting()
        presenter = ConversationLoader(setting)
        // The loader delivers its results to the adapter.
        presenter?.setListener(adapter)

        val recycler = binding.recyclerList
        val emptyView = binding.noDataView
        val refreshLayout = binding.refreshLayout
        val loadingView = binding.loadingView
        sessionLoader =
            RefreshListPresenter(
                activity,
                adapter,
                recycler,
                emptyView,
                refreshLayout,
                loadingView,
                presenter
            )
        sessionLoader?.setEmptyTexts(ResourceProvider.instance.getString(R.string.no_data), null, 0)
        sessionLoader?.setupRecyclerView()
        sessionLoader?.requestFirstPage()
        // Computed after the first page request, from the same loader.
        insertLimit = presenter?.countEnabledOptions() ?: 0
    }

    private fun openSession(session: ResourceItem?, index: Int) {
        session?.let {
            // Only items whose position is above zero are marked read before the chat opens; the
            // index argument is not used.
            if (it.position > 0) {
                ImMessageManager.getInstance().markC2CMessageRead(it.resName)
            }
            // resName is parsed as an Int, and a null resName gives 0; showDialog comes from the
            // fragment arguments.
            NavUiHelper.openChatWithOptions(
                it.resName?.toInt() ?: 0, it.resPath, showDialog
            )

        }
    }

    private fun removeSessionByName(sessions: MutableList<ResourceItem>, name: String?) {
        for (item in sessions) {
            if (name == item.resId) {
                // Breaking right after the removal stops the loop from using its iterator again
                // once the ArrayList from mergeSessions has changed.
                sessions.remove(item)
                break
            }
        }
    }

    private fun showDeleteDialog(session: ResourceItem) {
        val dialog = TextTipDialog(activity)
        dialog.setMessageRes(R.string.confirm_delete_this_msg)
        dialog.setGravity(Gravity.CENTER)
        dialog.setCancelButton(
            getStringRes(R.string.cancel),
        ) { dialog, which: Int -> dialog.cancel() }

        // Confirming sends the session's resId through viewModel.sendMessage.
        dialog.setOkButton(getStringRes(R.string.confirm)) { dialog, which: Int ->
            dialog.cancel()
            viewModel.sendMessage(session.resId)
        }
        dialog.show()
    }

    /**
     * An incoming session whose resId matches a row but differs from it removes the old row and is
     * re-inserted. An identical one is dropped from the batch, and an unmatched one is inserted.
     * For example, with insertLimit 2, rows [S1, S2, X, Y] and a changed X', X is removed, leaving
     * three rows, and X' goes in at min(3, 2) = 2, giving [S1, S2, X', Y].
     */
    private fun mergeSessions(sessions: List<ResourceItem>?) {
        val size = sessions?.size ?: 0
        // A null or empty batch changes nothing.
        if (size == 0) return
        val items = adapter?.data
        val elements = ArrayList<ResourceItem>()
        elements.addAll(sessions!!)
        for (idx in 0..<size) {
            val item = sessions[idx]
            val sessionIndex = findSessionIndex(item)
            if (sessionIndex >= 0) { // 表示存在重复对话
                items?.removeAt(sessionIndex)
            } else if (sessionIndex == duplicateIndex) {
                removeSessionByName(elements, item.resId)
            }
        }

        if (elements.size > 0) {
            val index = minOf(items?.size ?: 0, insertLimit)
            items?.addAll(index, elements)
            adapter?.replaceSessions(items)
        }
    }

    private fun refreshSession(session: ResourceItem) {
        // Only the status fields go to the adapter; the list order and membership stay the same.
        adapter?.updateSessionStatus(session.kind, session.position, session.extra)
    }

    override fun onItemClick(adapter: BaseListAdapter<*>, position: Int) {
        val count = this.adapter?.itemCount ?: 0
        // Taps on a position past the end of the list are ignored.
        if (count <= position) return
        val item = this.adapter?.getItem(position) as ResourceItem?
        when (item?.kind) {
            0 -> openSession(item, position)
            1 -> {
                // Deletes conversation 3 before the announcement page opens.
                viewModel.deleteConversation(3)
                NavUiHelper.openWebView(UrlConfig.URL_ANNOUNCEMENT, null, true)
            }

            2 -> startActivity(
                Intent(
                    context,
                    NewFriendActivity::class.java
                )
            )

            3 -> startActivity(
                Intent(
                    context,
                    InteractMessageActivity::class.java
                )
            )

            4 -> startActivity(Intent(context, GiftMessageActivity::class.java))
        }
    }

    override fun onItemLongClick(adapter: BaseListAdapter<*>, position: Int): Boolean {
        val count = this.adapter?.itemCount ?: 0
        // The event is always consumed (true is returned), even when no dialog is shown.
        if (count <= position) return true
        val item = this.adapter?.getItem(position) as ResourceItem?
        if (item?.isLocal == true) {
            showDeleteDialog(item)
        }
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is showsDialog, a different flag from the showDialog field read in setArguments.
        showsDialog = false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RefreshHalfListBinding.inflate(inflater, container, false)
        // Listens for event ids 200001 and 200002, which onEvent handles.
        EventDispatcher.getInstance().register(
            this@NewsFragment, 200001, 200002
        )
        // These registrations are undone in onDestroyView.
        ImManager.getInstance().addConnectionListener(this@NewsFragment)

        // Needs binding to be inflated first, since initViews reads its views.
        initViews()
        LogUtil.debug(TAG, "onCreateView")

        return binding.getRoot()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventDispatcher.getInstance().unregister(this@NewsFragment)
        // Detaches the loader's listener and releases the list presenter before the view goes
        // away.
        presenter?.releaseListener()
        sessionLoader?.release()
        ImManager.getInstance().removeConnectionListener(this@NewsFragment)
    }

    override fun onResume() {
        super.onResume()
        if (firstResume) {
            firstResume = false
            ReportUtil.trackName("messagepage_display")
        }
        // Visible messages make the pending notification of this mode redundant.
        NotificationHelper.cancelNotification(NotificationHelper.mode)
        presenter?.checkNotice()
        // The connected flag is cleared after the reload, so a single set of the flag causes a
        // single reset and first-page request.
        if (ImMessageManager.getInstance().isConnected()) {
            presenter?.resetState()
            sessionLoader?.requestFirstPage()
            ImMessageManager.getInstance().setConnected(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        collectFlows()
    }

    override fun onEvent(event: EventDispatcher.Event) {
        when (event.id) {
            // If App.isNotRestricted, the message button is requested. Otherwise the store task is
            // shut down and the list is cleared.
            200001 -> if (App.isNotRestricted) {
                MsgButtonManager.getInstance().requestMsgButton()
            } else {
                MessageStoreTask.getInstance().shutdown()
                releaseResources()
            }

            200002 -> releaseResources()
        }
    }

    /**
     * binding is lateinit, so this works only after onCreateView has run.
     */
    fun scrollToTop() {
        binding.recyclerList.scrollToPosition(0)
    }

    override fun setArguments(bundle: Bundle?) {
        super.setArguments(bundle)
        if (bundle != null) {
            // The value is kept for openSession; a missing key gives false.
            showDialog = bundle.getBoolean("showDialog", false)
        }
    }

    override fun onValueChanged(value: Any?) {
        LogUtil.debug(TAG, "onObjectChange:" + value)
        // A null value reloads from the first page; any other value is only logged.
        if (value == null) {
            sessionLoader?.requestFirstPage()
        }
    }
}
