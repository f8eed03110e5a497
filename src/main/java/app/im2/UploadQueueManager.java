/*
 * Runs media uploads one at a time through a single shared queue, keyed by message title without
 * regard to case. addFile queues a new title and, when the manager is idle, starts a 2-second
 * ticker on the main looper and runs this object on the default executor to start waiting uploads.
 * uploadProgress holds each task's stage (0 waiting, 1 uploading, 2 callback done, 3 finished),
 * and uploadState holds the percent, or -1 for failure. Ticks push state to bound views, every
 * third tick removes finished tasks and reruns the queue, and an empty queue sets idle, which
 * stops the ticker.
 */
package app.im2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.data2.MediaBean;
import app.im.DownloadCallback;

import com.fensalin.singlite.App;
import com.fensalin.singlite.function.im.view.IMFileView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.util.LogUtil;
import app.util.ThreadPools;

public class UploadQueueManager implements Runnable {
    private static UploadQueueManager instance = null;

    private final String logTag;
    /**
     * Delay between ticks; with cleanupTicks at 3, finished tasks are removed and new uploads
     * started about every 6 seconds.
     */
    private final int checkIntervalMs;
    private final int cleanupTicks;
    /**
     * Upload state written on failure; refreshTasks treats it as the failed case.
     */
    public final int progressFailed;
    /**
     * Upload state written on success, and also the percent that ends a task.
     */
    public final int progressDone;

    private Context context;
    private List<IMFileHolder> tasks;
    /**
     * At most this many tasks can be in stage 1 at once; with a value of 1, uploads run one after
     * another.
     */
    private int maxConcurrent;
    /**
     * True while no ticker is running; addFile clears it to start one, and run sets it when the
     * queue is empty.
     */
    private boolean idle;
    private Handler handler;
    /**
     * Ticks since the last cleanup; it is reset to 0 on every third tick.
     */
    private int tickCount;

    private UploadQueueManager() {
        logTag = "IMMediaFileUploadManager";
        checkIntervalMs = 2000;
        cleanupTicks = 3;
        tickCount = 0;
        progressFailed = -1;
        progressDone = 100;
        context = App.getInstance();
        tasks = new ArrayList();
        maxConcurrent = 1;
        idle = true;
        if (this.handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        LogUtil.debug(logTag, "初始化完成");
    }

    /**
     * Creates the single instance lazily, checking again inside the class lock so that two threads
     * do not both construct it.
     */
    public static UploadQueueManager getInstance() {
        if (instance == null) {
            synchronized (UploadQueueManager.class) {
                if (instance == null) {
                    instance = new UploadQueueManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns the index of the first task whose message title matches, ignoring case, or -1 if
     * none does.
     */
    private int indexOfTask(String title) {
        if (tasks == null) {
            tasks = new ArrayList();
        }
        int index = -1;
        int i = 0;
        while (i < tasks.size()) {
            IMFileHolder fileInfo = tasks.get(i);
            if (fileInfo.getMessage().title.equalsIgnoreCase(title)) {
                return i;
            } else {
                i++;
            }
        }
        return index;
    }

    /**
     * Counts only stage 1, so a task in stage 2 no longer takes a slot, even before its view shows
     * the end.
     */
    private int countRunning() {
        if (tasks == null) {
            tasks = new ArrayList();
        }
        int count = 0;
        Iterator iterator = tasks.iterator();
        while (iterator.hasNext()) {
            IMFileHolder fileInfo = (IMFileHolder) iterator.next();
            if (fileInfo.getUploadProgress() == 1) {
                count++;
            }
        }
        LogUtil.debug(logTag, "运行中任务数:" + count);
        return count;
    }

    /**
     * Counts the stage-0 tasks, which have not started yet.
     */
    private int countPending() {
        if (tasks == null) {
            tasks = new ArrayList();
        }
        int count = 0;
        Iterator iterator = tasks.iterator();
        while (iterator.hasNext()) {
            IMFileHolder fileInfo = (IMFileHolder) iterator.next();
            if (fileInfo.getUploadProgress() == 0) {
                count++;
            }
        }
        LogUtil.debug(logTag, "未激活数量:" + count);
        return count;
    }

    private boolean isQueueEmpty() {
        return tasks == null || tasks.size() == 0;
    }

    private void startTicker() {
        if (handler != null) {
            // Reposts itself every interval while the manager is not idle; once run marks the
            // queue empty, the next tick runs one last time and stops.
            Runnable timerTask = new Runnable() {
                @Override
                public void run() {
                    tickCount++;
                    refreshTasks();
                    // Acts on every third tick, for example at 6 seconds with a 2-second interval,
                    // when finished tasks are removed.
                    if (tickCount == cleanupTicks) {
                        tickCount = 0;
                        try {
                            removeFinished();
                        } catch (Exception e) {
                            LogUtil.error(logTag, "timeCountOnManagerWorking:" + e.getMessage());
                        }
                    }
                    if (!idle && handler != null) {
                        handler.postDelayed(this, checkIntervalMs);
                    }
                }
            };
            handler.postDelayed(timerTask, checkIntervalMs);
        }
    }

    private void refreshTasks() {
        Iterator iterator = tasks.iterator();

        while (iterator.hasNext()) {
            IMFileHolder info = (IMFileHolder) iterator.next();
            // Only uploading or finishing tasks are shown; stages 0 and 3 are skipped.
            if (info.getUploadProgress() == 1 || info.getUploadProgress() == 2) {
                IMFileView view = info.getFileView();
                // Without a view, a failure marks the message, and either end state moves the task
                // to stage 3; progress in between stays only in uploadState.
                if (view == null) {
                    switch (info.getUploadState()) {
                        case -1:
                            markFailed(info.getMessage());
                            info.setUploadProgress(3);
                            continue;
                        case 100:
                            info.setUploadProgress(3);
                            continue;
                        default:
                            continue;
                    }
                }

                // With a view, failure and success update the view and then end the task at stage
                // 3; any other percent just updates the view.
                switch (info.getUploadState()) {
                    case -1:
                        view.markFailed();
                        info.setUploadProgress(3);
                        break;
                    case 100:
                        view.setUploadProgress(info.getUploadState());
                        info.setUploadProgress(3);
                        break;
                    default:
                        view.setUploadProgress(info.getUploadState());
                }
            }
        }

    }

    /**
     * Sets the message's width field to 3 when it has a title; a message without a title is left
     * alone.
     */
    private void markFailed(MediaBean message) {
        if (message != null) {
            if (!TextUtils.isEmpty(message.title)) {
                LogUtil.info(logTag, "失敗了，修改狀態:" + message.title);
                message.width = 3;
            }

        }
    }

    private void startUpload(final IMFileHolder fileInfo) {
        LogUtil.debug(logTag, "添加执行任务：" + fileInfo.getMessage().title);
        // Stage 1 is set before the task starts, so countRunning sees the slot as taken.
        fileInfo.setUploadProgress(1);
        IMMediaFileUploadTask task = new IMMediaFileUploadTask(fileInfo.getMessage(), new DownloadCallback() {
            @Override
            public void onDownloaded(MediaBean media, String error) {
                // A null error means success; either way the task reaches stage 2, and the ticker
                // then finishes it.
                if (error == null) {
                    fileInfo.setUploadState(progressDone);
                } else {
                    fileInfo.setUploadState(progressFailed);
                    LogUtil.error(logTag, error);
                }
                fileInfo.setUploadProgress(2);
            }

            @Override
            public void onProgress(float progress) {
                fileInfo.setUploadState((int) progress);
                // The cast truncates, so 99.7 is stored as 99; reaching exactly 100 also moves the
                // task to stage 2 without waiting for the completion callback.
                if (progress == 100.0F) {
                    fileInfo.setUploadProgress(2);
                }
            }
        });
        task.start();
    }

    private synchronized void removeFinished() {
        if (tasks == null) {
            tasks = new ArrayList();
        }
        // Walks backwards so that removing an item does not shift the items still to be visited.
        int i = tasks.size() - 1;
        int removedCount = 0;
        while (i >= 0) {
            IMFileHolder fileInfo = tasks.get(i);
            if (fileInfo.getUploadProgress() == 3) {
                tasks.remove(fileInfo);
                removedCount++;
            }
            i--;
        }
        LogUtil.debug(logTag, "已完成数量:" + removedCount);
        // Reruns the queue after each cleanup, which starts the next waiting upload or sets idle
        // when nothing is left.
        ThreadPools.getInstance().getDefaultExecutor().execute(this);
    }

    private synchronized void enqueueFile(IMFileView fileView) {
        IMFileHolder fileInfo = new IMFileHolder();
        fileInfo.setFileView(fileView);
        fileInfo.setMessage(fileView.getMessage());
        if (tasks == null) {
            tasks = new ArrayList();
        }
        tasks.add(fileInfo);
    }

    private void updateTask(int index, IMFileView fileView) {
        if (tasks == null)
            return;
        IMFileHolder task = tasks.get(index);
        task.setFileView(fileView);
    }

    private synchronized void startPendingTasks() {
        if (tasks == null) {
            tasks = new ArrayList();
        }
        // For example, 0 running, 3 waiting and a limit of 1 give toStart 1; with 1 running,
        // toStart is 0 and nothing starts.
        int runningCount = countRunning();
        int availableSlots = maxConcurrent - runningCount;
        int pendingCount = countPending();
        int toStart = Math.min(pendingCount, availableSlots);
        if (toStart <= 0) {
            return;
        }
        int started = 0;
        for (int i = 0; i < tasks.size(); i++) {
            IMFileHolder fileInfo = tasks.get(i);
            if (fileInfo.getUploadProgress() == 0) {
                startUpload(fileInfo);
                started++;
                if (started >= toStart) {
                    break;
                }
            }
        }
    }

    /**
     * Needs a view with a message and a non-empty title; otherwise nothing happens.
     */
    public void addFile(IMFileView fileView) {
        if (fileView == null)
            return;
        MediaBean message = fileView.getMessage();
        if (message == null)
            return;
        if (TextUtils.isEmpty(message.title))
            return;
        int existingIndex = indexOfTask(message.title);
        if (existingIndex == -1) {
            this.enqueueFile(fileView);
            // Only the first file added while idle starts the ticker and a run; later files wait
            // for the next cleanup run.
            if (idle) {
                idle = false;
                this.startTicker();
                ThreadPools.getInstance().getDefaultExecutor().execute(this);
            }
        } else {
            // A known title just gets the new view bound, so its progress shows there.
            this.updateTask(existingIndex, fileView);
        }
    }

    @Override
    public void run() {
        // Setting idle here lets the next addFile restart the ticker.
        if (isQueueEmpty()) {
            LogUtil.debug(logTag, "队列已空");
            idle = true;
            return;
        }
        startPendingTasks();
    }

    /**
     * Only unbinds the view; the upload continues and finishes through the no-view branch of
     * refreshTasks.
     */
    public void removeFile(IMFileView fileView) {
        if (fileView == null)
            return;
        MediaBean message = fileView.getMessage();
        if (message == null)
            return;
        if (TextUtils.isEmpty(message.title))
            return;
        int index = indexOfTask(message.title);
        if (index != -1) {
            tasks.get(index).setFileView(null);
        }
    }
}
