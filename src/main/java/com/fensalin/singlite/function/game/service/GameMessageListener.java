/*
 * Forwards each IM message to the game client as JSON text, using GameJobService's callback
 * wrapper. The text looks like {"type":1,"subtype":2,"json":{...}}, and the "json" key is left out
 * when the message has no JSON body. Nothing is built or sent while no client is registered.
 * Checked JSON errors are rethrown unwrapped.
 */
package com.fensalin.singlite.function.game.service;

import com.fensalin.singlite.GameJobCallback;
import com.tencent.imsdk.v2.V2TIMMessage;

import app.im.ImMessageCallback;

import org.json.JSONObject;

public final class GameMessageListener implements ImMessageCallback {
    @Override
    public void onMessage(int type, int subType, JSONObject json, V2TIMMessage message) {
        try {
            GameJobService.Companion companion = GameJobService.Companion;
            // An early exit avoids building JSON that no one would receive.
            if (companion.getCallback() == null) {
                return;
            }

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", type);
            jsonObject.put("subtype", subType);
            if (json != null) {
                jsonObject.put("json", json);
            }

            // Looked up again because the client can be cleared while the JSON is built.
            GameJobCallback callback = companion.getCallback();
            if (callback == null) {
                return;
            }
            callback.onJobResult(jsonObject.toString());
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    GameMessageListener() {
    }

    // Rethrows any exception, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
