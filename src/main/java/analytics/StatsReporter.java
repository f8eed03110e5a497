/*
 * Reports named analytics events: each StatEvents method puts its arguments into a fresh HashMap
 * of event properties and passes it with a fixed event name to ReportUtil.track2. The static
 * reportLoadTime is a shortcut to the play-success event on the shared instance.
 */
package analytics;

import java.util.HashMap;
import java.util.Map;

import app.diagnostics.ReportUtil;

public final class StatsReporter {

    /**
     * The shared instance; the private constructor makes it the only one.
     */
    public static final StatEvents events = new StatEvents();

    public static final void reportLoadTime(int time) {
        events.reportPlaySuccess(time);
    }

    public static final class StatEvents {

        private StatEvents() {
        }

        /**
         * Sends acc_download with the id, the YouTube MV flag as a boxed Boolean and the download
         * scene.
         */
        public final void reportAccDownload(String accId, boolean isYoutubeMv, String scene) {
            Map<String, Object> map = new HashMap<>();
            map.put("accId", accId);
            map.put("is_youtube_mv", isYoutubeMv);
            map.put("acc_download_scene", scene);
            ReportUtil.track2("acc_download", map);
        }

        public final void reportPlayArtwork(String artworkId) {
            Map<String, Object> map = new HashMap<>();
            map.put("artworkId", artworkId);
            ReportUtil.track2("play_artwork", map);
        }

        public final void reportPlayFailed(String artworkId, String reason) {
            Map<String, Object> map = new HashMap<>();
            map.put("artworkId", artworkId);
            map.put("play_artwork_failed_reason", reason);
            ReportUtil.track2("play_artwork_failed", map);
        }

        public final void reportSendGift(String sendToUid, String giftId, String scene) {
            Map<String, Object> map = new HashMap<>();
            map.put("toUid", sendToUid);
            map.put("gid", giftId);
            map.put("scene", scene);
            ReportUtil.track2("send_gift", map);
        }

        /**
         * The room id is sent as a string under rid, so 42 goes out as "42".
         */
        public final void reportObleRexSing(int roomId) {
            Map<String, Object> map = new HashMap<>();
            map.put("rid", String.valueOf(roomId));
            ReportUtil.track2("k_room_sing", map);
        }

        /**
         * The load time is sent as a number, in the caller's units, unchanged.
         */
        public final void reportPlaySuccess(int loadTime) {
            Map<String, Object> map = new HashMap<>();
            map.put("play_artwork_finishloading_time", loadTime);
            ReportUtil.track2("play_artwork_success", map);
        }
    }
}
