/*
 * Holds the fully qualified class-name string used as the view-model key.
 */
package focus;

public final class FocusViewModelName {
    public static String viewModelName() {
        return "com.fensalin.singlite.function.squre.focus.FocusViewModel";
    }
}
