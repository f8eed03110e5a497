// Stand-in for Tencent IM's internal IMCallback: hands a result or a failure on to the V2TIMCallback it wraps.
package com.tencent.imsdk.common;

import com.tencent.imsdk.v2.V2TIMCallback;

public class IMCallback<T> {
    private final V2TIMCallback callback;

    public IMCallback(V2TIMCallback callback) {
        this.callback = callback;
    }

    public void success(T data) {
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public void fail(int code, String desc) {
        if (callback != null) {
            callback.onError(code, desc);
        }
    }
}
