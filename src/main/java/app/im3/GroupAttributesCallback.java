/*
 * Adapts a Kotlin callback to the SDK's group-attribute query result, so that
 * ImGroupManager.getGroupAttributes callers receive a plain map.
 */
package app.im3;

import kotlin.Unit;

import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.Map;

import app.util.LogUtil;

import kotlin.jvm.functions.Function1;

public final class GroupAttributesCallback implements V2TIMValueCallback<Map<String, String>> {
    private final Function1<? super Map<String, String>, Unit> callback;
    final ImGroupManager manager;

    GroupAttributesCallback(Function1<? super Map<String, String>, Unit> function1, ImGroupManager imGroupManager) {
        this.callback = function1;
        this.manager = imGroupManager;
    }

    @Override
    public void onSuccess(Map<String, String> map) {
        // A null map is dropped, so the caller's function never runs in that case; errors only log
        // under the manager's tag and never invoke it either.
        if (map != null) {
            this.callback.invoke(map);
        }
    }

    @Override
    public void onError(int i, String str) {
        LogUtil.debug(ImGroupManager.getTag(this.manager), "getGroupAttributes error," + i + "," + str);
    }
}
