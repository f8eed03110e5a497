/*
 * Supplies the search view model's fully qualified class name as a literal string.
 */
package app.search2;

public final class SearchViewModelClassName {
    public static String className() {
        return "com.fensalin.singlite.function.search.SearchViewModel";
    }
}
