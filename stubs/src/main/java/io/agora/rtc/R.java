// Stand-in for Agora's resource class io.agora.rtc.R: hands on to the app's resources of the same names.
package io.agora.rtc;

public final class R {
    public static final class string {
        public static final int app_name = appResource("string", "app_name");
    }

    private static int appResource(String type, String name) {
        try {
            return Class.forName("com.fensalin.joyparty.R$" + type).getField(name).getInt(null);
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }
}
