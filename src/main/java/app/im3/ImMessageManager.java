/*
 * Wraps the SDK message manager as a lazily created singleton for paging C2C history, deleting,
 * finding, inserting and marking messages read. Paging keeps one cursor per conversation in
 * lastMessageCursors, and a sentinel message object marks conversations with nothing more to load.
 * Results reach callers through ValueListener, MessageListCallback or ItemUpdateListener, each
 * optional. The constructor registers IMMessageReceiver with the SDK, so creating this singleton
 * starts the delivery of incoming messages.
 */
package app.im3;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.data2.MediaBean;

import app.im.ItemUpdateListener;
import app.im.MessageListCallback;

import app.util.LogUtil;

import ui.callback.ValueListener;

public class ImMessageManager {
    private static volatile ImMessageManager instance;
    /**
     * Only stored and returned here; other code sets it through setConnected.
     */
    private boolean connected;
    // Cursor that marks a conversation whose history has been fully loaded.
    private V2TIMMessage emptyMessage;
    /**
     * Maps a conversation id to the oldest message returned so far, which becomes the next page's
     * lastMsg; a missing or null entry means paging starts from the newest message.
     */
    private HashMap<String, V2TIMMessage> lastMessageCursors;
    private V2TIMMessageManager messageManager = V2TIMManager.getMessageManager();
    private final String tag = "IMMessageManager";

    /**
     * Walks the SDK list backwards, so [m3, m2, m1] becomes beans for [m1, m2, m3]; z is passed
     * unchanged to each conversion.
     */
    private List<MediaBean> convertMessages(List<V2TIMMessage> list, boolean z) {
        List<MediaBean> arrayList = new ArrayList<>();
        for (int size = list.size() - 1; size >= 0; size--) {
            arrayList.add(MessageConverter.toMessageBean(list.get(size), z));
        }
        return arrayList;
    }

    public static ImMessageManager getInstance() {
        if (instance == null) {
            synchronized (ImMessageManager.class) {
                if (instance == null) {
                    instance = new ImMessageManager();
                }
            }
        }
        return instance;
    }

    /**
     * Deletes from local storage only; the listener gets null on success or the error description
     * on failure.
     */
    public void deleteMessage(final V2TIMMessage v2TIMMessage, final ValueListener valueListener) {
        this.messageManager.deleteMessageFromLocalStorage(v2TIMMessage, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                LogUtil.debug("IMMessageManager", "deleteMessage-onSuccess:" + v2TIMMessage.getMsgID());
                if (valueListener != null) {
                    valueListener.onValueChanged(null);
                }
            }

            @Override
            public void onError(int i, String s) {
                LogUtil.error("IMMessageManager", "deleteMessage-onError:" + s);
                if (valueListener != null) {
                    valueListener.onValueChanged(s);
                }
            }
        });
    }

    /**
     * Looks up the single id str and deletes every message found, so the listener is called once
     * per deleted message and never when nothing matches.
     */
    public void findAndSendMessage(String str, final ValueListener valueListener) {
        List<String> arrayList = new ArrayList<>();
        arrayList.add(str);
        this.messageManager.findMessages(arrayList, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> list) {
                LogUtil.debug("IMMessageManager", "findAndSendMessageById-onSuccess");
                if (list != null) {
                    for (V2TIMMessage deleteMessage : list) {
                        ImMessageManager.this.deleteMessage(deleteMessage, valueListener);
                    }
                }
            }

            @Override
            public void onError(int i, String s) {
                LogUtil.error("IMMessageManager", "findAndSendMessageById-onError:" + s);
                if (valueListener != null) {
                    valueListener.onValueChanged(s);
                }
            }
        });
    }

    /**
     * Only adds the key with a null cursor; an existing non-null cursor, including the exhausted
     * marker, is kept.
     */
    public void initCursor(String str) {
        if (this.lastMessageCursors.get(str) == null) {
            this.lastMessageCursors.put(str, null);
        }
    }

    public boolean isConnected() {
        return this.connected;
    }

    public void loadC2CHistory(final String str, int i, final boolean z, final MessageListCallback messageListCallback) {
        V2TIMMessage v2TIMMessage = this.lastMessageCursors.get(str);
        // Identity check against the sentinel: a conversation already marked as exhausted returns
        // null at once, without calling the SDK.
        if (this.emptyMessage == v2TIMMessage) {
            if (messageListCallback != null) {
                messageListCallback.onListLoaded(null);
            }
            return;
        }
        // i is the page size; v2TIMMessage is null on the first page, or when no cursor has been
        // stored for str.
        this.messageManager.getC2CHistoryMessageList(str, i, v2TIMMessage, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> list) {
                if (list == null || list.size() <= 0) {
                    // An empty page marks the conversation as exhausted, so later calls stop at
                    // the sentinel check until removeCursor clears it.
                    ImMessageManager.this.lastMessageCursors.put(str, ImMessageManager.this.emptyMessage);
                    if (messageListCallback != null) {
                        messageListCallback.onListLoaded(null);
                    }
                    return;
                }
                // The last element of the SDK list becomes the cursor; convertMessages puts that
                // same message first in the returned list.
                ImMessageManager.this.lastMessageCursors.put(str, list.get(list.size() - 1));
                if (messageListCallback != null) {
                    messageListCallback.onListLoaded(ImMessageManager.this.convertMessages(list, z));
                }
            }

            @Override
            public void onError(int i1, String s) {
                if (messageListCallback != null) {
                    // The cursor is left unchanged on error, so the next call asks for the same
                    // page again; callers see the same null as for "no more messages".
                    messageListCallback.onListLoaded(null);
                }
            }
        });
    }

    /**
     * The outcome is only logged, along with the conversation id and, on failure, the code and
     * description.
     */
    public void markC2CMessageRead(final String str) {
        this.messageManager.markC2CMessageAsRead(str, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                LogUtil.debug("IMMessageManager", "private-\u5df2\u8bfb\u6210\u529f：" + str);
            }

            @Override
            public void onError(int i, String s) {
                LogUtil.error("IMMessageManager", "private-\u5df2\u8bfb\u5931\u8d25：" + str + "  code:" + i + "   desc:" + s);
            }
        });
    }

    public void markGroupMessageRead(final String str) {
        this.messageManager.markGroupMessageAsRead(str, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                LogUtil.debug("IMMessageManager", "group-\u5df2\u8bfb\u6210\u529f：" + str);
            }

            @Override
            public void onError(int i, String s) {
                LogUtil.error("IMMessageManager", "group-\u5df2\u8bfb\u5931\u8d25：" + str + "  code:" + i + "   desc:" + s);
            }
        });
    }

    /**
     * Dropping the cursor makes the next loadC2CHistory start over from the newest message, even
     * after the sentinel was set.
     */
    public void removeCursor(String str) {
        this.lastMessageCursors.remove(str);
    }

    public void setConnected(boolean z) {
        this.connected = z;
    }

    /**
     * The sentinel is a real custom message of type -1 and serves only for identity comparison in
     * loadC2CHistory.
     */
    private ImMessageManager() {
        this.messageManager.addAdvancedMsgListener(IMMessageReceiver.getInstance());
        this.emptyMessage = MessageFactory.createCustomMessage2("", null, -1);
        this.lastMessageCursors = new HashMap<>();
    }

    public void insertLocalMessage(final V2TIMMessage v2TIMMessage, String str, String str2, final ItemUpdateListener itemUpdateListener) {
        // str and str2 are passed to the SDK in its user-id and sender positions unchanged.
        this.messageManager.insertC2CMessageToLocalStorage(v2TIMMessage, str, str2, new V2TIMValueCallback() {
            @Override
            public void onSuccess(Object obj) {
                LogUtil.debug("IMMessageManager", "insertLocalMessage-onSuccess");
                if (itemUpdateListener != null) {
                    // Success reports code 100 with the converted bean and 0; failure reports -1,
                    // a null bean and the SDK error code.
                    itemUpdateListener.onItemUpdated(100, MessageConverter.toMessageBean(v2TIMMessage), 0);
                }
            }

            @Override
            public void onError(int i, String s) {
                LogUtil.error("IMMessageManager", "insertLocalMessage-onError");
                if (itemUpdateListener != null) {
                    itemUpdateListener.onItemUpdated(-1, null, i);
                }
            }
        });
    }
}
