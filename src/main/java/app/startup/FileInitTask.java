/*
 * Runs the file-related startup work in one fixed order: the disk cache, preference stores, the
 * local database and then app folders.
 */
package app.startup;

import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.utils.FileUtil;

import launcher.Task;

import analytics.DiskCacheManager;

import app.util.PreferenceStore;

import analytics.FeedbackReportStore;

import app.db.SingLiteDbManager;

/**
 * 初始化文件的任务
 */
final public class FileInitTask extends Task {
    public FileInitTask() {
        // The key FILE_INIT is the one InitTaskFactory maps to this class and TaskLauncher adds
        // first.
        super("FILE_INIT");
    }

    @Override
    public void run() {
        DiskCacheManager.getInstance().initDiskCache();
        PreferenceStore.getInstance().ensurePrefs();
        FeedbackReportStore.obtain().ensurePrefs();
        // The database manager is fetched with the App instance, so the App must exist before this
        // task runs.
        SingLiteDbManager.getInstance(App.getInstance()).ensureSingLiteDb();
        FileUtil.createFolders();
    }
}
