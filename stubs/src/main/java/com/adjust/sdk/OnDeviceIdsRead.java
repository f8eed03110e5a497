// Stand-in for Adjust's OnDeviceIdsRead callback.
package com.adjust.sdk;

public interface OnDeviceIdsRead {
    void onGoogleAdIdRead(String googleAdId);
}
