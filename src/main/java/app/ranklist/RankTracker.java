/*
 * Sends analytics events for hot-list and rich-list clicks and exposures through
 * ReportUtil.track2, each with a freshly built parameter map. Exposure events first map the
 * incoming scene code to a small number. The class is a singleton with a private constructor.
 */
package app.ranklist;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports hot-list and rich-list click and exposure events.
 */
public final class RankTracker {
    public static final RankTracker INSTANCE = new RankTracker();

    /**
     * rank and jumpPage are reported raw, while exposure scenes go through mapScene.
     */
    public void reportHotlistClick(int rank, int jumpPage) {
        Map<String, Object> params = new HashMap<>();
        params.put("rank", rank);
        params.put("jump_page", jumpPage);
        app.diagnostics.ReportUtil.track2("list_hotlist_click", params);
    }

    public void reportHotlistExposure(int scene) {
        Map<String, Object> params = new HashMap<>();
        params.put("scenes", mapScene(scene));
        app.diagnostics.ReportUtil.track2("list_hotlist_exposure", params);
    }

    public void reportRichlistClick(int rank) {
        Map<String, Object> params = new HashMap<>();
        params.put("rank", rank);
        app.diagnostics.ReportUtil.track2("list_richlist_click", params);
    }

    public void reportRichlistExposure(int scene) {
        Map<String, Object> params = new HashMap<>();
        params.put("scenes", mapScene(scene));
        app.diagnostics.ReportUtil.track2("list_richlist_exposure", params);
    }

    /**
     * Only -100 and -101 are recognised, giving 1 and 2, and any other value, such as 5, reports
     * as 0.
     */
    private int mapScene(int originScene) {
        if (originScene == -100) {
            return 1;
        }
        if (originScene == -101) {
            return 2;
        }
        return 0;
    }

    private RankTracker() {
    }
}
