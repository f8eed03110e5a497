/*
 * Returns one constant fully qualified class name string, the same on every call.
 */
package app.launch.names;

public final class LaunchTaskViewModelName {

    public static String getClassName() {
        return "com.fensalin.singlite.function.launch.viewmodel.LaunchTaskViewModel";
    }
}
