/*
 * Downloads gift preview archives into the preview folder and unpacks them. download accepts only
 * URLs ending in .zip and saves each as pg_ plus the gift id plus the archive name. On finish it
 * hands the file to extractArchive, which unzips on a pool thread into a folder named without .zip
 * and then deletes the archive. hasPreview finds that folder by its name prefix.
 */
package app.gift4;

import android.widget.ImageView;

import com.fensalin.singlite.deprecate.utils.FileUtil;

import gd.b_2;
import gd.g_2;

import java.io.File;

import app.util.LogUtil;
import app.util.ThreadPools;

import app.util2.ZipUtil;

import app.bean.item.GiftTagInfo;

public class PreviewDownloader {

    private static PreviewDownloader instance;

    public PreviewDownloader() {
    }

    public static PreviewDownloader getInstance() {
        if (instance == null) {
            synchronized (PreviewDownloader.class) {
                if (instance == null) {
                    instance = new PreviewDownloader();
                }
            }
        }
        return instance;
    }

    /**
     * Example: id 12 and ".../a.zip" give desc "pg_12a.zip", which unpacks to the folder "pg_12a".
     * A URL that is not a zip gives null.
     */
    private GiftTagInfo buildDownloadTask(String url, int id) {
        GiftTagInfo gt = new GiftTagInfo();
        String[] arr = url.split("/");
        if (arr[arr.length - 1].endsWith(".zip")) {
            gt.setDesc("pg_" + id + arr[arr.length - 1]);
            gt.setLevel(id);
            File file = new File(FileUtil.previewResPath());
            if (!file.exists()) {
                file.mkdirs();
            }
            gt.setTag(file.getAbsolutePath());
            gt.setExtra(url);
        } else {
            return null;
        }
        return gt;
    }

    public boolean hasPreview(int id) {
        File dir = new File(FileUtil.previewResPath());
        File[] files = dir.listFiles();
        if (files == null || files.length == 0) {
            return false;
        }
        for (File file : files) {
            // Names with a dot are skipped, so only unpacked folders count, not zips. The test is
            // a prefix match, so id 1 also matches "pg_12a".
            if (file.getName().startsWith("pg_" + id) && !file.getName().contains(".")) {
                return true;
            }
        }
        return false;
    }

    public void clearCache() {
        // Resets only the in-memory holder; files on disk stay.
        PreviewHolder.getInstance().reset();
    }

    /**
     * Returns without downloading when the URL is not a zip.
     */
    public void download(final String url, final int giftId) {
        http.UrlRequest<File> ur = new http.UrlRequest<>(url);
        final GiftTagInfo gt = buildDownloadTask(url, giftId);
        if (gt == null) {
            return;
        }
        b_2.i(url, ur, FileUtil.previewResPath(), gt.getDesc(), url)
                .t()
                .m(0)
                .n(new gd.a_2(url) {
                    @Override
                    public void a(g_2 download) {
                        LogUtil.error("DemoDownload", "onError：" + download.l);
                    }

                    @Override
                    public void c(g_2 download) {

                    }

                    @Override
                    public void d(g_2 download) {
                        LogUtil.debug("DemoDownload", "onRemove：" + download.l);
                    }

                    @Override
                    public void e(g_2 download) {
                        LogUtil.debug("DemoDownload", "onStart：" + download.c);
                    }

                    @Override
                    public void b(File file, g_2 download) {
                        // Extraction runs on a pool thread, so the folder may not exist yet when
                        // this callback returns.
                        extractArchive(file.getAbsolutePath());
                        LogUtil.debug("DemoDownload", "onFinish：" + download.l);
                    }
                })
                .w();
    }

    public void extractArchive(final String zipPath) {
        ThreadPools.getInstance().executeShort(new Runnable() {
            @Override
            public void run() {
                try {
                    // replace strips every ".zip" in the path to give the target folder. The
                    // archive is deleted only after a successful unzip, and the .temp sibling is
                    // removed either way.
                    ZipUtil.unzip(zipPath, zipPath.replace(".zip", ""));
                    File file = new File(zipPath);
                    if (file.exists()) file.delete();
                } catch (Exception e) {
                    LogUtil.debug("資源下載", zipPath + " 解壓失敗");
                } finally {
                    File temp = new File(zipPath + ".temp");
                    if (temp.exists()) temp.delete();
                }
            }
        });
    }

    private static class PreviewHolder {
        private boolean loaded;
        private ImageView imageView;

        private static PreviewHolder instance;

        public static PreviewHolder getInstance() {
            if (instance == null) {
                synchronized (PreviewHolder.class) {
                    if (instance == null) {
                        instance = new PreviewHolder();
                    }
                }
            }
            return instance;
        }

        public void reset() {
            imageView = null;
            loaded = false;
        }
    }
}
