/*
 * Returns a view model's fully qualified class name as a constant string.
 */
package app.home;

public final class HomeViewModelName {

    public static String getClassName() {
        return "com.fensalin.singlite.function.home.HomeViewModel";
    }
}
