/*
 * Caches shared SVGA files under commonSvgaPath, one per URL, and passes the current URL to
 * ObleRexJni.changeInfoIfReady for the signed-in user. setUrlAndSync records the URL, makes sure
 * the file is on disk or being fetched, then syncs the room. A single lazily built instance owns
 * currentUrl, which getCurrentUrl exposes.
 */
package analytics;

import android.text.TextUtils;
import android.util.LongSparseArray;

import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.bean.party.PartyRoom;
import com.fensalin.singlite.deprecate.bean.user.UserModel;
import com.fensalin.singlite.deprecate.utils.FileUtil;
import com.fensalin.singlite.jniuse.ObleRexJni;

import gd.DownloadTask;
import gd.HttpClients;
import gd.ProgressCallback;

import http.UrlRequest;

import java.io.File;
import java.util.Random;

import app.util.LogUtil;

public class CommonSvgaCache {
    private Random random = new Random();
    private LongSparseArray<String> urlMap = new LongSparseArray<>();
    private String currentUrl;

    private CommonSvgaCache() {
    }

    public static CommonSvgaCache getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Holder idiom: INSTANCE is built on the first getInstance call, and JVM class initialisation
     * makes that thread-safe.
     */
    private static final class Holder {
        private static final CommonSvgaCache INSTANCE = new CommonSvgaCache();
    }

    /**
     * Order matters: currentUrl must be set before syncPartyInfo reads it. The path from
     * getCachedFile is dropped; the call only starts a download when the file is missing.
     */
    public void setUrlAndSync(String url) {
        setCurrentUrl(url);
        getCachedFile(url);
        syncPartyInfo();
    }

    private void setCurrentUrl(String url) {
        this.currentUrl = url;
    }

    public String getCachedFile(String url) {
        String dir = FileUtil.commonSvgaPath();
        if (TextUtils.isEmpty(url)) {
            return null;
        } else {
            try {
                String name = url.substring(url.lastIndexOf("/") + 1);
                File file = new File(dir, name);
                if (file.exists()) {
                    return file.getAbsolutePath();
                } else {
                    // Starts a fetch and still returns null, so the caller gets no path from this
                    // call.
                    downloadFile(url);
                }
            } catch (Exception e) {
                // ignored
            }
        }
        return null;
    }

    public void downloadFile(String url) {
        // Downloads into commonSvgaPath with the cache disabled; the callbacks only log and report
        // nothing back to getCachedFile.
        HttpClients.download(url, new UrlRequest<>(url), FileUtil.commonSvgaPath(), "", url)
                .disableCache()
                .setCallback(new ProgressCallback(url) {
                    @Override
                    public void onError(DownloadTask task) {
                        LogUtil.error("HsingDownload", "onError：" + task.url);
                    }

                    @Override
                    public void onCancel(DownloadTask task) {
                    }

                    @Override
                    public void onRemove(DownloadTask task) {
                        LogUtil.error("HsingDownload", "onRemove：" + task.url);
                    }

                    @Override
                    public void onStart(DownloadTask task) {
                        LogUtil.error("HsingDownload", "onStart：" + task.name);
                    }

                    @Override
                    public void onFinish(File file, DownloadTask task) {
                        LogUtil.error("HsingDownload", "onFinish：" + task.url);
                    }
                }).start();
    }

    private void syncPartyInfo() {
        // Syncs only when native room info exists, the queued room is not radio, and the current
        // user is known.
        if (ObleRexJni.getRoomInfo() == null) {
            return;
        }
        PartyRoom partyRoom = WebDialogQueue.getInstance().getRoomInfo();
        if (partyRoom == null || partyRoom.isRadio()) {
            return;
        }
        UserModel user = ObleRexJni.getUserInfo(App.getInstance().getUserId());
        if (user == null) {
            return;
        }
        // There is nothing to push when the user has no properties and no URL is set.
        if (user.getProperties() == null && TextUtils.isEmpty(currentUrl)) {
            return;
        } else {
            // Also skipped when the URL already equals the user's avatar frame. Otherwise the
            // change goes out, with the SVGA flag false when properties are missing.
            if (user.getProperties() != null && !TextUtils.isEmpty(currentUrl) && currentUrl.equals(user.getProperties().getAvatarFrame())) {
                return;
            }
            ObleRexJni.changeInfoIfReady(App.getInstance().getUserId(), user.getDisplayName(), user.getAvatarUrl(), currentUrl, user.getProperties() != null && user.getProperties().isSvgaSupported());
        }
    }

    public String getCurrentUrl() {
        return currentUrl;
    }

}
