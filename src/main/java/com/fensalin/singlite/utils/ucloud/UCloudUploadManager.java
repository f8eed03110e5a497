/*
 * Uploads a recorded video and its first-frame thumbnail as multipart uploads, resuming from state
 * kept in preferences. startUpload checks the network, makes the thumbnail if absent, sums both
 * file sizes and calls resumeUpload, which either continues a saved upload or asks the app server
 * for tokens. Each HTTP reply comes back through onResult, which picks the next step by request
 * id: token, init, one part after another, then the finishing request for each file, and
 * finishUpload after the last file. All state is static and shared by the single instance.
 * Progress and finish events go to the events given to setEvents, which must be called before
 * uploading.
 */
package com.fensalin.singlite.utils.ucloud;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.utils.FileUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Future;

import app.build.UrlConfig;
import app.diagnostics.ReportUtil;
import app.eventbus.EventDispatcher;
import app.util.AppInfo;
import app.util.LogUtil;
import app.util.PreferenceStore;
import app.util.ResourceProvider;
import app.util.ResponseParser;

import analytics.GridCell;
import kotlin.collections.CollectionsKt;
import download2.HttpsUtils;
import download2.NetworkUtils;
import kotlin.text.Regex;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements HttpsUtils.Callback so the token, init and finish requests report back to onResult on
 * this instance.
 */
public final class UCloudUploadManager implements HttpsUtils.Callback {
    private static final String LOG_TAG;
    /**
     * Request ids, assigned in the static block, are passed with each request and compared in
     * onResult to pick the step a reply belongs to.
     */
    private static final int REQUEST_FINISH;
    private static final int REQUEST_INIT;
    private static final int REQUEST_MERGE;
    private static final int REQUEST_PART;
    private static final int REQUEST_TOKEN;
    /**
     * Age limit for saved state: 2 × 86,400,000 = 172,800,000 ms; resumeUpload starts afresh when
     * the saved token time is older than this.
     */
    private static final int TWO_DAYS_MILLIS;
    private static final int TYPE_TOKEN = 1;
    /**
     * Single instance; every field is static, so a new startUpload replaces the state of any
     * earlier one.
     */
    public static final UCloudUploadManager instance = new UCloudUploadManager();

    /**
     * Handed only to part uploads, so their byte progress reaches onProgress; the other requests
     * report to this instance directly.
     */
    private static ProgressForwarder callback;
    private static String filePath;
    private static String thumbnailPath;
    private static HashMap<String, String> extraParams;
    /**
     * File whose parts are being sent; its length decides whether another part remains.
     */
    private static File currentFile;

    /**
     * Future of the latest part or finish request; onResult drops replies once it is cancelled.
     */
    private static Future<?> pendingRequest;
    /**
     * Per-part timing text such as 0:1.234;1:0.980; sent with the upload report.
     */
    private static String partTimings;
    private static long uploadStartTime;
    private static long partStartTime;
    /**
     * Time and fraction of the last posted progress event, used by onProgress to throttle and to
     * keep progress from going back.
     */
    private static long lastProgressTime;
    private static float lastProgress;
    /**
     * Stat fields for the finish report; recreated by reset.
     */
    private static HashMap<String, String> resultMap;

    private static EventDispatcher.Event progressEvent;
    private static EventDispatcher.Event finishEvent;
    /**
     * Persisted upload state: token data, the file of the current stage and its part position,
     * saved as JSON by saveState.
     */
    private static UVideoCloud uploadState;
    private static PreFile preFile;
    /**
     * Keys of files whose finishing request succeeded, passed on in the finish event.
     */
    private static List<String> uploadedKeys;
    /**
     * Video plus thumbnail length in bytes, the divisor for every progress fraction.
     */
    private static long totalSize;
    private static int seqId;
    private static String action;

    /**
     * Forwards callbacks to the instance so part uploads report progress as well as results.
     */
    private static final class ProgressForwarder implements HttpsUtils.ProgressCallback {
        @Override public void onStart() {
            // no-op
        }

        @Override public void onResult(int statusCode, String body, int requestType, Object extra) {
            instance.onResult(statusCode, body, requestType, extra);
        }

        @Override public void onProgress(long uploaded, long delta) {
            instance.onProgress(uploaded, delta);
        }
    }

    static {
        LOG_TAG = "UCloudUploadManager";
        extraParams = new HashMap<>();
        TWO_DAYS_MILLIS = 86400000 * 2;
        REQUEST_INIT = 2;
        REQUEST_MERGE = 5;
        REQUEST_PART = 3;
        REQUEST_TOKEN = 1;
        REQUEST_FINISH = 4;
        uploadState = new UVideoCloud(null, 0, 0, 7, null);
        uploadedKeys = new ArrayList<>();
        callback = new ProgressForwarder();
    }

    private UCloudUploadManager() {
    }

    /**
     * The events are tagged with the file first, so every later error or finish event carries it;
     * reset clears per-upload stats before any request starts.
     */
    public final void startUpload(PreFile preFile, String action, HashMap<String, String> extraParams) {
        UCloudUploadManager.preFile = preFile;
        UCloudUploadManager.action = action;
        UCloudUploadManager.extraParams = extraParams;
        reset();
        EventDispatcher.Event finish = finishEvent;
        if (finish != null) {
            finish.payloadJ = preFile;
        }

        EventDispatcher.Event progress = progressEvent;
        if (progress != null) {
            progress.payloadJ = preFile;
        }

        GridCell activeNetwork = NetworkUtils.queryActiveNetwork();
        // Without a connection the upload ends at once with the generic network error and no
        // request is made.
        if (!NetworkUtils.isNetworkConnected()) {
            LogUtil.debug(LOG_TAG, "network not available ");
            notifyError(0, ResourceProvider.getInstance().getString(R.string.net_is_invalid_tip));
            return;
        }

        // Device details go into a JSON object; a JSONException ends startup with a parse-error
        // finish event instead of a network error.
        JSONObject body = new JSONObject();
        try {
            body.put("system", "Android " + android.os.Build.VERSION.RELEASE);
            body.put("brand", android.os.Build.BRAND);
            body.put("model", android.os.Build.MODEL);
            body.put("version", AppInfo.getVersionName(App.getInstance()));
            if (activeNetwork != null) {
                body.put("network", activeNetwork.row == 2 ? "mobile" : "wifi");
            }
            body.put("version", AppInfo.getVersionName(App.getInstance()));
        } catch (JSONException e) {
            EventDispatcher.Event finishEvent = UCloudUploadManager.finishEvent;
            finishEvent.parseError = true;
            EventDispatcher.getInstance().post(UCloudUploadManager.finishEvent);
            return;
        }

        File videoFile = new File(preFile.resolvePath());
        // Thumbnail path is the moment video folder plus the file's time span, e.g. a span of
        // 12345 gives .../12345.jpg; finishUpload builds the same path.
        File thumbnailFile = new File(FileUtil.momentVideoPath() + "/" + preFile.getTimeSpan() + ".jpg");
        // A missing thumbnail is cut from the frame at time 0; any failure is reported by the
        // exception's simple class name.
        if (!thumbnailFile.exists()) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(videoFile.getPath());
                Bitmap frame = retriever.getFrameAtTime(0L);
                FileUtil.saveBitmapToFile(thumbnailFile, frame);
            } catch (Exception e) {
                notifyError(0, e.getClass().getSimpleName());
                return;
            } finally {
                // Release runs on every path, and its own failure is ignored so it can't replace
                // the earlier result.
                try {
                    retriever.release();
                } catch (Exception e) {
                }
            }
            // The save can leave no file without throwing, so existence is checked again.
            if (!thumbnailFile.exists()) {
                notifyError(0, "FileNotFoundException");
                return;
            }
        }

        // Example: a 9,800,000-byte video and a 200,000-byte thumbnail give totalSize 10,000,000.
        totalSize = videoFile.length() + thumbnailFile.length();
        filePath = videoFile.getPath();
        thumbnailPath = thumbnailFile.getPath();
        resumeUpload();
    }

    // Continues a saved upload, or requests new upload tokens when none is usable.
    private void resumeUpload() {
        // Saved state is looked up by the thumbnail path, while saveState writes under
        // getFirstFilePath, so a resume is found only when the two paths are equal.
        String savedJson = PreferenceStore.getInstance().getString(thumbnailPath, null);
        if (savedJson == null) {
            LogUtil.debug(LOG_TAG, "save data empty");
            uploadState = new UVideoCloud(null, 0, 0, 7, null);
            initTokens();
            return;
        }

        try {
            Gson gson = new Gson();
            UVideoCloud savedState = gson.fromJson(savedJson, UVideoCloud.class);
            uploadState = savedState;
            // Gson returns null for a JSON null; then nothing is started.
            if (savedState == null) {
                return;
            }

            long nowMs = System.currentTimeMillis();
            VideoUploadBean savedBean = savedState.getBean();
            Long outTime = null;
            if (savedBean != null) {
                outTime = savedBean.getOutTime();
            }
            // Tokens stamped more than 172,800,000 ms before now are not reused; the upload starts
            // over with fresh tokens.
            if (nowMs - outTime > TWO_DAYS_MILLIS) {
                LogUtil.debug(LOG_TAG, "over two days");
                uploadState = new UVideoCloud(null, 0, 0, 7, null);
                initTokens();
                return;
            }

            LogUtil.debug(LOG_TAG, "upload continue");
            UCloudTokenBean.UploadFileInfo fileInfo = savedState.getCurrentFile();
            VideoUploadBean bean = savedState.getBean();
            Integer savedSeqId = null;
            if (bean != null) {
                savedSeqId = bean.getSeqId();
            }
            // The sequence id is restored for the final report.
            seqId = savedSeqId;

            EventDispatcher.Event progressEvent = UCloudUploadManager.progressEvent;
            // The progress event shows the already uploaded share at once, e.g. 4,000,000 of
            // 10,000,000 bytes gives 0.4.
            progressEvent.payloadI = 1f * addProgress(0L) / totalSize;
            EventDispatcher.getInstance().post(UCloudUploadManager.progressEvent);
            // Part number 0 means no part of the current file was sent, so its multipart upload is
            // opened again.
            if (fileInfo.getPartNum() == 0) {
                String init = fileInfo.getInit();
                String host = fileInfo.getHost();
                String key = fileInfo.getKey();
                initUpload(init, host, key);
            } else {
                currentFile = new File(fileInfo.getFilePath());
                // Bytes covered by finished parts, e.g. 3 parts of 4,194,304 give 12,582,912;
                // below the file length another part remains.
                long uploadedNum = (long) fileInfo.getPartNum() * fileInfo.getBlkSize();
                if (uploadedNum < currentFile.length()) {
                    int partNum = fileInfo.getPartNum();
                    String filePath = fileInfo.getFilePath();
                    String host = fileInfo.getHost();
                    String uploadId = fileInfo.getUploadId();
                    int blkSize = fileInfo.getBlkSize();
                    String part = fileInfo.getPart();
                    String key = fileInfo.getKey();
                    uploadPart(partNum, filePath, host, uploadId, blkSize, part, key);
                } else if (savedState.isLastStage()) {
                    uploadedKeys = savedState.getKeys();
                    finishUpload();
                } else {
                    String fin = fileInfo.getFin();
                    String account = fileInfo.getHost();
                    String uploadId = fileInfo.getUploadId();
                    String key = fileInfo.getKey();
                    String eTag = fileInfo.geteTag();
                    completeMultipartUpload(fin, account, uploadId, key, eTag);
                }
            }
        } catch (Exception e) {
            // Any failure while resuming, such as unboxing a missing time or sequence id or a
            // missing file entry, falls back to a fresh upload.
            uploadState = new UVideoCloud(null, 0, 0, 7, null);
            initTokens();
        }
    }

    /**
     * Asks the app server for upload tokens; the reply is handled as REQUEST_TOKEN. extraParams
     * are added last, so on a repeated key they replace uid, token or action.
     */
    private void initTokens() {
        LogUtil.debug(LOG_TAG, "initTokens");
        HashMap<String, Object> data = new HashMap<>();
        data.put("uid", String.valueOf(App.getInstance().getUserId()));
        data.put("token", App.getInstance().getToken());
        data.put("action", action);
        data.putAll(extraParams);
        HttpsUtils.request(UrlConfig.indexUrl, action, HttpsUtils.HttpMethod.POST, data, this, REQUEST_TOKEN, null);
    }

    /**
     * Opens a multipart upload for one file with an empty POST to host/key?uploads; the reply's
     * UploadId and BlkSize are handled as REQUEST_INIT.
     */
    private void initUpload(String authorization, String host, String key) {
        LogUtil.debug(LOG_TAG, "uInitUpload");
        HashMap<String, Object> data = new HashMap<>();
        data.put("tag_empty_body", Boolean.TRUE);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", authorization);
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        // Signed upload requests go over https except on the plain-HTTP test hosts (as UrlConfig.indexUrl).
        HttpsUtils.requestWithHeaders((!UrlConfig.isTestEnv && !UrlConfig.isYActEnv ? "https://" : "http://") + host + "/" + key + "?uploads", "init_upload", HttpsUtils.HttpMethod.POST, data, this, REQUEST_INIT, null, headers, 0, false);
    }

    /**
     * Sends one block of the file as a PUT; the reply, with its ETag header, comes back as
     * REQUEST_PART, and byte progress comes through the forwarder.
     */
    private void uploadPart(int partNum, String filePath, String uphost, String uploadId, int fileSize, String partToken, String key) {
        RandomAccessFile raf = null;
        ByteArrayOutputStream baos = null;
        LogUtil.debug(LOG_TAG, "uUploadPart parNum->" + partNum);
        // Part 0 restarts the timing and timing text, so they cover the current file only.
        if (partNum == 0) {
            partTimings = "";
            uploadStartTime = System.currentTimeMillis();
        }

        // A resumed upload may start at a later part; this still gives the timing a start.
        if (uploadStartTime == 0L) {
            uploadStartTime = System.currentTimeMillis();
        }

        partStartTime = System.currentTimeMillis();
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", partToken);
        headers.put("Content-Type", "application/octet-stream");
        String prefix = (!UrlConfig.isTestEnv && !UrlConfig.isYActEnv ? "https://" : "http://") + uphost + "/" + key;
        String url = prefix + "?uploadId=" + uploadId + "&partNumber=" + partNum;
        try {
            // A block size of zero or less can't define an offset or buffer, so it is reported as
            // an IOException.
            if (fileSize <= 0) {
                throw new IOException("invalid block size " + fileSize);
            }
            raf = new RandomAccessFile(filePath, "r");
            // Example: block 4,194,304, part 2 of a 10,500,000-byte file gives offset 8,388,608
            // and remaining 2,111,392, so the last buffer is 2,111,392 bytes.
            long offset = (long) partNum * fileSize;
            long remaining = Math.max(raf.length() - offset, 0L);
            byte[] buffer = new byte[(int) Math.min(fileSize, remaining)];
            raf.seek(offset);
            baos = new ByteArrayOutputStream();
            // One read fills the buffer, and only the bytes actually read are sent.
            int len = raf.read(buffer);
            if (len != -1) {
                baos.write(buffer, 0, len);
            }

            // The future is kept so onResult can ignore a reply to a cancelled request.
            pendingRequest = HttpsUtils.submitRequest(url, HttpsUtils.HttpMethod.PUT, null, baos.toByteArray(), callback, REQUEST_PART, "ETag", headers);
        } catch (FileNotFoundException e) {
            notifyError(0, "FileNotFoundException");
        } catch (IOException e) {
            notifyError(0, "IOException");
        } finally {
            // Streams are closed on every path; close failures are ignored.
            if (raf != null) {
                try {
                    raf.close();
                } catch (IOException e) {
                }
            }

            if (baos != null) {
                try {
                    baos.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Marks the file uploaded and posts the finish event with both local paths, the uploaded keys
     * and the type label.
     */
    private void finishUpload() {
        App.lastTimestamp = 0L;
        LogUtil.debug(LOG_TAG, "uploadFinish");
        PreFile preFile = UCloudUploadManager.preFile;
        if (preFile != null) {
            preFile.setIsUpLoad(1);
        }

        // Same thumbnail path as startUpload builds; a null preFile gives a file named null.jpg.
        String snapshotPath = FileUtil.momentVideoPath() + '/' + (preFile != null ? Long.valueOf(preFile.getTimeSpan()) : null) + ".jpg";
        String[] paths = new String[2];
        paths[0] = preFile != null ? preFile.resolvePath() : null;
        paths[1] = snapshotPath;
        List fileList = CollectionsKt.listOf(paths);
        EventDispatcher.Event finish = finishEvent;
        if (finish != null) {
            finish.ignoreResult = true;
            finish.payloadG = fileList;
            finish.payloadH = uploadedKeys;
            finish.payloadI = "moment";
        }

        EventDispatcher.getInstance().post(UCloudUploadManager.finishEvent);
    }

    /**
     * Deletes the saved JSON stored under the current state's first file path.
     */
    public final void clearSavedState() {
        UVideoCloud state = uploadState;
        PreferenceStore.getInstance().remove(state != null ? state.getFirstFilePath() : null);
    }

    /**
     * Writes the whole state as JSON under its first file path, so a later start can resume from
     * the last saved step.
     */
    public final void saveState() {
        Gson gson = new Gson();
        String json = gson.toJsonTree(uploadState).toString();
        UVideoCloud state = uploadState;
        PreferenceStore.getInstance().putString(state != null ? state.getFirstFilePath() : null, json);
    }

    /**
     * Must be called before startUpload: the error path and resumeUpload use these events without
     * a null check.
     */
    public final void setEvents(EventDispatcher.Event progressEvent, EventDispatcher.Event finishEvent) {
        UCloudUploadManager.progressEvent = progressEvent;
        UCloudUploadManager.finishEvent = finishEvent;
    }

    @Override
    public void onResult(int statusCode, String str, int requestId, Object mExtra) {
        LogUtil.debug(LOG_TAG, "onResult " + statusCode + " : " + str);
        // A reply for a cancelled part or finish request is dropped before any state changes.
        Future<?> pending = pendingRequest;
        if (pending != null && pending.isCancelled()) {
            LogUtil.debug(LOG_TAG, "onResult cancelled");
            return;
        }

        if (requestId == REQUEST_TOKEN) {
            if (statusCode == 200) {
                try {
                    JSONObject json = new JSONObject(str);
                    // A valid token reply is stamped with the current time for the two-day check,
                    // and the local paths are set on both file entries before saving, so a resume
                    // knows which files to read.
                    if (ResponseParser.isResponseWithoutCode(json)) {
                        long now = System.currentTimeMillis();
                        Gson gson = new Gson();
                        VideoUploadBean bean = gson.fromJson(json.getString("response_data"), VideoUploadBean.class);
                        bean.setOutTime(now);
                        UCloudTokenBean.UploadFileInfo coverFile = bean.getCoverFile();
                        if (coverFile != null) {
                            coverFile.setFilePath(thumbnailPath);
                        }
                        UCloudTokenBean.UploadFileInfo videoFile = bean.getVideoFile();
                        if (videoFile != null) {
                            videoFile.setFilePath(filePath);
                        }
                        UVideoCloud state = uploadState;
                        if (state != null) {
                            state.setBean(bean);
                        }
                        seqId = bean.getSeqId();
                        saveState();

                        // The cover file goes first: its multipart upload is opened now, and the
                        // next file is opened after the stage change in the finish step.
                        UCloudTokenBean.UploadFileInfo fileInfo = bean.getCoverFile();
                        if (fileInfo != null) {
                            String init = fileInfo.getInit();
                            if (init != null) {
                                initUpload(init, fileInfo.getHost(), fileInfo.getKey());
                            }
                        }

                    } else {
                        // The server's error code and message are passed through to the finish
                        // event.
                        notifyError(ResponseParser.getResponseCode(json), ResponseParser.getErrorMessage(json));
                    }
                } catch (JSONException e) {
                    notifyError(0, "JSONException");
                }
            }
        } else if (requestId == REQUEST_INIT) {
            if (statusCode == 200) {
                try {
                    JSONObject json = new JSONObject(str);
                    // UploadId and BlkSize are saved before the first part so a resume can use
                    // them; a missing BlkSize reads as 0, which uploadPart rejects.
                    String uploadId = json.optString("UploadId");
                    int fileSize = json.optInt("BlkSize");
                    UVideoCloud state = uploadState;
                    UCloudTokenBean.UploadFileInfo fileInfo = state != null ? state.getCurrentFile() : null;
                    fileInfo.setBlkSize(fileSize);
                    fileInfo.setUploadId(uploadId);
                    saveState();

                    currentFile = new File(fileInfo.getFilePath());
                    int partNum = fileInfo.getPartNum();
                    String filePath = fileInfo.getFilePath();
                    String host = fileInfo.getHost();
                    String part = fileInfo.getPart();
                    String key = fileInfo.getKey();
                    uploadPart(partNum, filePath, host, uploadId, fileSize, part, key);
                } catch (JSONException e) {
                    notifyError(0, "JSONException");
                }
            }
        } else if (requestId == REQUEST_PART) {
            if (statusCode == 200) {
                try {
                    JSONObject json = new JSONObject(str);
                    int partNumber = json.optInt("PartNumber");
                    // Appends e.g. 2:1.537; for part 2 taking 1,537 ms.
                    partTimings += partNumber + ":" + new DecimalFormat("0.000").format((System.currentTimeMillis() - partStartTime) / 1000.0F) + ";";
                    // The next part number is stored right away, so the saveState below records
                    // the position after this part.
                    int nextPartNum = partNumber + 1;
                    UVideoCloud state = uploadState;
                    UCloudTokenBean.UploadFileInfo fileInfo = state != null ? state.getCurrentFile() : null;
                    fileInfo.setPartNum(nextPartNum);
                    String eTag = "";
                    // ETag values lose their quotes and are joined in part order with commas, e.g.
                    // "a1" then "b2" gives a1,b2, the body of the finishing request.
                    if (mExtra != null && ((Header[]) mExtra).length > 0) {
                        Header header = ((Header[]) mExtra)[0];
                        String value = header != null ? header.getValue() : null;
                        eTag = value != null ? new Regex("\"").replace(value, "") : null;
                    }

                    if (TextUtils.isEmpty(fileInfo.geteTag())) {
                        fileInfo.seteTag(eTag);
                    } else {
                        fileInfo.seteTag(fileInfo.geteTag() + "," + eTag);
                    }
                    // The stored percent uses the last throttled fraction, e.g. 0.456 gives 45.
                    preFile.setUploadProgress((int) (lastProgress * 100));

                    // has next part
                    long uploadedSize = (long) nextPartNum * fileInfo.getBlkSize();
                    // Example: after part 1 with block 4,194,304 the covered size is 8,388,608; a
                    // 10,500,000-byte file sends part 2, an 8,000,000-byte file sends the
                    // finishing request.
                    if (uploadedSize < currentFile.length()) {
                        addProgress(0L);
                        int partNum = fileInfo.getPartNum();
                        String filePath = fileInfo.getFilePath();
                        String host = fileInfo.getHost();
                        String uploadId = fileInfo.getUploadId();
                        int blkSize = fileInfo.getBlkSize();
                        String part = fileInfo.getPart();
                        String key = fileInfo.getKey();
                        uploadPart(partNum, filePath, host, uploadId, blkSize, part, key);
                    } else {
                        String fin = fileInfo.getFin();
                        String address = fileInfo.getHost();
                        String uploadId = fileInfo.getUploadId();
                        String key = fileInfo.getKey();
                        String uploadETag = fileInfo.geteTag();
                        completeMultipartUpload(fin, address, uploadId, key, uploadETag);
                    }

                    // State is saved after the next request is issued, so it already holds the new
                    // part number and ETag list.
                    saveState();

                } catch (JSONException e) {
                    notifyError(0, "JSONException");
                }
                // Returns so a successful part skips the error check at the end; a failed part
                // falls through to it.
                return;
            }
        } else if (requestId == REQUEST_FINISH) {
            if (statusCode == 200) {
                // The finishing ETag is taken the same way as the part ETags; a missing FileSize
                // leaves the size at 0.
                String eTag = "";
                if (mExtra != null) {
                    Header[] headers = (Header[]) mExtra;
                    if (headers.length > 0) {
                        Header header = headers[0];
                        String value = header != null ? header.getValue() : null;
                        eTag = value != null ? new Regex("\"").replace(value, "") : null;
                    }
                }

                long fileSize = 0L;
                try {
                    fileSize = new JSONObject(str).getLong("FileSize");
                } catch (JSONException e) {
                }

                UVideoCloud state = uploadState;
                if (state != null) {
                    UCloudTokenBean.UploadFileInfo fileInfo = state.getCurrentFile();
                    if (fileInfo != null) {
                        fileInfo.setFinETag(eTag);
                    }
                    if (fileInfo != null) {
                        fileInfo.setFileSize(fileSize);
                    }
                    saveState();

                    if (fileInfo != null) {
                        String key = fileInfo.getKey();
                        if (key != null) {
                            // A key is recorded only after its file is finished, so the finish
                            // event lists completed files.
                            uploadedKeys.add(key);
                        }
                    }

                    // The stage advances in both branches; with more files the next one's
                    // multipart upload is opened, otherwise the finish event is posted.
                    if (!state.isLastStage()) {
                        state.setStage(state.getStage() + 1);
                        addProgress(0L);
                        UCloudTokenBean.UploadFileInfo nextFileInfo = state.getCurrentFile();
                        if (nextFileInfo != null) {
                            String init = nextFileInfo.getInit();
                            if (init != null) {
                                initUpload(init, nextFileInfo.getHost(), nextFileInfo.getKey());
                            }
                        }
                    } else {
                        state.setStage(state.getStage() + 1);
                        finishUpload();
                    }
                }

                UVideoCloud current = uploadState;
                // Report fields; fileIndex is the stage after the advance above.
                resultMap.put("fileIndex", String.valueOf(current != null ? Integer.valueOf(current.getStage()) : null));
                resultMap.put("fileSize", String.valueOf(fileSize));
                resultMap.put("retCode", "0");
                resultMap.put("retMsg", "ok");
            } else {
                // A failed finishing request is reported with the HTTP status and the reply body.
                UVideoCloud state = uploadState;
                resultMap.put("fileIndex", String.valueOf(state != null ? Integer.valueOf(state.getStage()) : null));
                UCloudTokenBean.UploadFileInfo fileInfo = uploadState.getCurrentFile();
                resultMap.put("fileSize", String.valueOf(fileInfo != null ? Long.valueOf(fileInfo.getFileSize()) : null));
                resultMap.put("retCode", String.valueOf(statusCode));
                resultMap.put("retMsg", str);
            }
            resultMap.put("seqId", String.valueOf(seqId));
            // Seconds since the current file's first part, e.g. 12,345 ms gives 12.345.
            resultMap.put("fileTime", new DecimalFormat("0.000").format((System.currentTimeMillis() - uploadStartTime) / 1000.0F));
            resultMap.put("filePartInfo", partTimings);
            resultMap.put("uid", String.valueOf(App.getInstance().getUserId()));
            ReportUtil.reportStat("mv_upload", null, resultMap);
        }

        // Any non-200 reply of any step ends the upload with the network error; a 400 also deletes
        // the saved state.
        if (statusCode != 200) {
            notifyError(statusCode, ResourceProvider.getInstance().getString(R.string.net_is_invalid_tip));
            if (statusCode == 400) {
                clearSavedState();
            }
        }
    }

    /**
     * Finishes one file's multipart upload by POSTing the comma-joined ETags as text; the reply
     * comes back as REQUEST_FINISH with its ETag header.
     */
    private void completeMultipartUpload(String authorization, String address, String uploadId, String key, String eTag) {
        LogUtil.debug(LOG_TAG, "uFinishUpload");
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", authorization);
        headers.put("Content-Type", "text/plain");
        String url = (!UrlConfig.isTestEnv && !UrlConfig.isYActEnv ? "https://" : "http://") + address + "/" + key + "?uploadId=" + uploadId;
        pendingRequest = HttpsUtils.submitRequest(url, HttpsUtils.HttpMethod.POST, eTag, null, this, REQUEST_FINISH, "ETag", headers);
    }

    /**
     * Marks the file not uploaded and posts the finish event flagged netInvalid, with the status
     * in payloadG and, when given, the message in payloadH.
     */
    private void notifyError(int errorStatus, String errorMsg) {
        PreFile preFile = UCloudUploadManager.preFile;
        if (preFile != null) {
            preFile.setIsUpLoad(0);
        }
        finishEvent.netInvalid = true;
        finishEvent.payloadG = errorStatus;
        if (errorMsg != null) {
            finishEvent.payloadH = errorMsg;
        }

        EventDispatcher.getInstance().post(finishEvent);
    }

    /**
     * Clears stats, timers, throttle and collected keys at each start, so values from an earlier
     * upload don't leak into the report or progress.
     */
    private void reset() {
        resultMap = new HashMap<>();
        partTimings = "";
        uploadStartTime = 0L;
        partStartTime = 0L;
        lastProgressTime = 0L;
        lastProgress = 0.0F;
        uploadedKeys.clear();
    }

    // Returns the uploaded size plus the given amount and refreshes the stored percent.
    private long addProgress(long value) {
        UVideoCloud state = uploadState;
        long uploadedSize;
        if (state != null) {
            uploadedSize = state.getUploadedSize();
        } else {
            uploadedSize = 0L;
        }
        long oldTotal = value + uploadedSize;
        UVideoCloud current = uploadState;
        if (current != null) {
            // The percent leaves out the added amount: uploadedSize 4,000,000 of totalSize
            // 10,000,000 sets 40, while the method returns 4,000,000 plus value.
            current.setPercent((int) (uploadedSize * 100 / totalSize));
        }
        return oldTotal;
    }

    /**
     * Called through the forwarder during part uploads; the fraction adds the second argument to
     * the stored uploaded size and divides by totalSize.
     */
    public final void onProgress(long progress, long size) {
        float all = (float) addProgress(size) / totalSize;
        long cur = System.currentTimeMillis();
        long interval = cur - lastProgressTime;
        // Posts at most one event per 300 ms and only when the fraction grows, e.g. 0.40 after
        // 0.41 is dropped.
        if (interval > 300L && all > lastProgress) {
            lastProgressTime = cur;
            lastProgress = all;
            progressEvent.payloadI = all;
            EventDispatcher.getInstance().post(progressEvent);
        }
    }
}
