package app.search2;

import dagger.internal.Preconditions;

public final class SearchViewModelResolver {
    /**
     * Returns Preconditions.checkNotNullFromProvides applied to SearchViewModelClassName's name string.
     */
    public static String resolveClassName() {
        return Preconditions.checkNotNullFromProvides(SearchViewModelClassName.className());
    }
}
