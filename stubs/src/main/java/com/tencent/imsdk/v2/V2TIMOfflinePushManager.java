// Stand-in for Tencent IM's V2TIMOfflinePushManager: keeps the push config; no push server here.
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushManager {
    V2TIMOfflinePushConfig config;

    public void setOfflinePushConfig(V2TIMOfflinePushConfig config, V2TIMCallback callback) {
        this.config = config;
        LocalIM.post(() -> {
            if (callback != null) {
                callback.onSuccess();
            }
        });
    }
}
