// Stand-in for Tencent IM's V2TIMManager: logs in with whatever user and signature it is given (no server check),
// keeps the session in this process and hands out the in-memory managers.
package com.tencent.imsdk.v2;

import android.content.Context;

public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMMessageManager MESSAGE_MANAGER = new V2TIMMessageManager();
    private static final V2TIMConversationManager CONVERSATION_MANAGER = new V2TIMConversationManager();
    private static final V2TIMGroupManager GROUP_MANAGER = new V2TIMGroupManager();
    private static final V2TIMOfflinePushManager OFFLINE_PUSH_MANAGER = new V2TIMOfflinePushManager();
    private int sdkAppID;

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return MESSAGE_MANAGER;
    }

    public static V2TIMConversationManager getConversationManager() {
        return CONVERSATION_MANAGER;
    }

    public static V2TIMGroupManager getGroupManager() {
        return GROUP_MANAGER;
    }

    public static V2TIMOfflinePushManager getOfflinePushManager() {
        return OFFLINE_PUSH_MANAGER;
    }

    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config, V2TIMSDKListener listener) {
        this.sdkAppID = sdkAppID;
        LocalIM.config = config;
        LocalIM.sdkListener = listener;
        LocalIM.log("initSDK " + sdkAppID);
        if (listener != null) {
            LocalIM.post(() -> {
                listener.onConnecting();
                listener.onConnectSuccess();
            });
        }
        // Always succeeds and reports a connection at once, whereas the SDK connects to the IM
        // server and returns false when setup fails.
        return true;
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (userID == null || userID.isEmpty()) {
            LocalIM.post(() -> callback.onError(LocalIM.ERR_INVALID_PARAMETERS, "userID is empty"));
            return;
        }
        if (LocalIM.loginUser != null && !LocalIM.loginUser.equals(userID)) {
            LocalIM.reset();
        }
        LocalIM.loginUser = userID;
        LocalIM.selfInfo.userID = userID;
        LocalIM.log("login " + userID);
        LocalIM.post(callback::onSuccess);
    }

    public void logout(V2TIMCallback callback) {
        LocalIM.loginUser = null;
        LocalIM.post(() -> {
            if (callback != null) {
                callback.onSuccess();
            }
        });
    }

    public String getLoginUser() {
        return LocalIM.loginUser;
    }

    public int getLoginStatus() {
        // Login completes at once here, so this never returns V2TIM_STATUS_LOGINING, which the SDK
        // reports while a login is in progress.
        return LocalIM.loginUser != null ? V2TIM_STATUS_LOGINED : V2TIM_STATUS_LOGOUT;
    }

    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        if (info.nickName != null) {
            LocalIM.selfInfo.nickName = info.nickName;
        }
        if (info.faceUrl != null) {
            LocalIM.selfInfo.faceUrl = info.faceUrl;
        }
        V2TIMSDKListener listener = LocalIM.sdkListener;
        LocalIM.post(() -> {
            if (callback != null) {
                callback.onSuccess();
            }
            if (listener != null) {
                listener.onSelfInfoUpdated(LocalIM.selfInfo);
            }
        });
    }

    public void addGroupListener(V2TIMGroupListener listener) {
        if (listener != null && !LocalIM.GROUP_LISTENERS.contains(listener)) {
            LocalIM.GROUP_LISTENERS.add(listener);
        }
    }

    public void removeGroupListener(V2TIMGroupListener listener) {
        LocalIM.GROUP_LISTENERS.remove(listener);
    }
}
