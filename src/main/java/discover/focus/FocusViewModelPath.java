/*
 * Supplies a fixed, fully qualified view-model class name as a string.
 */
package discover.focus;

public final class FocusViewModelPath {
    public static String getClassName() {
        return "com.fensalin.singlite.function.discover.focus.FocusViewModel";
    }
}
