/*
 * Each download runs as an AsyncTask on the shared download executor and is stored in a static map
 * keyed by task id, which every instance shares. download() does one of three things: it restarts
 * a live task for the same id and URL, reports an existing file as done, or registers and starts a
 * new task. The task writes into a ".temp" file next to the target, resuming with a Range header,
 * then copies the file to the target or hands it to DiskCacheManager. The manager's Handler later
 * re-runs failed attempts and runs the optional progress reporter.
 */
package download2;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.fensalin.singlite.deprecate.utils.FileUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.HttpsURLConnection;

import analytics.DiskCacheManager;
import app.diagnostics.ReportUtil;
import app.eventbus.EventDispatcher;
import app.util.LogUtil;
import app.util.StorageUtil;
import app.util.ThreadPools;

/**
 * Manages asynchronous downloads of remote resources, providing progress callbacks
 * and delayed retries after download errors.
 */
public class DownloadManager implements Handler.Callback {
    /**
     * Bound to the Looper of the thread that builds the manager, with the manager as its callback,
     * so delayed retry messages whose obj is a DownloadTask come back to handleMessage on that
     * thread.
     */
    private Handler handler = new Handler(this);
    /**
     * Live tasks keyed by id. The map is null until the first download() and again after
     * cancelAll(), which is why every use checks for null first.
     */
    private static ConcurrentHashMap<Long, DownloadTask> tasks;
    private static ArrayList<DownloadListener> listeners;
    /**
     * Delay in milliseconds before each retry, indexed by the failed task's retryCount. Status 2
     * is only produced while retryCount < 3, so the index stays in 0..2.
     */
    private static int[] retryDelays = new int[]{15000, 30000, 60000};

    /**
     * When the map is null the task is not recorded, so neither cancelTask nor the progress lookup
     * in the read loop can find it.
     */
    private static void putTask(long taskid, DownloadTask task) {
        if (tasks == null) {
            return;
        }
        tasks.put(taskid, task);
    }

    /**
     * Cancels with interruption. If a progress reporter exists, it is run once on the calling
     * thread with stopRequested set and finished false, which marks a stop by cancellation; the
     * success path sets finished true instead.
     */
    protected static void cancelTask(long taskid) {
        if (tasks == null) {
            return;
        }
        DownloadTask task = tasks.remove(taskid);
        if (task != null) {
            task.cancel(true);
            if (task.notifyProgress && task.progressTimer != null) {
                task.progressTimer.stopRequested = true;
                task.progressTimer.finished = false;
                task.progressTimer.run();
            }
        }
    }

    /**
     * 取消所有下载进行中的任务
     */
    public void cancelAll() {
        if (tasks != null) {
            for (DownloadTask task : tasks.values()) {
                task.cancel(true);
            }
            tasks.clear();
            // Tasks cancelled here can no longer be found by id; the next download() creates a
            // fresh map.
            tasks = null;
        }
    }

    /**
     * 开始下载接口
     * @param taskId 开始下载任务ID
     * @param destFile 下载的目标文件
     */
    protected void download(String url, long taskId, final File destFile, DownloadListener listener, boolean restart, boolean unzip, String bizType, boolean notifyProgress) {
        // TextUtils.isEmpty also covers null. The call reports status 1 with the destination's
        // current length and leaves the map untouched.
        if (TextUtils.isEmpty(url)) {
            listener.onComplete(taskId, 1, destFile.length(), destFile.getPath());
            return;
        }
        if (tasks == null) {
            tasks = new ConcurrentHashMap<>();
        }
        // Same id and same URL: the existing task is reused, with the new listener and a fresh
        // retry budget.
        if (tasks.containsKey(taskId) && url.equals(tasks.get(taskId).url)) {
            DownloadTask task = tasks.get(taskId);
            task.listener = listener;
            task.retryCount = 0;
            // Retry messages carry the task as obj, so this drops a pending delayed retry before
            // the task is started directly.
            if (task.handlerRef != null) {
                Handler handler = task.handlerRef.get();
                handler.removeCallbacksAndMessages(task);
            }
            if (task.getStatus() != AsyncTask.Status.RUNNING) {
                task.executeOnExecutor(ThreadPools.getInstance().getDownloadExecutor());
            }
        } else if (destFile.exists() && !restart) { //如果文件存在
            //加载完成
            listener.onComplete(taskId, 0, destFile.length(), destFile.getPath());
        } else {
            // The task is registered before execution so the read loop can find it by taskId to
            // publish progress.
            // Only a task still writing this same file is stopped; other downloads may share the id.
            DownloadTask running = tasks.get(taskId);
            if (running != null && destFile.equals(running.file)) {
                DownloadManager.cancelTask(taskId);
            }
            // Every field must be set before executeOnExecutor, because doInBackground reads them
            // on the executor thread. putTask comes first so the read loop can look the task up.
            DownloadTask task = new DownloadTask(handler);
            DownloadManager.putTask(taskId, task);
            task.url = url;
            task.taskId = taskId;
            task.file = destFile;
            task.listener = listener;
            task.restart = restart;
            task.unzip = unzip;
            // copyForRetry carries this value over, so it measures from the first attempt rather
            // than from each retry.
            task.startTime = System.currentTimeMillis();
            task.bizType = bizType;
            task.notifyProgress = notifyProgress;
            task.executeOnExecutor(ThreadPools.getInstance().getDownloadExecutor());
        }

    }

    /**
     * One download attempt. A retry needs a new instance made by copyForRetry, because an
     * AsyncTask can execute only once.
     */
    private static class DownloadTask extends AsyncTask<Object, Long, DownloadTask.DownloadResult> {
        public DownloadTask(Handler handler) {
            this.handlerRef = new WeakReference<>(handler);
        }

        /**
         * Held weakly; if the Handler has been collected, onPostExecute schedules no retry.
         */
        private WeakReference<Handler> handlerRef = null;
        private String url;
        private long taskId;
        private File file;
        private DownloadListener listener;
        /**
         * onPostExecute sets this to false on retries, so a retry resumes from the temp file
         * instead of deleting it.
         */
        private boolean restart = true;
        private boolean unzip;
        private int retryCount;
        private long startTime;
        private String bizType;
        private boolean notifyProgress;
        /**
         * Set only when notifyProgress is true. The success path and cancelTask each run it once
         * more with a different finished flag.
         */
        private SpeedReporter progressTimer;

        public class DownloadResult {
            private int status;  //0: 下载成功  1：下载失败  2：下载异常，进行重试 3: 空间不足
            private int responseCode;
            private String error;
            /**
             * Start of this attempt only, unlike the task's startTime, which survives retries.
             */
            private long startTime;
            private long duration;
        }

        /**
         * Gives the new task the same Handler and a retryCount one higher. progressTimer is not
         * copied, so the next attempt creates its own reporter.
         */
        private DownloadTask copyForRetry(DownloadTask task) {
            DownloadTask newTask = new DownloadTask(handlerRef.get());
            newTask.url = task.url;
            newTask.taskId = task.taskId;
            newTask.file = task.file;
            newTask.listener = task.listener;
            newTask.restart = task.restart;
            newTask.unzip = task.unzip;
            newTask.retryCount = task.retryCount + 1;
            newTask.startTime = task.startTime;
            newTask.bizType = task.bizType;
            newTask.notifyProgress = task.notifyProgress;
            return newTask;
        }

        /**
         * Returns 0 when the header is missing or not numeric, because Long.parseLong(null) also
         * throws NumberFormatException. For example, "4000" yields 4000.
         */
        private long parseContentLength(URLConnection connection) {
            long contentLength = 0;
            String length = "";
            try {
                length = connection.getHeaderField("content-length");
                contentLength = Long.parseLong(length);
            } catch (NumberFormatException e) {
                LogUtil.error("DownloadExecutor", "parse response content-length error, length : "
                        + (length == null ? "null" : length));
            }
            return contentLength;
        }

        /**
         * The cast assumes an http or https URL. The Firebase wrapper instruments the connection,
         * and the timeouts are 10 s to connect and 40 s per read.
         */
        private URLConnection openConnection2(String url) throws IOException {
            URL urlObj = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) FirebasePerfUrlConnection.instrument(urlObj.openConnection());
            conn.setDoInput(true);
            conn.setUseCaches(false);
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(40000);
            conn.setRequestProperty("user-agent", HttpClientFactory.buildUserAgent());
            return conn;
        }

        @Override
        protected DownloadResult doInBackground(Object[] objects) {
            return executeDownload(url, taskId, file, restart, unzip, handlerRef.get(), notifyProgress);
        }

        /**
         * songId is the task id, and force discards any partial data. A 416 reply to a resume
         * request calls this method again once with force true.
         */
        protected DownloadResult executeDownload(String url, long songId,
                                                 final File file,
                                                 boolean force, boolean unzip, Handler handler, final boolean notifyProgress) {
            DownloadResult result = new DownloadResult();
            result.startTime = System.currentTimeMillis();
            InputStream inputStream = null;
            RandomAccessFile output = null;
            try {
                // The temp file's current length is the resume offset. For example, 1000 bytes
                // already on disk send "Range: bytes=1000-".
                File tempFile = new File(file.getParent(), file.getName() + ".temp");
                // Deleting and recreating the file makes skip 0, so the whole body is requested.
                if (force) {
                    tempFile.delete();
                    tempFile.createNewFile();
                }
                long skip = tempFile.length();
                //断点下载
                output = new RandomAccessFile(tempFile, "rw");
                output.seek(skip);
                // Cancellation is checked before and after connecting, so a cancelled task returns
                // status 1 without reading the body.
                boolean errorResumable = isCancelled();
                if (errorResumable) {
                    LogUtil.info("DownloadExecutor", "Task is cancelled --- taskid " + songId);
                    result.status = 1;
                    return result;
                }
                LogUtil.debug("DownloadExecutor", "execute download. url: " + url + " ,skip " + skip);
                URLConnection connection = openConnection2(url);
                connection.setRequestProperty("Range", "bytes=" + skip + "-");
                connection.connect();
                errorResumable = isCancelled();
                if (errorResumable) {
                    LogUtil.info("DownloadExecutor", "Task is cancelled --- taskid " + songId);
                    result.status = 1;
                    return result;
                }
                int responseCode = HttpURLConnection.HTTP_OK;
                if (connection instanceof HttpURLConnection) {
                    responseCode = ((HttpURLConnection) connection).getResponseCode();
                } else if (connection instanceof HttpsURLConnection) {
                    responseCode = ((HttpsURLConnection) connection).getResponseCode();
                }
                result.responseCode = responseCode;
                if (responseCode == HttpURLConnection.HTTP_OK || responseCode == HttpURLConnection.HTTP_PARTIAL) {
                    // A 200 response carries the full body, so any partial data on disk is dropped.
                    if (responseCode == HttpURLConnection.HTTP_OK && skip > 0) {
                        output.setLength(0);
                        output.seek(0);
                        skip = 0;
                    }
                    // content-length counts only the remaining bytes. A 206 with skip 1000 and
                    // content-length 4000 gives a total of 5000. A 200 resets skip to 0 first, and
                    // a missing header leaves the total equal to skip.
                    long totalLength = parseContentLength(connection) + skip;
                    LogUtil.debug("DownloadExecutor", "url: " + url + " ,contentLength: " + totalLength);
                    // The space check applies only to these three bizType values. Running short
                    // posts event -110 and ends with status 3.
                    if (("accompany".equals(bizType) || "avatar_res".equals(bizType) || "avatar_patch".equals(bizType)) && !StorageUtil.hasEnoughSpace(totalLength)) {
                        EventDispatcher.getInstance().post(new EventDispatcher.Event(-110));
                        result.status = 3;
                        return result;
                    }

                    inputStream = connection.getInputStream();
                    byte[] tempBuffer = new byte[4 * 1024];
                    int len = inputStream.read(tempBuffer);
                    SpeedReporter reporter = new SpeedReporter(handler);
                    reporter.kind = bizType;
                    reporter.url = this.url;
                    reporter.songId = this.taskId;
                    reporter.startTime = System.currentTimeMillis();
                    reporter.totalSize = totalLength;
                    // Message.obtain(handler, reporter) sets the reporter as the message callback,
                    // so after 10 s the Handler runs reporter.run() itself instead of calling
                    // handleMessage.
                    if (notifyProgress) {
                        this.progressTimer = reporter;
                        handler.sendMessageDelayed(Message.obtain(handler, reporter), 10000);
                    }
                    long currentSizeTotal = skip;
                    // The loop ends at end of stream or on cancellation. downloadedSize counts
                    // only the bytes of this attempt, not the resumed ones.
                    while ((len != -1) && !isCancelled()) {
                        currentSizeTotal += len;
                        reporter.downloadedSize = currentSizeTotal - skip;
                        output.write(tempBuffer, 0, len);
                        //每读取一块数据都更新进度
                        if (tasks != null) {
                            DownloadTask task = tasks.get(songId);
                            if (task != null) {
                                task.updateProgress(currentSizeTotal, totalLength);
                            }
                        }
                        len = inputStream.read(tempBuffer);
                    }
                    // 读取中途被取消
                    if (len != -1) {
                        LogUtil.info("DownloadExecutor", "Task is cancelled --- taskid " + songId);
                        result.status = 1;
                        return result;
                    }
                    // After a full read the reporter is marked finished and run once on this
                    // background thread.
                    if (notifyProgress && progressTimer != null) {
                        progressTimer.stopRequested = true;
                        progressTimer.finished = true;
                        progressTimer.run();
                    }
                    if (isCancelled()) {
                        LogUtil.info("DownloadExecutor", "Task is cancelled --- taskid " + songId);
                        result.status = 1;
                        return result;
                    }
                    // With unzip, the temp file goes to DiskCacheManager and the target path is
                    // not written; otherwise the temp file is copied to the target.
                    if (unzip) {
                        DiskCacheManager.getInstance().addFile(tempFile);
                    } else {
                        FileUtil.copyFile(tempFile.getPath(), file.getPath());
                    }
                    result.status = 0;
                } else {
                    LogUtil.warn("DownloadExecutor", "execute download response code: " + responseCode);
                    // 416 means the Range was not satisfiable. The retry uses force true, so this
                    // recursion happens at most once.
                    if (!force && responseCode == 416) {
                        return executeDownload(url, songId, file, true, unzip, handler, notifyProgress);
                    } else {
                        result.status = 1;
                    }
                }
            } catch (Exception e) {
                LogUtil.error("DownloadExecutor", "execute download error " + e.toString());
                result.error = e.getMessage();
                if (isCancelled()) {
                    LogUtil.info("DownloadExecutor", "Task is cancelled --- taskid " + songId);
                    result.status = 1;
                } else {
                    if (retryCount < 3) {
                        result.status = 2;
                    } else {
                        if (notifyProgress) {
                            ReportUtil.updateSwitchBackup(true);
                        }
                        result.status = 1;
                    }
                }
            } finally {
                // Close errors are ignored, so they cannot replace the result already chosen.
                if (null != inputStream) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                    }
                }
                if (null != output) {
                    try {
                        output.close();
                    } catch (IOException e) {
                    }
                }
            }
            return result;
        }

        /**
         * AsyncTask calls this instead of onPostExecute for a cancelled task, and it is empty, so
         * no listener hears about cancelled downloads.
         */
        @Override
        protected void onCancelled(DownloadResult downloadResult) {
        }

        /**
         * Runs on the main thread. Listeners only ever receive status 0, 1 or 3, because status 2
         * returns early after scheduling a retry.
         */
        @Override
        protected void onPostExecute(DownloadResult result) {
            super.onPostExecute(result);
            Handler handler = handlerRef.get();
            if (result.status == 2) {
                if (handler != null) {
                    // The copy replaces this task under the same id. The delays go 15 s, then 30
                    // s, then 60 s, and retryCount++ on this old task only affects the log line.
                    DownloadTask task = copyForRetry(this);
                    task.restart = false;
                    putTask(taskId, task);
                    Message msg = Message.obtain();
                    msg.obj = task;
                    handler.sendMessageDelayed(msg, retryDelays[retryCount++]);
                }
                LogUtil.info("DownloadExecutor", "RETRY " + retryCount);
                return;
            } else {
                result.duration = System.currentTimeMillis() - result.startTime;
                // The two-argument remove deletes the entry only while it still maps to this task,
                // so a newer task registered under the id stays.
                tasks.remove(taskId, this);
                if (listener != null) {
                    listener.onComplete(taskId, result.status, file.length(), file.getPath());
                }
            if (listeners != null) {
                for (DownloadListener listener : listeners) {
                    listener.onComplete(taskId, result.status, file.length(), file.getPath());
                    }
                }
            }
        }

        /**
         * Runs on the main thread. values[0] is the bytes written so far, including resumed ones,
         * and values[1] is the expected total.
         */
        @Override
        protected void onProgressUpdate(Long... values) {
            super.onProgressUpdate(values);
            if (listener != null) {
                listener.onProgress(taskId, values[0], values[1], file.getPath());
            }
            if (listeners != null) {
                for (DownloadListener listener : listeners) {
                    listener.onProgress(taskId, values[0], values[1], file.getPath());
                }
            }
        }

        /**
         * publishProgress is protected, so this public wrapper lets the read loop publish through
         * the task registered for the id.
         */
        public void updateProgress(Long... progress) {
            publishProgress(progress);
        }
    }

    /**
     * onComplete receives 0 for success, 1 for failure or an empty URL, and 3 for insufficient
     * space.
     */
    public interface DownloadListener {

        public void onProgress(long taskId, long hasRead, long totalSize, String path);

        public void onComplete(long taskId, int result, long totalSize, String path);
    }

    /**
     * Listeners are matched by identity and detached from every live task, so their running
     * downloads stop calling back.
     */
    protected void removeListener(DownloadListener downloadListener) {
        if (tasks != null) {
            for (DownloadTask task : tasks.values()) {
                if (task.listener == downloadListener) {
                    task.listener = null;
                }
            }
        }
        if (listeners != null) {
            listeners.remove(downloadListener);
        }
    }

    /**
     * Starts a delayed retry task unless it has already finished. Returning true marks the message
     * as handled.
     */
    @Override
    public boolean handleMessage(Message msg) {
        DownloadTask task = (DownloadTask) msg.obj;
        if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
            task.executeOnExecutor(ThreadPools.getInstance().getDownloadExecutor());
        }
        return true;
    }
}
