/*
 * Static helpers mirroring the three ImListener callbacks: each takes the target listener first,
 * followed by exactly the arguments of the matching callback, for an added, removed or changed
 * message.
 */
package app.im;

import com.tencent.imsdk.v2.V2TIMMessage;

import org.json.JSONObject;

public final class ImListeners {
    public static void notifyMessageAdded(
            ImListener listener,
            String conversationId,
            int type,
            int subType,
            JSONObject data,
            V2TIMMessage msg
    ) {
    }

    public static void notifyMessageRemoved(
            ImListener listener,
            String conversationId,
            V2TIMMessage msg
    ) {
    }

    public static void notifyMessageChanged(
            ImListener listener,
            String conversationId,
            String messageId,
            int type,
            int subType,
            JSONObject data,
            V2TIMMessage msg
    ) {
    }
}
