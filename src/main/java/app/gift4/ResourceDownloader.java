/*
 * Manages per-gift resource archives under the gift resource folder. download fetches a zip named
 * id plus "resource.zip"; when it finishes, extractArchive unpacks it on a pool thread into a
 * folder such as "7resource". hasResource checks for that folder, and getResource also locates its
 * .atlas file with a recursive wildcard scan. getOrDownload returns that result and starts a
 * download when no atlas was found.
 */
package app.gift4;

import android.text.TextUtils;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.utils.FileUtil;
import com.fensalin.singlite.deprecate.views.TipToast;

import gd.b_2;
import gd.g_2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.util.LogUtil;
import app.util.ThreadPools;

import app.util2.ZipUtil;

import app.bean.item.GiftTagInfo;

public class ResourceDownloader {

    private static ResourceDownloader instance;

    /**
     * Walks foldPath depth first and adds each file whose name matches the * and ? pattern. A
     * missing or non-directory path logs an error, shows a failure toast and adds nothing.
     */
    public static void collectFiles(String foldPath, String fileType, List fileList) {
        File file = new File(foldPath);
        if (!file.exists() || !file.isDirectory()) {
            LogUtil.error("資源下載", foldPath + " 不存在");
            TipToast.showText(App.getInstance(), R.string.resource_download_failed);
            return;
        }

        File files[] = file.listFiles();

        for (int i = 0; i < files.length; i++) {
            File f = files[i];
            if (f.isDirectory()) {
                collectFiles(f.getAbsolutePath(), fileType, fileList);
            } else if (f.isFile() && oddJudge(fileType, f.getName())) {
                fileList.add(f.getAbsoluteFile());
            }
        }
    }

    /**
     * Returns the first .atlas file whose parent folder is named exactly id plus "resource", such
     * as 7resource/x.atlas for id 7. The scan follows listFiles order.
     */
    private File findAtlas(int id) {
        String dir = FileUtil.giftResPath();
        List<File> atlasList = new ArrayList<>();
        collectFiles(dir, "*.atlas", atlasList);
        for (File file : atlasList) {
            String parent = file.getParentFile().getName();
            if (parent.equals(id + "resource")) return file;
        }
        return null;
    }

    public ResourceDownloader() {
    }

    public static ResourceDownloader getInstance() {
        if (instance == null) {
            synchronized (ResourceDownloader.class) {
                if (instance == null) {
                    instance = new ResourceDownloader();
                }
            }
        }
        return instance;
    }

    private GiftTagInfo buildDownloadTask(String url, int id) {
        GiftTagInfo gt = new GiftTagInfo();
        String[] arr = url.split("/");
        if (arr[arr.length - 1].endsWith(".zip")) {
            // Example: id 7 names the download "7resource.zip", which unpacks to the "7resource"
            // folder that hasResource looks for.
            gt.setDesc(id + "resource.zip");
            gt.setLevel(id);
            File file = new File(FileUtil.giftResPath());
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

    /**
     * @param regex 通配符模式（支持 * 和 ?）
     * @param str   要匹配的字符串
     * @return 如果str 完整匹配 regex, 返回true, 否则返回 false;
     */
    private static boolean oddJudge(String regex, String str) {
        int n = regex.length();
        int m = str.length();
        int i = 0;
        for (int j = 0; j < n; j++) {
            char c = regex.charAt(j);
            // A star tries every start point for the rest of the pattern. Example: "*.atlas"
            // against "a.atlas" fails at offset 0, then matches ".atlas" from offset 1.
            if (c == '*') {
                for (; i < m; i++) {
                    if (oddJudge(regex.substring(j + 1), str.substring(i))) {
                        return true;
                    }
                }
            } else if (c == '?') {
                // A ? consumes exactly one char and fails when none is left.
                if (++i > m) {
                    return false;
                }
            } else {
                if (i >= m || c != str.charAt(i)) {
                    return false;
                }
                i++;
            }
        }
        // A match must use up the whole string.
        return i == m;
    }

    /**
     * The unpacked folder counts; the zip does not, since its name contains a dot. The name must
     * be exactly the id followed by "resource", so id 4 does not match a "42resource" folder.
     */
    public boolean hasResource(int id) {
        File dir = new File(FileUtil.giftResPath());
        File[] files = dir.listFiles();
        if (files == null || files.length == 0) {
            return false;
        }
        for (File file : files) {
            if (file.getName().equals(id + "resource") && !file.getName().contains(".")) {
                return true;
            }
        }
        return false;
    }

    public void download(final String url, final int giftId) {
        final GiftTagInfo gt = buildDownloadTask(url, giftId);
        // When the resource already has an atlas, the file at its tag and desc is deleted and no
        // download starts. Only a missing folder or a missing atlas goes on to download.
        final GiftTagInfo old = getInstance().getResource(giftId);
        if (old == null || TextUtils.isEmpty(old.getTag())) {

        } else {
            File file = new File(old.getTag(), old.getDesc());
            if (file.exists()) {
                file.delete();
            }
            return;
        }
        // A URL that is not a zip is not downloaded.
        if (gt == null) {
            return;
        }
        http.UrlRequest<File> ur = new http.UrlRequest<>(url);
        b_2.i(url, ur, gt.getTag(), gt.getDesc(), url)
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
                        LogUtil.error("DemoDownload", "onRemove：" + download.l);
                    }

                    @Override
                    public void e(g_2 download) {
                        LogUtil.error("DemoDownload", "onStart：" + download.c);
                    }

                    @Override
                    public void b(File file, g_2 download) {
                        extractArchive(file.getAbsolutePath());
                        LogUtil.error("DemoDownload", "onFinish：" + download.l);
                    }
                })
                .w();
    }

    /**
     * Returns null when no unpacked folder exists. Otherwise tag and desc stay unset unless an
     * atlas is found; desc is then the atlas name without ".atlas".
     */
    public GiftTagInfo getResource(int id) {
        if (!hasResource(id)) {
            return null;
        } else {
            GiftTagInfo gt = new GiftTagInfo();
            gt.setLevel(id);
            File file = findAtlas(id);
            if (file != null) {
                gt.setTag(file.getParent());
                gt.setDesc(file.getName().replace(".atlas", ""));
            }
            return gt;
        }
    }

    /**
     * The download runs in the background, so the returned info reflects the state before it:
     * null, or without a tag, until the archive is unpacked.
     */
    public GiftTagInfo getOrDownload(final int id, final String url) {
        GiftTagInfo info = getResource(id);
        if (info == null || TextUtils.isEmpty(info.getTag())) {
            download(url, id);
        }
        return info;
    }

    public void extractArchive(final String zipPath) {
        ThreadPools.getInstance().executeShort(new Runnable() {
            @Override
            public void run() {
                try {
                    // replace strips every ".zip" to give the target folder. The archive is
                    // deleted only after a successful unzip, and the .temp sibling is removed
                    // either way.
                    ZipUtil.unzip(zipPath, zipPath.replace(".zip", ""));
                    File file = new File(zipPath);
                    if (file.exists()) file.delete();
                } catch (Exception e) {
                    LogUtil.error("資源下載", zipPath + " 解壓失敗");
                } finally {
                    File temp = new File(zipPath + ".temp");
                    if (temp.exists()) temp.delete();
                }
            }
        });
    }
}
