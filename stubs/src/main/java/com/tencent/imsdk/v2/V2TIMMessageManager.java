// Stand-in for Tencent IM's V2TIMMessageManager: makes messages, stores sent ones in memory and delivers a message to
// oneself back to the message listeners as the IM server would.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class V2TIMMessageManager {
    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (listener != null && !LocalIM.MSG_LISTENERS.contains(listener)) {
            LocalIM.MSG_LISTENERS.add(listener);
        }
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        LocalIM.MSG_LISTENERS.remove(listener);
    }

    public V2TIMMessage createTextMessage(String text) {
        V2TIMMessage message = new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_TEXT);
        message.textElem = new V2TIMTextElem(text);
        return message;
    }

    public V2TIMMessage createCustomMessage(byte[] data, String description, byte[] extension) {
        V2TIMMessage message = new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM);
        message.customElem = new V2TIMCustomElem(data, description, extension);
        return message;
    }

    public V2TIMMessage createImageMessage(String imagePath) {
        V2TIMMessage message = new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE);
        message.imageElem = new V2TIMImageElem(imagePath);
        return message;
    }

    public V2TIMMessage createVideoMessage(String videoFilePath, String type, int duration, String snapshotPath) {
        V2TIMMessage message = new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO);
        message.videoElem = new V2TIMVideoElem(videoFilePath, type, duration, snapshotPath);
        return message;
    }

    /**
     * priority, onlineUserOnly and offlinePushInfo are ignored here. In the SDK, onlineUserOnly
     * keeps the message out of offline storage and roaming, and offlinePushInfo sets the offline
     * push.
     */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority, boolean onlineUserOnly,
                              V2TIMOfflinePushInfo offlinePushInfo, V2TIMSendCallback<V2TIMMessage> callback) {
        String self = LocalIM.loginUser;
        boolean toGroup = groupID != null && !groupID.isEmpty();
        if (self == null || message == null || (!toGroup && (receiver == null || receiver.isEmpty()))) {
            if (message != null) {
                message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
            }
            int code = self == null ? LocalIM.ERR_NOT_LOGGED_IN : LocalIM.ERR_INVALID_PARAMETERS;
            LocalIM.post(() -> {
                if (callback != null) {
                    callback.onError(code, self == null ? "not logged in" : "no receiver");
                }
            });
            return message == null ? null : message.msgID;
        }
        message.sender = self;
        message.nickName = LocalIM.selfInfo.nickName;
        message.faceUrl = LocalIM.selfInfo.faceUrl;
        message.self = true;
        message.read = true;
        message.groupID = toGroup ? groupID : null;
        message.userID = toGroup ? null : receiver;
        message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
        V2TIMConversation conversation = toGroup
                ? LocalIM.conversation(V2TIMConversation.V2TIM_GROUP, groupID)
                : LocalIM.conversation(V2TIMConversation.V2TIM_C2C, receiver);
        LocalIM.log("send " + message);
        LocalIM.post(() -> {
            if (callback != null) {
                // Progress is reported once as 100 and nothing is uploaded, whereas the SDK
                // reports upload progress for media messages.
                callback.onProgress(100);
            }
            LocalIM.store(conversation, message, false);
            if (callback != null) {
                callback.onSuccess(message);
            }
            // The server hands the message on: a group message reaches the group's other members (not the sending
            // phone), a message to oneself comes back as received.
            if (!toGroup && receiver.equals(self)) {
                LocalIM.deliver(message.copyForReceiver());
            }
        });
        return message.msgID;
    }

    public void insertC2CMessageToLocalStorage(V2TIMMessage message, String userID, String sender, V2TIMValueCallback<V2TIMMessage> callback) {
        message.userID = userID;
        message.sender = sender;
        message.self = sender != null && sender.equals(LocalIM.loginUser);
        message.status = V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_IMPORTED;
        V2TIMConversation conversation = LocalIM.conversation(V2TIMConversation.V2TIM_C2C, userID);
        LocalIM.post(() -> {
            LocalIM.store(conversation, message, false);
            if (callback != null) {
                callback.onSuccess(message);
            }
        });
    }

    /** Messages older than lastMsg (or the newest when null), newest first, as the SDK pages them. */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        // Only the in-memory store is read, whereas the SDK also fetches roaming messages from the
        // server.
        List<V2TIMMessage> page = new ArrayList<>();
        synchronized (LocalIM.class) {
            List<V2TIMMessage> all = LocalIM.messages("c2c_" + userID);
            int end = all.size();
            if (lastMsg != null) {
                for (int i = 0; i < all.size(); i++) {
                    if (all.get(i).msgID.equals(lastMsg.msgID)) {
                        end = i;
                        break;
                    }
                }
            }
            for (int i = end - 1; i >= 0 && page.size() < count; i--) {
                page.add(all.get(i));
            }
        }
        LocalIM.post(() -> callback.onSuccess(page));
    }

    public void findMessages(List<String> messageIDList, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        List<V2TIMMessage> found = new ArrayList<>();
        for (String id : messageIDList == null ? Collections.<String>emptyList() : messageIDList) {
            V2TIMMessage message = LocalIM.find(id);
            if (message != null) {
                found.add(message);
            }
        }
        LocalIM.post(() -> callback.onSuccess(found));
    }

    public void deleteMessageFromLocalStorage(V2TIMMessage message, V2TIMCallback callback) {
        boolean removed = false;
        synchronized (LocalIM.class) {
            for (V2TIMConversation conversation : LocalIM.CONVERSATIONS.values()) {
                List<V2TIMMessage> list = LocalIM.messages(conversation.conversationID);
                if (list.removeIf(m -> m.msgID.equals(message.msgID))) {
                    removed = true;
                    conversation.lastMessage = list.isEmpty() ? null : list.get(list.size() - 1);
                }
            }
        }
        message.status = V2TIMMessage.V2TIM_MSG_STATUS_HAS_DELETED;
        boolean done = removed;
        LocalIM.post(() -> {
            if (callback == null) {
                return;
            }
            if (done) {
                callback.onSuccess();
            } else {
                callback.onError(LocalIM.ERR_NOT_FOUND, "message not found");
            }
        });
    }

    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        markRead("c2c_" + userID, callback);
    }

    public void markGroupMessageAsRead(String groupID, V2TIMCallback callback) {
        markRead("group_" + groupID, callback);
    }

    private void markRead(String conversationID, V2TIMCallback callback) {
        V2TIMConversation conversation;
        long total;
        synchronized (LocalIM.class) {
            conversation = LocalIM.CONVERSATIONS.get(conversationID);
            if (conversation != null) {
                conversation.unreadCount = 0;
                for (V2TIMMessage message : LocalIM.messages(conversationID)) {
                    message.read = true;
                }
            }
            total = LocalIM.totalUnread();
        }
        LocalIM.post(() -> {
            if (conversation != null) {
                List<V2TIMConversation> changed = new ArrayList<>();
                changed.add(conversation);
                for (V2TIMConversationListener listener : LocalIM.CONVERSATION_LISTENERS) {
                    listener.onConversationChanged(changed);
                    listener.onTotalUnreadMessageCountChanged(total);
                }
            }
            if (callback != null) {
                callback.onSuccess();
            }
        });
    }
}
