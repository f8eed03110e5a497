/*
 * Handles the result of a group join requested by ImGroupManager.joinGroup. Whether the join
 * succeeds or fails, it logs, marks the group's messages read and then reports to the optional
 * Kotlin callback.
 */
package app.im3;

import kotlin.Unit;

import com.tencent.imsdk.v2.V2TIMCallback;

import app.util.LogUtil;

import kotlin.jvm.functions.Function3;

public final class JoinGroupListener implements V2TIMCallback {
    private final Function3<? super Boolean, ? super Integer, ? super String, Unit> callback;
    private final String groupId;
    final ImGroupManager manager;

    JoinGroupListener(ImGroupManager imGroupManager, String str, Function3<? super Boolean, ? super Integer, ? super String, Unit> function3) {
        this.manager = imGroupManager;
        this.groupId = str;
        this.callback = function3;
    }

    @Override
    public void onError(int i, String str) {
        LogUtil.debug(ImGroupManager.getTag(this.manager), "join group error code=" + i + " message=" + str);
        // The read mark is sent on failure as well as on success, so unread counts for the group
        // are cleared either way.
        ImMessageManager.getInstance().markGroupMessageRead(this.groupId);
        if (this.callback != null) {
            // On failure the callback receives false, the SDK error code and its description.
            this.callback.invoke(Boolean.FALSE, Integer.valueOf(i), str);
        }
    }

    @Override
    public void onSuccess() {
        LogUtil.debug(ImGroupManager.getTag(this.manager), "join group success");
        ImMessageManager.getInstance().markGroupMessageRead(this.groupId);
        if (this.callback != null) {
            // On success the callback receives true, code 0 and a null message.
            this.callback.invoke(Boolean.TRUE, Integer.valueOf(0), null);
        }
    }
}
