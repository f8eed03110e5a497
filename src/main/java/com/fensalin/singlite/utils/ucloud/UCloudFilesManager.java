/*
 * Uploads a batch of local files to a cloud object store through a resumable multipart flow, and
 * reports progress and results as dispatched events. startUpload records the batch and checks the
 * network. It then either resumes a saved upload state or asks the app server for upload tokens.
 * Every HTTP reply comes back through onResult, where a task flag from 1 to 4 selects the token,
 * init, part or finish step, and each successful step issues the next request. Progress lives in
 * the static UFilesCloud state, which is written to preferences after most steps so an interrupted
 * batch can resume within two days. All state is static on one singleton, so one batch is handled
 * at a time, and setEventMessages must be called first because failures and progress post those
 * events.
 */
package com.fensalin.singlite.utils.ucloud;

import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;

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

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

import analytics.GridCell;

import download2.HttpsUtils;
import download2.NetworkUtils;

import kotlin.text.Regex;

public final class UCloudFilesManager implements HttpsUtils.Callback {

    /**
     * The one instance; the part-upload proxy and the resume path route calls back to it.
     */
    public static final UCloudFilesManager instance = new UCloudFilesManager();

    private static final String TAG = "UCloudFilesManager";

    /**
     * The same two event objects are reused for every post, with their payload fields overwritten
     * each time.
     */
    private static EventDispatcher.Event progressEvent;
    private static EventDispatcher.Event resultEvent;

    /**
     * Handle of the latest part or finish request; once it is cancelled, onResult ignores any
     * reply that arrives.
     */
    private static Future<?> uploadFuture;
    private static File currentFile;
    /**
     * Byte total of the whole batch, the divisor for every progress fraction and percent.
     */
    private static long totalSize;
    /**
     * Preference key read on resume: the resolved path of the batch's first file.
     */
    private static String saveKey;
    private static HashMap<String, String> extraParams = new HashMap<>();
    private static HashMap<String, String> reportParams;
    /**
     * Per-file timing log in the form "partNumber:seconds;", sent with the stat report.
     */
    private static String partTimeInfo;
    /**
     * Throttle state for onProgress: the time and fraction of the last posted progress.
     */
    private static long lastProgressTime;
    private static float lastProgress;

    /**
     * Keys of files whose finish step succeeded, in upload order; handed out in the completion
     * event.
     */
    private static final List<String> uploadedKeys = new ArrayList<>();
    private static String action;
    /**
     * Sequence id taken from the token reply and reported with every stat.
     */
    private static int seqId;
    private static long startTime;
    private static long partStartTime;

    /**
     * The batch exactly as passed to startUpload; uploadState below holds the server tokens,
     * current file index and part counters, and is what gets serialised.
     */
    private static PreFilesInfo uploadTask;
    private static UFilesCloud uploadState = new UFilesCloud();

    public static final int MAX_PARALLEL = 8;

    private UCloudFilesManager() {
    }

    /**
     * Must run before startUpload, since failUpload, onProgress and the resume path post these
     * objects without checking them.
     */
    public void setEventMessages(EventDispatcher.Event progress, EventDispatcher.Event result) {
        UCloudFilesManager.progressEvent = progress;
        UCloudFilesManager.resultEvent = result;
    }

    public void saveState() {
        // The whole state is stored as JSON under the path uploadState reports for its first file,
        // overwriting the previous save.
        String stateJson = new Gson().toJson(uploadState).toString();
        PreferenceStore.getInstance().putString(uploadState != null ? uploadState.getFirstFilePath() : null, stateJson);
    }

    public void clearSavedState() {
        // Removing the entry makes the next start of this batch request fresh tokens instead of
        // resuming.
        PreferenceStore.getInstance().remove(uploadState != null ? uploadState.getFirstFilePath() : null);
    }

    /**
     * A missing entry, an unparseable one, or one older than two days starts over with a token
     * request; otherwise the upload is replayed from the saved file index and part number.
     */
    private void restoreSavedUpload() {
        String savedStr = PreferenceStore.getInstance().getString(saveKey, null);
        if (savedStr == null) {
            LogUtil.info(TAG, "save data empty");
            uploadState = new UFilesCloud();
            initTokens();
        } else {
            try {
                uploadState = new Gson().fromJson(savedStr, UFilesCloud.class);
                if (uploadState != null) {
                    long nowMillis = System.currentTimeMillis();
                    // 2 * 24 * 3600 * 1000 = 172,800,000 ms, which still fits in an int; outTime
                    // is when the token reply arrived.
                    if (nowMillis - uploadState.getBean().getOutTime() > 2 * 24 * 3600 * 1000) {
                        // over two days
                        LogUtil.info(TAG, "over two days");
                        uploadState = new UFilesCloud();
                        instance.initTokens();
                    } else {
                        LogUtil.info(TAG, "upload continue");
                        UCloudTokenBean.UploadFileInfo task = uploadState.getCurrentFile();
                        seqId = uploadState.getBean().getSeqId();
                        // Posts the already-uploaded fraction at once, e.g. 6 MB saved of a 16 MB
                        // batch gives 0.375.
                        progressEvent.payloadI = instance.accumulateProgress(0) * 1F / totalSize;
                        EventDispatcher.getInstance().post(progressEvent);
                        List<UCloudTokenBean.UploadFileInfo> doneFiles = uploadState.getBean().getFiles();
                        // Files before the current index finished earlier, so their keys are put
                        // back into uploadedKeys for the completion event.
                        for (int i = 0; doneFiles != null && i < uploadState.getCurrFileIndex(); i++) {
                            uploadedKeys.add(doneFiles.get(i).getKey());
                        }
                        // No part of the current file was acknowledged, so it restarts at the init
                        // step.
                        if (task.getPartNum() == 0) {
                            initUpload(task.getInit(), task.getHost(), task.getKey());
                        } else {
                            currentFile = new File(task.getFilePath());
                            // For example, 3 parts of 4 MiB make 12 MiB: a 10 MiB file is then
                            // complete and goes straight to finish, while a 20 MiB file continues
                            // with part 3.
                            long fileUploadedSize = (long) task.getPartNum() * task.getBlkSize();
                            if (fileUploadedSize >= currentFile.length()) {
                                // Every part of this file is sent, so this file is finished
                                // first.
                                instance.finishUpload(task.getFin(), task.getHost(), task.getUploadId(), task.getKey(), task.geteTag());
                            } else {
                                instance.uploadPart(task.getPartNum(), task.getFilePath(), task.getHost(), task.getUploadId(), task.getBlkSize(), task.getPart(), task.getKey());
                            }
                        }
                    }
                }
            } catch (Exception e) {
                uploadState = new UFilesCloud();
                initTokens();
            }
        }
    }

    /**
     * preFiles must be non-empty, since its first entry gives the resume key. Per-run counters are
     * reset before the saved state is read.
     */
    public void startUpload(List<PreFile> preFiles, String action, HashMap<String, String> extraParams) {
        uploadTask = new PreFilesInfo(0, 0, preFiles, 0);
        saveKey = preFiles.get(0).resolvePath();
        UCloudFilesManager.action = action;
        UCloudFilesManager.extraParams = extraParams;
        resetState();
        if (resultEvent != null) {
            resultEvent.payloadJ = preFiles;
        }
        if (progressEvent != null) {
            progressEvent.payloadJ = preFiles;
        }

        GridCell cell = NetworkUtils.queryActiveNetwork();
        if (!NetworkUtils.isNetworkConnected()) {
            LogUtil.info(TAG, "network not available ");
            failUpload(0, ResourceProvider.getInstance().getString(R.string.net_is_invalid_tip));
            return;
        }
        // A JSON error while building this device description posts resultEvent with parseError
        // set, rather than going through failUpload.
        JSONObject uploadInfo = new JSONObject();
        try {
            uploadInfo.put("system", "Android " + Build.VERSION.RELEASE);
            uploadInfo.put("brand", Build.BRAND);
            uploadInfo.put("model", Build.MODEL);
            uploadInfo.put("version", AppInfo.getVersionName(App.getInstance()));
            if (cell != null) {
                // A cell row of 2 is reported as mobile; anything else as wifi.
                uploadInfo.put("network", cell.row == 2 ? "mobile" : "wifi");
            }
            uploadInfo.put("version", AppInfo.getVersionName(App.getInstance()));
        } catch (JSONException e) {
            resultEvent.parseError = true;
            EventDispatcher.getInstance().post(resultEvent);
            return;
        }

        // totalSize must be set before restoreSavedUpload, because resuming posts progress divided
        // by it.
        totalSize = uploadTask != null ? uploadTask.getTotalSize() : 0;
        restoreSavedUpload();
    }


    /**
     * Returns total plus the bytes uploadState records as uploaded, and stores the batch percent
     * as a side effect, e.g. 6 MB of 16 MB stores 37 because integer division drops the .5.
     */
    private long accumulateProgress(long total) {
        long uploaded = (uploadState != null) ? uploadState.getUploadedSize() : 0;
        long acc = total + uploaded;
        if (uploadState != null) {
            uploadState.setPercent((int) (uploaded * 100 / totalSize));
        }
        return acc;
    }

    // request callback, dispatched by task flag
    @Override
    public void onResult(int result, String response, int taskFlag, Object additionalInfo) {
        // Each successful step starts the next: token (1), then init (2), then parts (3,
        // repeated), then finish (4), then the next file's init or completion.
        LogUtil.info(TAG, "onResult " + result);
        // Replies to a cancelled request change no state and post nothing.
        if (uploadFuture != null && uploadFuture.isCancelled()) {
            LogUtil.info(TAG, "onResult cancelled");
            return;
        }
        switch (taskFlag) {
            case 1:
                // init token
                try {
                    if (result == 200) {
                        JSONObject object = new JSONObject(response);
                        // A reply carrying an error code becomes a failure with the server's code
                        // and message.
                        if (!ResponseParser.isResponseWithoutCode(object)) {
                            failUpload(ResponseParser.getResponseCode(object), ResponseParser.getErrorMessage(object));
                            break;
                        }
                        long time = System.currentTimeMillis();
                        TokenResponse responseData = new Gson().fromJson(response, TokenResponse.class);
                        // outTime is stamped with the arrival time; it drives the two-day expiry
                        // in restoreSavedUpload.
                        UCloudFilesBean result1 = new UCloudFilesBean(responseData.getResponseData(), 0, 0);
                        result1.setOutTime(time);
                        if (result1.getFiles() != null) {
                            int index = 0;
                            for (UCloudTokenBean.UploadFileInfo fileInfo : result1.getFiles()) {
                                List<PreFile> preFiles;
                                PreFile preFile;
                                String filePath;
                                // Server file entries are matched to the batch by position, so
                                // their order must match preFiles; a null PreFile leaves the path
                                // null.
                                if (uploadTask != null && (preFiles = uploadTask.getPreFiles()) != null && (preFile = preFiles.get(index)) != null) {
                                    filePath = preFile.getPath();
                                } else {
                                    filePath = null;
                                }
                                fileInfo.setFilePath(filePath);
                                index++;
                            }
                        }
                        if (uploadState != null) {
                            uploadState.setBean(result1);
                        }
                        seqId = result1.getSeqId();
                        // Saved before the first init, so a restart from here can reuse these
                        // tokens.
                        saveState();

                        List<UCloudTokenBean.UploadFileInfo> initFiles = result1.getFiles();
                        UCloudTokenBean.UploadFileInfo task = null;
                        if (initFiles != null) {
                            task = initFiles.get(0);
                        }
                        if (task != null) {
                            if (task.getInit() != null) {
                                initUpload(task.getInit(), task.getHost(), task.getKey());
                            }
                        }
                    }
                } catch (JSONException e) {
                    failUpload(0, "JSONException");
                }
                break;
            case 2:
                if (result == 200) {
                    try {
                        JSONObject object = new JSONObject(response);
                        // The init reply gives the multipart upload id and the block size that
                        // sets part boundaries; both are saved before any data is sent.
                        String uploadId = object.optString("UploadId");
                        int blkSize = object.optInt("BlkSize");

                        UCloudTokenBean.UploadFileInfo task = (uploadState != null) ? uploadState.getCurrentFile() : null;
                        task.setBlkSize(blkSize);
                        task.setUploadId(uploadId);
                        saveState();
                        currentFile = new File(task.getFilePath());
                        uploadPart(task.getPartNum(), task.getFilePath(), task.getHost(), uploadId, blkSize, task.getPart(), task.getKey());
                    } catch (JSONException e) {
                        failUpload(0, "JSONException");
                    }
                }
                break;
            case 3:
                // upload part result
                if (result == 200) {
                    try {
                        JSONObject object = new JSONObject(response);
                        // PartNumber is the part the server acknowledged; the next part to send is
                        // one higher.
                        int partNum = object.optInt("PartNumber");
                        // For example, part 0 taking 1.5 s appends "0:1.500;".
                        partTimeInfo += partNum + ":" + new DecimalFormat("0.000").format((System.currentTimeMillis() - partStartTime) / 1000.0f) + ";";
                        partNum = partNum + 1;

                        UCloudTokenBean.UploadFileInfo task = (uploadState != null) ? uploadState.getCurrentFile() : null;
                        task.setPartNum(partNum);
                        String eTag = "";
                        // The ETag is the first requested response header, with any double quotes
                        // removed; a null header or value leaves null.
                        if (additionalInfo != null && ((Header[]) additionalInfo).length > 0) {
                            Header header = ((Header[]) additionalInfo)[0];
                            if (header != null) {
                                String value = header.getValue();
                                eTag = value != null ? new Regex("\"").replace(value, "") : null;
                            } else {
                                eTag = null;
                            }
                        }
                        // ETags build up as a comma-separated list in part order, which
                        // finishUpload sends as its request body.
                        if (TextUtils.isEmpty(task.geteTag())) {
                            task.seteTag(eTag);
                        } else {
                            task.seteTag(task.geteTag() + "," + eTag);
                        }

                        // Stores the last posted fraction as a percent, e.g. 0.42 becomes 42.
                        uploadTask.setUploadProgress((int)(100 * lastProgress));

                        long size = (long) partNum * task.getBlkSize();
                        // Once partNum × blkSize reaches the file length, the last, possibly
                        // short, part has been sent.
                        if (size >= currentFile.length()) {
                            // complete file upload
                            finishUpload(task.getFin(), task.getHost(), task.getUploadId(), task.getKey(), task.geteTag());
                        } else {
                            accumulateProgress(0);
                            uploadPart(task.getPartNum(), task.getFilePath(), task.getHost(), task.getUploadId(), task.getBlkSize(), task.getPart(), task.getKey());
                        }
                        // Saved after the next request is issued; the raised part number and the
                        // ETag list are where a resume continues.
                        saveState();
                    } catch (JSONException e) {
                        failUpload(0, "JSONException");
                    }
                }
                break;
            case 4:
                if (result == 200) {
                    String eTag = "";
                    if (additionalInfo != null && ((Header[]) additionalInfo).length > 0) {
                        Header header = ((Header[]) additionalInfo)[0];
                        if (header != null) {
                            String value = header.getValue();
                            eTag = value != null ? new Regex("\"").replace(value, "") : null;
                        } else {
                            eTag = null;
                        }
                    }
                    // A reply without FileSize leaves the size at 0 in both the state and the
                    // report.
                    long fileSize = 0;
                    try {
                        fileSize = new JSONObject(response).getLong("FileSize");
                    } catch (JSONException e) {
                        // ignore
                    }
                    if (uploadState != null) {
                        UCloudTokenBean.UploadFileInfo task = uploadState.getCurrentFile();
                        if (task != null) {
                            task.setFinETag(eTag);
                        }
                        if (task != null) {
                            task.setFileSize(fileSize);
                        }

                        instance.saveState();
                        if ((task != null ? task.getKey() : null) != null) uploadedKeys.add(task.getKey());
                        // The index advances in both branches, so after the last file it equals
                        // the file count, which is what fileIndex reports.
                        if (!uploadState.isLastFile()) {
                            uploadState.setCurrFileIndex(uploadState.getCurrFileIndex() + 1);
                            instance.accumulateProgress(0);
                            task = uploadState.getCurrentFile();
                            if (task != null) {
                                if (task.getInit() != null) {
                                    instance.initUpload(task.getInit(), task.getHost(), task.getKey());
                                }
                            }
                        } else {
                            uploadState.setCurrFileIndex(uploadState.getCurrFileIndex() + 1);
                            instance.completeUpload();
                        }
                    }

                    reportParams.put("fileIndex", String.valueOf(uploadState != null ? uploadState.getCurrFileIndex() : null));
                    reportParams.put("fileSize", String.valueOf(fileSize));
                    reportParams.put("retCode", "0");
                    reportParams.put("retMsg", "ok");
                } else {
                    // On failure the report carries the HTTP code and the raw response text, and
                    // the size recorded for the current file.
                    reportParams.put("fileIndex", String.valueOf(uploadState != null ? uploadState.getCurrFileIndex() : null));
                    UCloudTokenBean.UploadFileInfo task = uploadState.getCurrentFile();
                    reportParams.put("fileSize", String.valueOf(task != null ? Long.valueOf(task.getFileSize()) : null));
                    reportParams.put("retCode", String.valueOf(result));
                    reportParams.put("retMsg", response);
                }
                // One stat report is sent per finish reply, success or not; fileTime counts from
                // startTime, which is set at the file's first part.
                reportParams.put("seqId", String.valueOf(seqId));
                reportParams.put("fileTime", new DecimalFormat("0.000").format((System.currentTimeMillis() - startTime) / 1000.0f));
                reportParams.put("filePartInfo", partTimeInfo);
                reportParams.put("uid", String.valueOf(App.getInstance().getUserId()));
                // stats related
                ReportUtil.reportStat("mv_upload", null, reportParams);
                break;
            default:
        }

        // Any non-200 reply in any step also posts a failure; 400 also drops the saved state, so
        // the batch restarts from a fresh token request next time.
        if (result != 200) {
            failUpload(result, ResourceProvider.getInstance().getString(R.string.net_is_invalid_tip));
            if (result == 400) {
                clearSavedState();
            }
        }
    }

    /**
     * extraParams are added last, so a key they share with uid, token or action replaces it; the
     * reply returns with flag 1.
     */
    private void initTokens() {
        LogUtil.info(TAG, "initTokens");
        HashMap<String, Object> tokenParams = new HashMap<>();
        tokenParams.put("uid", String.valueOf(App.getInstance().getUserId()));
        tokenParams.put("token", App.getInstance().getToken());
        tokenParams.put("action", action);
        tokenParams.putAll(extraParams);
        // token request
        HttpsUtils.request(UrlConfig.indexUrl, action, HttpsUtils.HttpMethod.POST, tokenParams, this, 1, null);
    }

    private void initUpload(String token, String host, String initUploadKey) {
        LogUtil.info(TAG, "uInitUpload");
        HashMap<String, Object> initUploadParms = new HashMap<>();
        initUploadParms.put("tag_empty_body", true);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", token);
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        String url = "https://" + host + "/" + initUploadKey + "?uploads";
        HttpsUtils.requestWithHeaders(url, "init_upload", HttpsUtils.HttpMethod.POST, initUploadParms, this, 2, null, headers, 0, false);
    }

    /**
     * Reads the block at offset partNum × blkSize, e.g. part 2 with 4 MiB blocks starts at 8 MiB,
     * and PUTs it through forwardListener so that byte progress reaches onProgress.
     */
    private void uploadPart(int partNum, String uploadFile, String host, String uploadId, int blkSize, String partToken, String uploadPartKey) {
        LogUtil.info(TAG, "uUploadPart parNum->" + partNum);
        // Part 0 restarts a file's timing; a resume that begins mid-file still gets a start time
        // from the zero check below, because resetState zeroes it.
        if (partNum == 0) {
            partTimeInfo = "";
            startTime = System.currentTimeMillis();
        }
        if (startTime == 0) {
            startTime = System.currentTimeMillis();
        }
        partStartTime = System.currentTimeMillis();

        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", partToken);
        headers.put("Content-Type", "application/octet-stream");
        String requestUrl = "https://" + host + "/" + uploadPartKey + "?uploadId=" + uploadId + "&partNumber=" + partNum;
        RandomAccessFile file = null;
        ByteArrayOutputStream outputStream = null;
        try {
            byte[] buffer = new byte[blkSize];
            file = new RandomAccessFile(uploadFile, "r");
            file.seek((long) partNum * blkSize);
            outputStream = new ByteArrayOutputStream();
            // A single read fills at most blkSize bytes, so the final part is shorter; at end of
            // file len is -1 and the body is empty.
            int len = file.read(buffer);
            if (len != -1) {
                outputStream.write(buffer, 0, len);
            }
            // Replacing uploadFuture makes a cancellation apply to this part's reply.
            uploadFuture = HttpsUtils.submitRequest(requestUrl, HttpsUtils.HttpMethod.PUT, null, outputStream.toByteArray(), forwardListener, 3, "ETag", headers);
        } catch (FileNotFoundException e) {
            // File errors become failures with code 0; the finally block closes both streams
            // either way.
            failUpload(0, "FileNotFoundException");
        } catch (IOException e) {
            failUpload(0, "IOException");
        } finally {
            if (file != null) {
                try {
                    file.close();
                } catch (IOException e) {
                    // ignore
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    // ignore
                }
            }
        }

    }

    /**
     * POSTs the comma-joined part ETags as a text body to close the file's multipart upload; the
     * reply returns with flag 4 and its ETag header.
     */
    private void finishUpload(String finishToken, String host, String uploadId, String key, String partETag) {
        LogUtil.info(TAG, "uFinishUpload");
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", finishToken);
        headers.put("Content-Type", "text/plain");
        String requestUrl = "https://" + host + "/" + key + "?uploadId=" + uploadId;
        uploadFuture = HttpsUtils.submitRequest(requestUrl, HttpsUtils.HttpMethod.POST, partETag, null, this, 4, "ETag", headers);
    }

    /**
     * Marks the batch uploaded and posts resultEvent with every resolved file path in payloadG and
     * the uploaded keys in payloadH.
     */
    private void completeUpload() {
        LogUtil.info(TAG, "uploadFinish");
        if (uploadTask != null) {
            uploadTask.setIsUpLoad(1);
        }

        List<String> countFilePaths = new ArrayList<>();
        if (uploadTask != null && uploadTask.getPreFiles() != null) {
            for (PreFile aInfo : uploadTask.getPreFiles()) {
                countFilePaths.add(aInfo.resolvePath());
            }
        }
        if (resultEvent != null) {
            resultEvent.payloadG = countFilePaths;
            resultEvent.payloadH = uploadedKeys;
            resultEvent.ignoreResult = true;
            resultEvent.payloadI = "moment";
        }

        EventDispatcher.getInstance().post(resultEvent);
    }

    /**
     * Called through the proxy during part uploads; it posts at most once per 300 ms and only when
     * the fraction grows, so bursts and backward steps post nothing.
     */
    public void onProgress(long current, long total) {
        long acc = accumulateProgress(total);
        // For example, 6 MB recorded plus 2 MB reported, over 16 MB, gives 0.5.
        float progress = (float) acc / totalSize;
        long nowTime = System.currentTimeMillis();
        if (nowTime - lastProgressTime > 300 && progress > lastProgress) {
            lastProgressTime = nowTime;
            lastProgress = progress;
            progressEvent.payloadI = progress;
            EventDispatcher.getInstance().post(progressEvent);
        }
    }

    /**
     * Marks the batch not uploaded and posts resultEvent flagged netInvalid, with the code in
     * payloadG; a null message leaves payloadH as it was from the previous post.
     */
    private void failUpload(int retCode, String retMsg) {
        if (uploadTask != null) {
            uploadTask.setIsUpLoad(0);
        }
        resultEvent.netInvalid = true;
        resultEvent.payloadG = retCode;
        if (retMsg != null) {
            resultEvent.payloadH = retMsg;
        }
        EventDispatcher.getInstance().post(resultEvent);
    }

    /**
     * Clears only per-run timing, throttle, report and key data; uploadState is left for
     * restoreSavedUpload to reload or replace.
     */
    private void resetState() {
        reportParams = new HashMap<>();
        partTimeInfo = "";
        startTime = 0;
        partStartTime = 0;
        lastProgressTime = 0;
        lastProgress = 0f;
        uploadedKeys.clear();
    }

    /**
     * Adds the progress callbacks that part uploads need, forwarding results and progress to the
     * singleton; onStart does nothing.
     */
    private static final class UploadListenerProxy implements HttpsUtils.ProgressCallback {

        @Override
        public void onResult(int result, String response, int taskFlag, Object additionalInfo) {
            instance.onResult(result, response, taskFlag, additionalInfo);
        }

        @Override
        public void onProgress(long progress, long total) {
            instance.onProgress(progress, total);
        }

        @Override
        public void onStart() {

        }
    }

    /**
     * Passed only with part requests; token, init and finish requests pass the manager itself as
     * callback.
     */
    private static HttpsUtils.ProgressCallback forwardListener = new UploadListenerProxy();
}
