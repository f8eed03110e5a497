/*
 * Supplies a fixed, fully qualified class name string for the recommend view model.
 */
package recommend;

public final class RecommendViewModelNameKt {
    public static String getViewModelClassName() {
        return "com.fensalin.singlite.function.squre.recommend.RecommendViewModel";
    }
}
