/*
 * Returns one constant fully qualified class name string, the same on every call.
 */
package app.mine.ui;

public final class MiniProfileViewModelName {

    public static String getClassName() {
        return "com.fensalin.singlite.function.mine.miniprofile.MiniProfileViewModel";
    }
}
