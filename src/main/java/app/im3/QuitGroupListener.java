/*
 * Handles the result of a group quit and only logs it, under ImGroupManager's tag, with the code
 * and message on failure.
 */
package app.im3;

import com.tencent.imsdk.v2.V2TIMCallback;

import app.util.LogUtil;

public final class QuitGroupListener implements V2TIMCallback {
    final ImGroupManager manager;

    QuitGroupListener(ImGroupManager imGroupManager) {
        this.manager = imGroupManager;
    }

    @Override
    public void onError(int i, String str) {
        LogUtil.debug(ImGroupManager.getTag(this.manager), "leave group error code=" + i + " message=" + str);
    }

    @Override
    public void onSuccess() {
        LogUtil.debug(ImGroupManager.getTag(this.manager), "leave group success");
    }
}
