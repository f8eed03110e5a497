/*
 * Shows a one-to-one chat with the user passed in the arguments. setArguments derives the
 * conversation target from that user's uid. onCreateView inflates the layout and wires the input
 * panel and message list, and onViewCreated registers for dispatcher events, binds to the message
 * manager, sets up a history cursor and pulls the first page. Incoming messages, dispatcher
 * events, item updates and history pages all go into the TimIMChatAdapter and usually schedule a
 * delayed scroll to the last row. release undoes the listener and binding set up in onViewCreated.
 */
package com.fensalin.singlite.function.im.ui.chat

import app.chat.adapter.TimIMChatAdapter
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.ClipboardManager
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.im.ItemUpdateListener
import com.fensalin.joyparty.R
import com.fensalin.singlite.App
import com.fensalin.singlite.deprecate.base.BasicFragment
import com.fensalin.singlite.deprecate.bean.user.UserInfo2
import com.fensalin.singlite.deprecate.bean.user.UserModel
import com.fensalin.singlite.deprecate.emoji.EmojiLayout
import com.fensalin.singlite.deprecate.views.emoji.EmojiHelper
import com.fensalin.singlite.function.im.view.IMFunsInputView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.databinding.ChatPanelBinding
import dialog.LoadingDialogManager
import dialog.RcDialog
import dialog.TextTipDialog
import dialogs.ListDialogs
import app.eventbus.EventDispatcher
import app.im3.IMMessageManager
import app.im3.IMMessageReceiver
import app.im3.ImMessageManager as ImHistoryManager
import app.im3.MessageFactory
import app.im3.MessageSender
import app.data2.MediaBean
import app.user.UserIdGate
import org.json.JSONException
import org.json.JSONObject
import base.BaseDialog
import app.im.repo.ConversationRepository
import app.ext.getStringRes
import app.control.SessionControl
import app.util.LogUtil
import app.util.ScreenUtil
import app.util.StringHelper

class TimIMChatFragment : BasicFragment(), IMFunsInputView.FunsMediaCallback,
    SessionControl, SwipeRefreshLayout.OnRefreshListener, TimIMChatAdapter.OnMessageResendListener,
    ItemUpdateListener, EmojiLayout.OnEmojiSelectedListener,
    IMMessageReceiver.MessageListener, TimIMChatAdapter.OnMessageLongClickListener,
    EventDispatcher.EventListener {
    /**
     * Null until onCreateView; most uses go through safe calls, but initRecyclerView and
     * onImActivityResult use !! and need it set.
     */
    private var binding: ChatPanelBinding? = null
    private var adapter: TimIMChatAdapter? = null // ← 使用 TIM 适配器
    /**
     * Row index from the last long-press, read later by onMenuItemClick and checked there against
     * the current item count.
     */
    private var selectedPosition = 0
    private var conversationId: String? = null
    private var userBean: UserInfo2? = null
    /**
     * Read from the "showDialog" argument; passed to the adapter's setFinishOnJoin and makes event
     * 200002 call release.
     */
    private var showDialog = false
    /**
     * True only when the target is an official uid; then a bottom spacer is appended after live
     * messages and after the first history page.
     */
    private var hasHeader = false
    /**
     * Built once by getMenuDialog and reused for every long-press.
     */
    private var menuDialog: BaseDialog? = null
    /**
     * True only when the argument is set and the target is "10001"; forwarded unchanged to
     * loadC2CHistory.
     */
    private var isDebugLog = false

    // 使用 userId 作为聊天对象
    private var conversationTarget: String? = ""

    private val pageSize = 20
    /**
     * A single shared Runnable; scrollToLastItem reads the item count when it runs, so a delayed
     * post sees rows added after the post.
     */
    private val scrollToBottomTask = Runnable { scrollToLastItem() }

    /**
     * Dismisses the fragment's own inherited dialog, if one exists.
     */
    fun dismissDialog2() {
        if (dialog != null) {
            dialog!!.dismiss()
        }
    }

    /**
     * After the base handling, sends the payload as a text message to the current target with this
     * fragment as the callback.
     */
    override fun bindUser(newUser: UserModel?, payload: String?) {
        super.bindUser(newUser, payload)
        MessageSender.sendTextMessage(payload, conversationTarget, this)
    }

    /**
     * Reacts only to ACTION_DOWN; a touch inside refreshLayout gets the chat panel's back-press
     * handling.
     */
    fun hideInputOnTouch(event: MotionEvent) {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val x = event.x.toInt()
            val y = event.y.toInt()
            val chatArea = binding?.refreshLayout
            if (chatArea != null && ScreenUtil.isPointInView(chatArea, x, y)) {
                binding?.chatPanel?.handleBackPressed()
            }
        }
    }

    /**
     * Remembers the pressed row before showing the menu, because the menu callback has no other
     * way to know which message was pressed.
     */
    override fun onLongClick(position: Int) {
        selectedPosition = position
        val dialog = getMenuDialog()
        dialog?.show()
    }

    /**
     * With showsDialog off, the DialogFragment machinery places the view in the container instead
     * of a dialog window.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showsDialog = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned root; initViews
        // has to run after binding is assigned.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fr_tim_im_chat,
            container, false
        )
        initViews()
        return binding?.root
    }

    /**
     * release can also have run already from onDismiss or event 200002, so it may run more than
     * once for one instance.
     */
    public override fun onDestroy() {
        EventDispatcher.getInstance().unregister(this)
        release()
        super.onDestroy()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        release()
    }

    /**
     * The cursor is initialized before loadMessages, so the first loadC2CHistory call for this
     * target starts from a fresh cursor.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 注册 EventDispatcher 监听
        EventDispatcher.getInstance().register(
            this,
            200003,
            10000001,
            10000002,
            200004,
            200002
        )

        // 绑定 UI 回调
        IMMessageManager.getInstance().bindCallback(conversationTarget, this)

        // 初始化游标
        ImHistoryManager.getInstance().initCursor(conversationTarget)

        // 注册消息监听
        IMMessageReceiver.getInstance().addListener(this)

        // 拉取历史消息
        loadMessages(true)
    }

    /**
     * For 200003 the row with payloadJ's id is removed, then any row with the new message's title,
     * before it is appended, so the message ends up as one row at the bottom. For 10000001 and
     * 10000002, type-23 rows are refreshed only when ignoreResult is set and payloadJ is an Int
     * equal to the target's uid.
     */
    override fun onEvent(evt: EventDispatcher.Event) {
        when (evt.id) {
            200003 -> {
                val message = evt.payloadI as MediaBean?
                val targetId = evt.payloadJ as String?
                this.adapter?.deleteMessageById(targetId)
                if (message != null) {
                    this.adapter?.deleteMessageById(message.title)
                    this.adapter?.addMessages(mutableListOf(message), true)
                    scrollToBottom(200)
                }
            }

            200004 -> {
                val tag = evt.payloadI as String?
                this.adapter?.deleteMessageById(tag)
            }

            200002 -> {
                if (showDialog) release()
            }

            10000002, 10000001 -> if (evt.ignoreResult && userBean != null) {
                val id = evt.payloadJ
                if (id is Int && userBean!!.uid == id) {
                    adapter?.refreshItemByType(23)
                }
            }
        }
    }

    private fun initViews() {
        binding?.refreshLayout?.setOnRefreshListener(this)
        initInputPanel()
        initRecyclerView()
    }

    /**
     * Registers this fragment as media callback, chat callback and emoji listener, so picks from
     * the panel come back through onMediaSelected and onEmojiSelected.
     */
    private fun initInputPanel() {
        binding?.chatPanel?.setEnableFunction(true)
        binding?.chatPanel?.getIMFunsInputView()?.setCallBack(this)
        binding?.chatPanel?.setChatCallback(this)
        binding?.chatPanel?.emojiLayout?.setMode(4, this)
        binding?.chatPanel?.setMaxWords(300)
        binding?.chatPanel?.setActionType(101)
    }

    /**
     * Reads userBean and conversationTarget, so setArguments must have run first; an official uid
     * hides the input panel entirely.
     */
    private fun initRecyclerView() {
        adapter = TimIMChatAdapter(context) // ← 使用 TIM 适配器
        adapter!!.setFinishOnJoin(showDialog)
        adapter?.setTargetUser(userBean)
        adapter?.setLongClickListener(this)
        adapter?.setResendListener(this)

        if (UserIdGate.isOfficialUid(conversationTarget)) {
            binding!!.chatPanel.setVisibility(View.GONE)
            hasHeader = true
        }
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.VERTICAL
        binding?.messageList?.setLayoutManager(layoutManager)
        binding?.messageList?.setAdapter(adapter)
    }

    /**
     * Asks for confirmation; only the OK button leads to onResendConfirmed, and both buttons
     * dismiss the dialog.
     */
    override fun onResend(message: MediaBean, position: Int) {
        val dialog = TextTipDialog(context)
        dialog.setTitle(getStringRes(R.string.tip_hsing))
        dialog.setMessage(getStringRes(R.string.cfm_resend_msg))
        dialog.setOkButton(getStringRes(R.string.yes)) { dialog1, which ->
            onResendConfirmed(
                message,
                this,
                dialog1,
                which
            )
        }
        dialog.setCancelButton(getStringRes(R.string.no)) { dialog1, which ->
            onResendCancelled(dialog1, which)
        }
        dialog.show()
    }

    /**
     * Requests pageSize messages from the target's cursor; only the first load from onViewCreated
     * passes true, so pull-to-refresh leaves the scroll position alone.
     */
    private fun loadMessages(scrollToEnd: Boolean) {
        ImHistoryManager.getInstance()
            .loadC2CHistory(conversationTarget, pageSize, isDebugLog) { historyMessages: List<MediaBean>? ->
                onMessagesLoaded(this, scrollToEnd, historyMessages)
            }
    }

    /**
     * The receiver listener is removed on every call, but the cursor is dropped only when
     * unbindCallback returns true.
     */
    fun release() {
        IMMessageReceiver.getInstance().removeListener(this) // ← 取消注册 TIM 监听
        // A newer window of the same conversation keeps its binding and cursor.
        if (IMMessageManager.getInstance().unbindCallback(conversationTarget, this)) {
            ImHistoryManager.getInstance().removeCursor(conversationTarget)
        }
    }

    override fun setMuted(isMuted: Boolean) {
        super.setMuted(isMuted)
    }

    override fun setLocked(isLocked: Boolean) {
        super.setLocked(isLocked)
    }

    override fun reset() {
        super.reset()
    }

    /**
     * A non-null bundle must hold a UserInfo2 under "data", or the !! throws. For uid 12345, the
     * target becomes "12345" and conversationId becomes "c2c_12345".
     */
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        if (args != null) {
            userBean = args.getSerializable("data") as UserInfo2?
            // 从 UserBean 中提取 TIM 需要的 userId
            conversationTarget = userBean!!.uid.toString()
            conversationId = String.format("c2c_%s", conversationTarget)
            showDialog = args.getBoolean("showDialog", false)
            isDebugLog = args.getBoolean("isDebugLog", false) && conversationTarget == "10001"
        }
    }

    override fun onRefresh() {
        loadMessages(false)
    }

    /**
     * A message and code 120003 can both arrive in one call. The type-23 item is added only when
     * none exists yet, so repeated 120003 codes leave a single one.
     */
    override fun onItemUpdated(id: Int, message: MediaBean?, code: Int) {
        if (message != null) {
            adapter?.addMessages(mutableListOf(message), true)
            scrollToBottom(200)
        }
        if (code == 120003) {
            val mediaBean = adapter?.findMessageByType(23)
            if (mediaBean == null) {
                adapter?.addMessages(mutableListOf(MediaBean(23)), true)
                scrollToBottom(200)
            }
        }
    }

    /**
     * Only messages whose localPath equals the target, ignoring case, are shown; each one also
     * marks the conversation read.
     */
    override fun onMessage(message: MediaBean?) {
        if (message != null && conversationTarget.equals(message.localPath, true)) {
            ImHistoryManager.getInstance().setConnected(true)
            adapter?.addMessages(mutableListOf(message), true)
            if (hasHeader) adapter?.addBottomSpacer()
            scrollToBottom(200)
            ImHistoryManager.getInstance().markC2CMessageRead(conversationTarget)
        }
    }

    /**
     * Re-selecting this page scrolls to the newest row after 200 ms.
     */
    override fun setIndex(idx: Int) {
        super.setIndex(idx)
        scrollToBottom(200)
    }

    /**
     * data must be a JSON String; malformed JSON returns silently. Type 6 makes a placeholder with
     * -3 and type 7 one with -2, and any other type is parsed and then ignored. The local copy is
     * inserted under the current user's id.
     */
    override fun onMediaSelected(data: Any, mediaType: Int) {
        binding?.chatPanel?.handleBackPressed()
        val jsonStr = data as String
        LogUtil.debug("onSelected:$mediaType", jsonStr)

        val path: String
        try {
            val json = JSONObject(jsonStr)
            path = json.optString("path")
        } catch (e: Exception) {
            return
        }

        // 创建本地消息
        when (mediaType) {
            6 -> {
                val localMessage = MessageFactory.createMediaPlaceholderMessage(path, -3)
                ImHistoryManager.getInstance().insertLocalMessage(
                    localMessage, conversationTarget,
                    App.getInstance().getUserId().toString(), this
                )
            }

            7 -> {
                val localMessage = MessageFactory.createMediaPlaceholderMessage(path, -2)
                ImHistoryManager.getInstance().insertLocalMessage(
                    localMessage, conversationTarget,
                    App.getInstance().getUserId().toString(), this
                )
            }
        }
    }

    /**
     * Uses the emoji_no_name string when the emoji has no name, otherwise send_u_emoji formatted
     * with the name; the JSON from emojiToJson is the custom payload.
     */
    override fun onEmojiSelected(emoji: EmojiHelper.Emoticon) {
        binding?.chatPanel?.handleBackPressed()
        val jsonObject = emojiToJson(emoji)
        val content = if (emoji.name.isNullOrEmpty()) {
            getStringRes(R.string.emoji_no_name)
        } else {
            StringHelper.formatLocale(
                getStringRes(R.string.send_u_emoji),
                emoji.name
            )
        }
        MessageSender.sendCustomMessage(content, jsonObject, conversationTarget, this)
    }

    /**
     * If a put throws, the error is logged and the object is returned with only the fields added
     * before the failure.
     */
    private fun emojiToJson(bagEmoji: EmojiHelper.Emoticon): JSONObject {
        val json = JSONObject()
        try {
            json.put("id", bagEmoji.emoticonId)
            json.put("gif_url", bagEmoji.extraInfo)
            json.put("svga_url", bagEmoji.resourceUrl)
            json.put("thumb", bagEmoji.picUrl)
            json.put("name", bagEmoji.name)
            json.put("bid", bagEmoji.bagId)
        } catch (ex: JSONException) {
            LogUtil.error(tag, ex.message + ",json = " + json)
        }
        return json
    }

    /**
     * Deletes by conversationId, which is empty if setArguments never ran. The list is cleared
     * only when the callback's message is null or empty; the code is ignored.
     */
    private fun deleteAllMessages() {
        LoadingDialogManager.showLoading(context)
        ConversationRepository.getInstance()
            .deleteConversation(conversationId.orEmpty()) { code, message ->
                LoadingDialogManager.dismissCurrent()
                if (message == null || message.isEmpty()) {
                    adapter?.replaceMessages(ArrayList())
                }
            }
    }

    /**
     * Looks the message up by its title; onDeleteResult removes the row only when the result is
     * null.
     */
    private fun deleteMessage(item: MediaBean) {
        LoadingDialogManager.showLoading(context)
        ImHistoryManager.getInstance().findAndSendMessage(item.title) { ret: Any? ->
            onDeleteResult(this, item, ret)
        }
    }

    /**
     * Posts through chatPanel so the scroll runs on the UI thread; earlier posts are not
     * cancelled, and nothing is posted when binding is null.
     */
    private fun scrollToBottom(postTime: Long) {
        binding?.chatPanel?.postDelayed(scrollToBottomTask, postTime)
    }

    /**
     * With 5 rows it scrolls to position 4; an empty list is skipped.
     */
    private fun scrollToLastItem() {
        val itemCount = adapter?.itemCount ?: 0
        if (itemCount > 0) {
            binding?.messageList?.scrollToPosition(itemCount - 1)
        }
    }

    /**
     * Item order sets the positions onMenuItemClick handles: copy is 0, delete is 1, delete all is
     * 2.
     */
    private fun getMenuDialog(): BaseDialog? {
        if (menuDialog == null) {
            val list = ArrayList<ListDialogs.ListDialogItem>()
            list.add(ListDialogs.ListDialogItem(getStringRes(R.string.copy), false, 0))
            list.add(ListDialogs.ListDialogItem(getStringRes(R.string.delete), false, 0))
            list.add(ListDialogs.ListDialogItem(getStringRes(R.string.delete_all), false, 1))
            menuDialog = ListDialogs.createListDialog(context, list) { adapterView, view, position, id ->
                onMenuItemClick(this, adapterView, view, position, id)
            }
        }
        return menuDialog
    }

    /**
     * Sends the message again, then removes the old row keyed by its title, so the failed entry no
     * longer shows.
     */
    private fun onResendConfirmed(message: MediaBean, fragment: TimIMChatFragment, dialog: RcDialog, which: Int) {
        IMMessageManager.getInstance().sendMessage(message, fragment)
        if (fragment.adapter != null) {
            fragment.adapter!!.deleteMessageById(message.title)
        }
        dialog.dismiss()
    }

    private fun onResendCancelled(dialog: RcDialog, which: Int) {
        dialog.dismiss()
    }

    /**
     * Stops the refresh spinner in every case, including a null history.
     */
    private fun onMessagesLoaded(fragment: TimIMChatFragment, scrollToEnd: Boolean, historyMessages: List<MediaBean>?) {
        fragment.binding?.refreshLayout?.setRefreshing(false)
        if (historyMessages != null) {
            fragment.adapter?.addMessages(historyMessages, false)
            if (scrollToEnd) {
                if (fragment.hasHeader) fragment.adapter?.addBottomSpacer()
                fragment.scrollToBottom(0)
            }
        }
    }

    /**
     * A null result counts as success here, and only then is the row removed.
     */
    private fun onDeleteResult(fragment: TimIMChatFragment, message: MediaBean, ret: Any?) {
        LoadingDialogManager.dismissCurrent()
        if (ret == null) {
            fragment.adapter?.deleteMessageById(message.title)
        }
    }

    /**
     * The menu is dismissed first, and trackListView runs on every exit path, including the early
     * return when no message exists at selectedPosition. Copy puts the message's thumbPath into
     * the legacy text clipboard, only while the activity is alive.
     */
    @SensorsDataInstrumented
    private fun onMenuItemClick(
        fragment: TimIMChatFragment,
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        fragment.menuDialog?.dismiss()
        val itemCount = fragment.adapter?.itemCount ?: 0
        if (fragment.selectedPosition < itemCount) {
            val message = fragment.adapter?.getMessageAt(fragment.selectedPosition) ?: run {
                SensorsDataAutoTrackHelper.trackListView(parent, view, position)
                return
            }
            when (position) {
                0 -> {
                    val activity = fragment.activity
                    if (activity != null && !activity.isFinishing) {
                        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        clipboard.setText(message.thumbPath)
                        Toast.makeText(fragment.context, getStringRes(R.string.copied), Toast.LENGTH_SHORT).show()
                    }
                }

                1 -> fragment.deleteMessage(message)
                2 -> fragment.deleteAllMessages()
            }
        }
        SensorsDataAutoTrackHelper.trackListView(parent, view, position)
    }

    /**
     * Forwards only request codes 6, 7 and 8 that finished with -1, the value of
     * Activity.RESULT_OK; binding must be non-null.
     */
    fun onImActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if ((requestCode == 6 || requestCode == 7 || requestCode == 8) && resultCode == -1) {
            binding!!.chatPanel.getIMFunsInputView().handleActivityResult(requestCode, resultCode, data)
        }
    }
}
