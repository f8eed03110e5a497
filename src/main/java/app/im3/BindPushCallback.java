/*
 * Receives the result of registering this device's push token with the IM SDK's offline push
 * manager, and only logs the outcome.
 */
package app.im3;

import com.tencent.imsdk.v2.V2TIMCallback;

import app.util.LogUtil;

class BindPushCallback implements V2TIMCallback {
    /**
     * Push business id that ImManager.bindOfflinePush read from the test or production resource;
     * it is logged with the token on success.
     */
    final int id;
    final ImManager manager;
    final String token;

    BindPushCallback(ImManager imManager, int i, String str) {
        this.manager = imManager;
        this.id = i;
        this.token = str;
    }

    @Override
    public void onError(int code, String desc) {
        LogUtil.error("IMManager", "bindPush-onError");
    }

    @Override
    public void onSuccess() {
        LogUtil.info("IMManager", "bindPush-onSuccess\nid:" + this.id + "\ntoken:" + this.token);
    }
}
