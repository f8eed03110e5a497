package app.search2;

import lq.d_2;

import yq.a_2;

public final class SearchViewModelResolver implements yq.Provider {
    /**
     * Returns d_2.d applied to SearchViewModelClassName's name string.
     */
    public static String resolveClassName() {
        return d_2.d(SearchViewModelClassName.className());
    }
}
