/*
 * Returns a view model's fully qualified class name as a constant string.
 */
package app.community2;

public final class CommunityPublishViewModelName {

    public static String getClassName() {
        return "com.fensalin.singlite.function.community.viewmodel.CommunityPublishViewModel";
    }
}
