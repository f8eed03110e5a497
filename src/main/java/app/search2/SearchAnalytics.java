/*
 * Sends two search analytics events through ReportUtil.track2, each with a new HashMap of boxed
 * parameters keyed by field name. The private constructor makes the class a singleton, reachable
 * as INSTANCE or instance.
 */
package app.search2;

import java.util.HashMap;

import app.diagnostics.ReportUtil;

public final class SearchAnalytics {
    public static final SearchAnalytics INSTANCE = new SearchAnalytics();
    /**
     * Same object as INSTANCE under a second name.
     */
    public static final SearchAnalytics instance = INSTANCE;

    private SearchAnalytics() {
    }

    public final void logReturn(int searchType, boolean isReturn) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("search_type", Integer.valueOf(searchType));
        hashMap.put("if_return", Boolean.valueOf(isReturn));
        ReportUtil.track2("search_return", hashMap);
    }

    public final void logContentClick(int contentType) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("content_type", Integer.valueOf(contentType));
        ReportUtil.track2("search_content_click", hashMap);
    }
}
