// The in-memory IM stand-in behind the V2TIM classes: the logged-in user, conversations, messages, groups and
// listeners live in this process; a sent message is stored, and one to oneself delivered back to the listeners, as the IM
// server does.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public final class LocalIM {
    static final int ERR_NOT_LOGGED_IN = 6014;
    static final int ERR_INVALID_PARAMETERS = 6017;
    static final int ERR_NOT_FOUND = 6010;

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static final AtomicLong IDS = new AtomicLong();

    static String loginUser;
    static V2TIMUserFullInfo selfInfo = new V2TIMUserFullInfo();
    static V2TIMSDKListener sdkListener;
    static V2TIMSDKConfig config;
    static final Map<String, V2TIMConversation> CONVERSATIONS = new LinkedHashMap<>();
    static final Map<String, List<V2TIMMessage>> MESSAGES = new HashMap<>();
    static final Set<String> JOINED_GROUPS = new HashSet<>();
    static final Map<String, Map<String, String>> GROUP_ATTRIBUTES = new HashMap<>();
    static final List<V2TIMAdvancedMsgListener> MSG_LISTENERS = new CopyOnWriteArrayList<>();
    static final List<V2TIMConversationListener> CONVERSATION_LISTENERS = new CopyOnWriteArrayList<>();
    static final List<V2TIMGroupListener> GROUP_LISTENERS = new CopyOnWriteArrayList<>();
    /** The app server's callback after a member joins a group (group ID, user ID), as the IM server calls it. */
    public static volatile java.util.function.BiConsumer<String, String> memberJoined;

    private LocalIM() {
    }

    static void post(Runnable r) {
        HANDLER.post(r);
    }

    static String nextMessageId() {
        return "local-" + System.currentTimeMillis() + "-" + IDS.incrementAndGet();
    }

    static void log(String text) {
        V2TIMSDKConfig c = config;
        if (c != null && c.logListener != null) {
            c.logListener.onLog(3, text);
        }
    }

    static synchronized V2TIMConversation conversation(int type, String id) {
        String key = (type == V2TIMConversation.V2TIM_C2C ? "c2c_" : "group_") + id;
        V2TIMConversation conversation = CONVERSATIONS.get(key);
        if (conversation == null) {
            conversation = new V2TIMConversation(type, id);
            CONVERSATIONS.put(key, conversation);
        }
        return conversation;
    }

    static synchronized List<V2TIMMessage> messages(String conversationID) {
        List<V2TIMMessage> list = MESSAGES.get(conversationID);
        if (list == null) {
            list = new ArrayList<>();
            MESSAGES.put(conversationID, list);
        }
        return list;
    }

    /** Stores a message in its conversation and tells the conversation listeners. */
    static void store(V2TIMConversation conversation, V2TIMMessage message, boolean unread) {
        boolean isNew;
        long totalUnread;
        synchronized (LocalIM.class) {
            List<V2TIMMessage> list = messages(conversation.conversationID);
            isNew = list.isEmpty() && conversation.lastMessage == null;
            list.add(message);
            conversation.lastMessage = message;
            conversation.orderKey = IDS.incrementAndGet();
            if (unread) {
                conversation.unreadCount++;
            }
            totalUnread = totalUnread();
        }
        List<V2TIMConversation> changed = new ArrayList<>();
        changed.add(conversation);
        for (V2TIMConversationListener listener : CONVERSATION_LISTENERS) {
            if (isNew) {
                listener.onNewConversation(changed);
            } else {
                listener.onConversationChanged(changed);
            }
            listener.onTotalUnreadMessageCountChanged(totalUnread);
        }
    }

    static synchronized long totalUnread() {
        long total = 0;
        for (V2TIMConversation c : CONVERSATIONS.values()) {
            total += c.unreadCount;
        }
        return total;
    }

    static synchronized V2TIMMessage find(String msgID) {
        for (List<V2TIMMessage> list : MESSAGES.values()) {
            for (V2TIMMessage message : list) {
                if (message.msgID.equals(msgID)) {
                    return message;
                }
            }
        }
        return null;
    }

    static void deliver(V2TIMMessage message) {
        for (V2TIMAdvancedMsgListener listener : MSG_LISTENERS) {
            listener.onRecvNewMessage(message);
        }
    }

    /**
     * A custom message that another account (the app server's notice account, for one) sends to {@code toUser}: see
     * {@link #receive}.
     */
    public static boolean receiveCustom(String fromUser, String toUser, byte[] data, byte[] extension) {
        V2TIMMessage message = new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM);
        message.customElem = new V2TIMCustomElem(data, "", extension);
        return receive(fromUser, toUser, message);
    }

    /**
     * A custom message that another account (the room server, for one) posts to group {@code groupID}: when the user
     * logged in here has joined the group, it is stored in the group's conversation and delivered to the message
     * listeners, as the IM server pushes it; otherwise it is not delivered (false).
     */
    public static boolean receiveGroupCustom(String fromUser, String groupID, byte[] data, byte[] extension) {
        synchronized (LocalIM.class) {
            if (loginUser == null || groupID == null || !JOINED_GROUPS.contains(groupID)) {
                return false;
            }
        }
        V2TIMMessage message = new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM);
        message.customElem = new V2TIMCustomElem(data, "", extension);
        message.sender = fromUser;
        message.groupID = groupID;
        message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
        V2TIMConversation conversation = conversation(V2TIMConversation.V2TIM_GROUP, groupID);
        log("receive " + message);
        post(() -> {
            store(conversation, message, false);
            deliver(message);
        });
        return true;
    }

    /** A text that another account sends to {@code toUser}: see {@link #receive}. */
    public static boolean receiveText(String fromUser, String toUser, String text) {
        V2TIMMessage message = new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_TEXT);
        message.textElem = new V2TIMTextElem(text);
        return receive(fromUser, toUser, message);
    }

    /** A video that another account sends to {@code toUser}: see {@link #receive}. */
    public static boolean receiveVideo(String fromUser, String toUser, String videoPath, int duration, String snapshotPath) {
        V2TIMMessage message = new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO);
        message.videoElem = new V2TIMVideoElem(videoPath, "mp4", duration, snapshotPath);
        return receive(fromUser, toUser, message);
    }

    /**
     * A message from another account: when its receiver is the user logged in here, it is stored unread in their
     * conversation with the sender and delivered to the message listeners, as the IM server pushes it; otherwise it
     * is not delivered (false).
     */
    private static boolean receive(String fromUser, String toUser, V2TIMMessage message) {
        String self = loginUser;
        if (self == null || !self.equals(toUser) || fromUser == null || fromUser.isEmpty()) {
            return false;
        }
        message.sender = fromUser;
        message.userID = fromUser;
        message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
        V2TIMConversation conversation = conversation(V2TIMConversation.V2TIM_C2C, fromUser);
        log("receive " + message);
        post(() -> {
            store(conversation, message, true);
            deliver(message);
        });
        return true;
    }

    /** Joining needs a logged-in user; the group is kept as joined. */
    public static void joinGroup(String groupID, com.tencent.imsdk.common.IMCallback<?> callback) {
        String self = LocalIM.loginUser;
        LocalIM.post(() -> {
            if (self == null) {
                callback.fail(LocalIM.ERR_NOT_LOGGED_IN, "not logged in");
            } else if (groupID == null || groupID.isEmpty()) {
                callback.fail(LocalIM.ERR_INVALID_PARAMETERS, "groupID is empty");
            } else {
                synchronized (LocalIM.class) {
                    LocalIM.JOINED_GROUPS.add(groupID);
                }
                callback.success(null);
                // The IM server calls the app's server back after a member joins a group.
                java.util.function.BiConsumer<String, String> joined = LocalIM.memberJoined;
                if (joined != null) {
                    joined.accept(groupID, self);
                }
            }
        });
    }

    public static void quitGroup(String groupID, com.tencent.imsdk.common.IMCallback<?> callback) {
        boolean was;
        synchronized (LocalIM.class) {
            was = LocalIM.JOINED_GROUPS.remove(groupID);
        }
        LocalIM.post(() -> {
            if (was) {
                callback.success(null);
            } else {
                callback.fail(LocalIM.ERR_NOT_FOUND, "not a member of " + groupID);
            }
        });
    }

    static synchronized void reset() {
        CONVERSATIONS.clear();
        MESSAGES.clear();
        JOINED_GROUPS.clear();
        GROUP_ATTRIBUTES.clear();
    }
}
