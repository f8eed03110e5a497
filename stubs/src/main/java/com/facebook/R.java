// Stand-in for the Facebook SDK's resource class com.facebook.R: hands on to the app's merged resources of the same names.
package com.facebook;

public final class R {
    public static final class attr {
        public static final int radioButtonStyle = appResource("attr", "radioButtonStyle");
    }

    public static final class id {
        public static final int top = appResource("id", "top");
        public static final int content = appResource("id", "content");
    }

    private static int appResource(String type, String name) {
        try {
            return Class.forName("com.fensalin.joyparty.R$" + type).getField(name).getInt(null);
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }
}
