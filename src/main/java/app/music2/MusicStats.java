/*
 * Reports music download and sing events to ReportUtil.track2 through the single Tracker held in
 * tracker. A download report flows from reportDownload through reportDownloadDefault, which
 * applies mask-driven defaults, into reportDownloadResult, which builds the parameter map. Sing
 * reports build their map directly and send it under their own event name.
 */
package app.music2;

import java.util.HashMap;
import java.util.Map;

import app.diagnostics.ReportUtil;

/**
 * description: 统计歌曲相关事件
 */
public final class MusicStats {

    public static final MusicStats.Tracker tracker = new MusicStats.Tracker();

    public static final class Tracker {
        private Tracker() {
        }

        public final void reportDownload(int musicId, String scene, boolean success) {
            // Mask 8 marks failedReason as defaulted, so it becomes null; the final argument is
            // never read.
            reportDownloadDefault(this, musicId, scene, success, null, 8, null);
        }

        public static void reportDownloadDefault(
                Tracker tracker,
                int musicId,
                String scene,
                boolean success,
                String failedReason,
                int mask,
                Object ignore
        ) {
            // Bit 8 set means the reason was omitted, so whatever was passed is replaced by null.
            if ((mask & 8) != 0) {
                failedReason = null;
            }

            tracker.reportDownloadResult(musicId, scene, success, failedReason);
        }

        public final void reportDownloadResult(
                int musicId,
                String scene,
                boolean success,
                String failedReason
        ) {
            Map<String, Object> params = new HashMap<>();
            params.put("music_from", scene);
            params.put("is_success", success);
            params.put("musicid", musicId);
            // A null reason is sent as an empty string, so this key is present on every event,
            // successes included.
            params.put("music_download_failed_reason", failedReason != null ? failedReason :  "");
            ReportUtil.track2("music_download", params);
        }

        public final void reportSing(int from, int musicId) {
            Map<String, Object> params = new HashMap<>();
            // from is sent as a string, while musicid stays an int.
            params.put("music_from", String.valueOf(from));
            params.put("musicid", musicId);
            ReportUtil.track2("music_sing", params);
        }
    }
}
