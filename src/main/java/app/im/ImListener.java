/*
 * Receives conversation message events: an added message with type, subtype and JSON data, a
 * removal, and a change identified by messageId, each carrying the V2TIMMessage.
 */
package app.im;

import com.tencent.imsdk.v2.V2TIMMessage;

import org.json.JSONObject;

public interface ImListener {
    void onMessageAdded(String conversationId, int type, int subType, JSONObject data, V2TIMMessage msg);

    void onMessageRemoved(String conversationId, V2TIMMessage msg);

    void onMessageChanged(String conversationId, String messageId, int type, int subType, JSONObject data, V2TIMMessage msg);
}
