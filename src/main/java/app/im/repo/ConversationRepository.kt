package app.im.repo

import dagger.hilt.android.EntryPointAccessors
import app.im.ListLoadCallback
import app.im3.MessageConverter
import app.model.ResourceItem
import app.user.UserIdGate
import com.fensalin.singlite.App
import com.fensalin.singlite.function.im.ui.ConversationSetting
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationListener
import com.tencent.imsdk.v2.V2TIMConversationManager
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ConversationRepository {
    private val typeOneState = MutableStateFlow(ResourceItem(1))
    val typeOneFlow = typeOneState.asStateFlow()
    private val typeThreeState = MutableStateFlow(ResourceItem(3))
    val typeThreeFlow = typeThreeState.asStateFlow()
    private val typeFourState = MutableStateFlow(ResourceItem(4))
    val typeFourFlow = typeFourState.asStateFlow()
    private val typeTwoState = MutableStateFlow(ResourceItem(2))
    val typeTwoFlow = typeTwoState.asStateFlow()
    private val newConversationsState = MutableSharedFlow<List<ResourceItem>>()
    val newConversationsFlow = newConversationsState.asSharedFlow()
    private val changedConversationsState = MutableSharedFlow<List<ResourceItem>>()
    val changedConversationsFlow = changedConversationsState.asSharedFlow()
    private val deletedIdState = MutableSharedFlow<String>()
    val deletedIdFlow = deletedIdState.asSharedFlow()
    private val syncingState = MutableSharedFlow<Boolean>()
    val syncingFlow = syncingState.asSharedFlow()
    private val unreadCountState = MutableStateFlow(0L)
    val unreadCountFlow = unreadCountState.asStateFlow()
    private val pendingCountState = MutableStateFlow(0L)
    private val pendingCountFlow = pendingCountState.asStateFlow()
    private val titleCountState = MutableStateFlow(0)
    private val titleCountFlow = titleCountState.asStateFlow()
    private var conversationManager: V2TIMConversationManager = V2TIMManager.getConversationManager()
    private val scope = MainScope()

    init {
        conversationManager.addConversationListener(object : V2TIMConversationListener() {
            override fun onConversationChanged(conversations: MutableList<V2TIMConversation>?) {
                super.onConversationChanged(conversations)
                scope.launch {
                    val items = convertConversations(conversations, false)
                    changedConversationsState.emit(items)
                }
            }

            override fun onNewConversation(conversations: MutableList<V2TIMConversation>?) {
                super.onNewConversation(conversations)
                scope.launch {
                    val items = convertConversations(conversations, true)
                    newConversationsState.emit(items)
                }
            }

            override fun onSyncServerFailed() {
                super.onSyncServerFailed()
                scope.launch {
                    syncingState.emit(false)
                }
            }

            override fun onSyncServerFinish() {
                super.onSyncServerFinish()
                scope.launch {
                    syncingState.emit(false)
                }
            }

            override fun onSyncServerStart() {
                super.onSyncServerStart()
                scope.launch {
                    syncingState.emit(true)
                }
            }

            override fun onTotalUnreadMessageCountChanged(totalUnreadCount: Long) {
                super.onTotalUnreadMessageCountChanged(totalUnreadCount)
                scope.launch {
                    unreadCountState.emit(totalUnreadCount)
                }
            }
        })
    }

    fun addPendingCount(amount: Long) {
        pendingCountState.value += amount
    }

    // 0 clears every counter, 1 and 2 clear a single counter, 3 clears the title item's count
    fun resetByType(type: Int) {
        when (type) {
            0 -> {
                titleCountState.value = 0
                unreadCountState.value = 0
                pendingCountState.value = 0
            }

            1 -> pendingCountState.value = 0
            2 -> unreadCountState.value = 0
            3 -> {
                typeOneState.value.apply { position = 0 }.also { typeOneState.value = it }
                titleCountState.value = 0
            }
        }
    }

    fun convertConversations(
        conversations: List<V2TIMConversation>?,
        isNewMessage: Boolean
    ) = conversations.orEmpty()
        .filterNot { UserIdGate.checker.isTestUserId(it.userID) }
        .map { MessageConverter.toConversation(it, isNewMessage) }
        .filter { !it.hasUrl() }

    fun deleteConversation(id: String, callback: ((String, String?) -> Unit)? = null) {
        conversationManager.deleteConversation(id, object : V2TIMCallback {
            override fun onError(code: Int, desc: String) {
                callback?.invoke(id, desc)
            }

            override fun onSuccess() {
                scope.launch {
                    deletedIdState.emit(id)
                }
                callback?.invoke(id, null)
            }
        })
    }

    fun loadConversations(
        nextSeq: Long,
        count: Int,
        callback: ListLoadCallback
    ) {
        conversationManager.getConversationList(nextSeq, count, object :
            V2TIMValueCallback<V2TIMConversationResult> {
            override fun onSuccess(result: V2TIMConversationResult) {
                val conversationList = result.conversationList
                val hasMore = conversationList.orEmpty().size >= count
                val items = convertConversations(conversationList, false)
                callback.onLoaded(result.nextSeq, items, hasMore)
            }

            override fun onError(code: Int, desc: String) {
                callback.onLoaded(-1L, null, true)
            }
        })
    }

    fun getSettingItems(setting: ConversationSetting): List<ResourceItem> {
        return mutableListOf<ResourceItem>().apply {
            if (setting.showNewFriends) add(typeTwoState.value)
            if (setting.showInteract) add(typeThreeState.value)
            if (setting.showGift) add(typeFourState.value)
            if (setting.showAnnouncement) add(typeOneState.value)
        }
    }

    fun setTitleItem(
        title: String,
        unreadCount: Int,
        timestamp: Long
    ) {
        ResourceItem(1).apply {
            fallbackUrl = title
            position = unreadCount
            this.timestamp = timestamp
            extra = title
        }.also {
            typeOneState.value = it
        }
        titleCountState.value = unreadCount
    }

    fun setTypeItems(
        interactCount: Int,
        giftCount: Int,
        friendApplyCount: Int,
        interactMessage: Any?,
        giftMessage: Any?,
        friendApplyMessage: Any?
    ) {
        ResourceItem(3).apply {
            position = interactCount
            extra = interactMessage
        }.also {
            typeThreeState.value = it
        }
        ResourceItem(4).apply {
            position = giftCount
            extra = giftMessage
        }.also {
            typeFourState.value = it
        }
        ResourceItem(2).apply {
            position = friendApplyCount
            extra = friendApplyMessage
        }.also {
            typeTwoState.value = it
        }
    }

    companion object {
        // The repository instance is provided by the application's dependency graph
        @JvmStatic
        fun getInstance(): ConversationRepository {
            val context = App.getInstance().applicationContext
            return EntryPointAccessors.fromApplication(
                context, BinderProvider::class.java
            ).binder
        }
    }
}
