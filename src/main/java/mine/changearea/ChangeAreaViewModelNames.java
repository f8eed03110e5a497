/*
 * Supplies the change-area view model's fully qualified class name as a fixed string.
 */
package mine.changearea;

public final class ChangeAreaViewModelNames {

    public static String getViewModelName() {
        return "com.fensalin.singlite.function.mine.edit.changearea.ChangeAreaViewModel";
    }
}
