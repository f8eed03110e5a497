/*
 * Caps downloads at 3 distinct songs while App.isNotRestricted is false. Downloaded songs are
 * remembered as one concatenated key string in preferences, and songs already in that string never
 * use up quota.
 */
package app.accompany;

import com.fensalin.singlite.App;

import app.music.Song;
import app.util.PreferenceStore;

/**
 * 未登录用户的下载量限制
 */
public class TouristDownloadQuota {
    private final int maxDownloads;
    private int downloadCount;
    private String downloadedKeys;
    private static volatile TouristDownloadQuota instance;

    private TouristDownloadQuota() {
        this.maxDownloads = 3;
        this.downloadedKeys = PreferenceStore.getInstance().getString("key_tourist_accompany_download_num", "");
        String[] dmCache = this.downloadedKeys.split("#");
        // The count is the number of "#"-separated pieces minus one, never below 0; a stored
        // "x#y#z" gives 2.
        this.downloadCount = Math.max(dmCache.length - 1, 0);
    }

    public static TouristDownloadQuota getInstance() {
        if (instance == null) {
            synchronized (TouristDownloadQuota.class) {
                if (instance == null) {
                    instance = new TouristDownloadQuota();
                }
            }
        }

        return instance;
    }

    public boolean canDownload(Song song) {
        // A song counts as already downloaded when the text of its id appears anywhere in the
        // stored string.
        if (!App.isNotRestricted() && !this.downloadedKeys.contains(String.valueOf(song.id))) {
            return this.downloadCount < this.maxDownloads;
        } else {
            return true;
        }
    }

    public void recordDownload(Song song) {
        if (!App.isNotRestricted() && !this.downloadedKeys.contains(String.valueOf(song.id))) {
            ++this.downloadCount;
            // The new key is appended and saved at once, so the constructor can derive the count
            // again after a restart.
            this.downloadedKeys = this.downloadedKeys + song.buildCacheKey();
            PreferenceStore.getInstance().putString("key_tourist_accompany_download_num", this.downloadedKeys);
        }
    }
}
