/*
 * Receives a string through Android's ValueCallback and calls owner.onWebFinish with the stored
 * flag unless the value is exactly "true"; null, empty or any other string all trigger the call.
 */
package com.fensalin.singlite.deprecate.web.views;

import android.text.TextUtils;
import android.webkit.ValueCallback;

class ReceiveValueCallback implements ValueCallback<String> {

    private final boolean finished;
    final HSingWebView owner;

    ReceiveValueCallback(HSingWebView owner, boolean finished) {
        this.owner = owner;
        this.finished = finished;
    }

    @Override
    public void onReceiveValue(String value) {
        if (TextUtils.isEmpty(value) || !value.equals("true")) {
            owner.onWebFinish(finished);
        }
    }
}
