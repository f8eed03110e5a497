// Stand-in for the Facebook SDK's FacebookSdk: knows its request codes (0xface and the 100 after it).
package com.facebook;

public final class FacebookSdk {
    private static final int REQUEST_CODE_OFFSET = 0xface;

    public static boolean isFacebookRequestCode(int requestCode) {
        return requestCode >= REQUEST_CODE_OFFSET && requestCode < REQUEST_CODE_OFFSET + 100;
    }
}
