/*
 * Receives a success flag together with a JSON string, and implementations may throw
 * JSONException.
 */
package com.fensalin.singlite.jniuse;

import org.json.JSONException;

public interface JsonResultCallback {
    void onJsonResult(boolean success, String json) throws JSONException;
}
