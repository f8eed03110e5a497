// Stand-in for Tencent IM's V2TIMConversationManager over the in-memory store (LocalIM).
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMConversationManager {
    public void addConversationListener(V2TIMConversationListener listener) {
        if (listener != null && !LocalIM.CONVERSATION_LISTENERS.contains(listener)) {
            LocalIM.CONVERSATION_LISTENERS.add(listener);
        }
    }

    public void removeConversationListener(V2TIMConversationListener listener) {
        LocalIM.CONVERSATION_LISTENERS.remove(listener);
    }

    /** Newest first; nextSeq is the index to continue from (0 for the first page). */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        List<V2TIMConversation> all;
        synchronized (LocalIM.class) {
            all = new ArrayList<>(LocalIM.CONVERSATIONS.values());
        }
        all.removeIf(c -> c.lastMessage == null);
        all.sort((a, b) -> Long.compare(b.orderKey, a.orderKey));
        // In the SDK, nextSeq is the cursor from the previous page. Here it is a plain index
        // clamped to the list, so 25 conversations with nextSeq 20 and count 20 give items 20 to
        // 24 and finished.
        int from = (int) Math.min(Math.max(0, nextSeq), all.size());
        int to = Math.min(all.size(), from + Math.max(0, count));
        V2TIMConversationResult result = new V2TIMConversationResult(to, to >= all.size(), new ArrayList<>(all.subList(from, to)));
        LocalIM.post(() -> callback.onSuccess(result));
    }

    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        boolean removed;
        synchronized (LocalIM.class) {
            removed = LocalIM.CONVERSATIONS.remove(conversationID) != null;
            LocalIM.MESSAGES.remove(conversationID);
        }
        LocalIM.post(() -> {
            if (callback == null) {
                return;
            }
            if (removed) {
                callback.onSuccess();
            } else {
                callback.onError(LocalIM.ERR_NOT_FOUND, "conversation not found: " + conversationID);
            }
        });
    }
}
