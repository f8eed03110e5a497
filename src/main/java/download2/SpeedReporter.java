/*
 * Measures the average download speed of one transfer by reposting itself on its Handler once a
 * second. When a transfer of ten seconds or more runs below the configured speed, it turns on the
 * backup switch. Once stopRequested is set, it sends one speed log. The caller fills the public
 * fields and must set startTime before the first run, because elapsed time is counted from it.
 */
package download2;

import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.fensalin.singlite.App;

import app.util.AppInfo;
import app.util.DateUtil;
import app.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

import app.diagnostics.ReportUtil;
import analytics.GridCell;

/**
 * 速度的异步统计
 */
public class SpeedReporter implements Runnable {
    public String url;
    public long downloadedSize;
    public long totalSize;
    public boolean finished;
    public long tick;
    public long startTime;
    public Handler handler;
    public boolean reported;
    public boolean stopRequested;
    public String kind;
    public long songId;

    public SpeedReporter(Handler handler) {
        this.handler = handler;
    }

    /**
     * Builds the log body. The id goes under songid for mp3 and under musicid for accompany, and
     * is left out for any other kind.
     */
    private JSONObject buildReport(float speed) throws JSONException {
        JSONObject obj = new JSONObject();
        obj.put("uid", App.getInstance().getUserId());
        obj.put("url", url);
        if ("mp3".equals(kind)) {
            obj.put("songid", songId);
        } else if ("accompany".equals(kind)) {
            obj.put("musicid", songId);
        }
        obj.put("speed", speed);
        obj.put("oversion", Build.VERSION.RELEASE);
        obj.put("appversion", AppInfo.getVersionName(App.getInstance()));
        GridCell network = NetworkUtils.queryActiveNetwork();
        // An absent active network is written as 0.
        obj.put("network", network == null ? 0 : network.row);
        obj.put("starttime", DateUtil.formatDateTimeSec(startTime));
        obj.put("endtime", DateUtil.formatDateTimeSec(System.currentTimeMillis()));
        obj.put("finished", finished ? 1 : 0);
        obj.put("dsize", downloadedSize);
        obj.put("tsize", totalSize);


        return obj;
    }

    @Override
    public synchronized void run() {
        if (reported || handler == null) {
            return;
        }
        float kb = downloadedSize / 1024.0f;
        // Whole seconds since startTime. Under one second the method returns early, so the
        // division below never divides by zero. Example: 5,120,000 bytes after 10 s gives 5000 KB
        // / 10 = 500.
        int s = (int) (System.currentTimeMillis() - startTime) / 1000;
        if (s == 0) {
            return;
        }
        float speed = kb / s;
        LogUtil.info("TEST", "speed  " + speed + " ,s " + s);
        // A slow transfer past ten seconds flips the backup switch and is not reposted.
        if (s >= 10 && speed < ReportUtil.getConfig().downloadSpeed) {
            ReportUtil.updateSwitchBackup(true);
        } else {
            if (!ReportUtil.isBackup() && !stopRequested) {
                if (handler != null) {
                    handler.sendMessageDelayed(Message.obtain(handler, this), 1000);
                }
            }
        }

        if (stopRequested) {
            if (handler != null) {
                handler.removeCallbacks(this);
            }
            try {
                if ("mp3".equals(kind)) {
                    ReportUtil.reportLog("song_speed", buildReport(speed).toString());
                } else if ("accompany".equals(kind)) {
                    ReportUtil.reportLog("music_speed", buildReport(speed).toString());
                }
                // Set for any kind, so later runs return at once. A JSONException leaves it false.
                reported = true;
            } catch (JSONException e) {
            }
        }
    }
}
