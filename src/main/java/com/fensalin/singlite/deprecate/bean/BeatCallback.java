/*
 * Single-method callback that hands an implementer a DecObj and a byte array; the handler may
 * throw IOException.
 */
package com.fensalin.singlite.deprecate.bean;

import androidx.annotation.Keep;

import com.fensalin.singlite.deprecate.model.DecObj;

import java.io.IOException;

@Keep
public interface BeatCallback {
    void onDataCallback(DecObj decObj, byte[] data) throws IOException;
}
