/*
 * Runs a resumable multipart upload of a recorded song to the server, plus a second chorus-lyric
 * file when task.hot is 2, and then registers the finished work. startUpload gathers device info
 * and file sizes. resumeUpload then either continues from a UCloud state saved in PreferenceStore
 * under the audio file path, or asks for a fresh upload token. Each HTTP step answers through
 * onResult with a request code: 1 for the token, 2 for multipart init, 4 for multipart finish and
 * 5 for complete. Each answer advances cloudState's stage, saves it and sends the next request,
 * while ConcurrentUploadTask sends the parts in between. setEvents must be called first, because
 * every step posts to the two events it supplies.
 */
package com.fensalin.singlite.utils.ucloud;

import android.os.Build;

import com.google.gson.Gson;
import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.utils.FileUtil;

import analytics.GridCell;
import app.build.UrlConfig;
import app.db.SongDao;
import app.db.UserWorkDao;
import app.diagnostics.ReportUtil;
import download2.HttpsUtils;
import download2.NetworkUtils;
import app.eventbus.EventDispatcher;
import app.music.DownloadRecord;
import app.music.Work;
import app.util.AppInfo;
import app.util.DateUtil;
import app.util.LogUtil;
import app.util.LoginPrefs;
import app.util.PreferenceStore;
import app.util.ResourceProvider;
import app.util.ResponseParser;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Future;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * One shared instance handles one upload at a time. The current record, events, file paths and
 * cloudState all live in fields that each startUpload call overwrites.
 */
public class UploadSongManager implements HttpsUtils.Callback {

    /**
     * Song record being uploaded. Its hot value picks the flow: 2 adds the chorus-lyric file and a
     * third stage, and 1 sends chorus_id with the token request. Its status is set to 0 on failure
     * and 1 on success.
     */
    private DownloadRecord task;
    /**
     * Both events come from setEvents and receive the task in payloadJ. This one carries a 0..1
     * fraction in payloadI when a saved upload resumes.
     */
    private EventDispatcher.Event progressEvent;
    private EventDispatcher.Event resultEvent;
    /**
     * Sum of the audio and chorus file lengths, used as the progress denominator. A file that does
     * not exist adds 0, since File.length returns 0 for it.
     */
    private long totalBytes;
    /**
     * Replaced by a new ConcurrentUploadTask on every startUpload, so retry and success counts
     * cover only the current attempt.
     */
    private ConcurrentUploadTask uploader;
    /**
     * Future of the last MultiUploadFin request, the only request whose handle is kept.
     */
    private Future pendingTask;
    /**
     * Name of the step most recently sent. It is reported as fail_step when a later response
     * fails.
     */
    private String action;
    /**
     * Set when startUpload begins. Every report derives its elapsed seconds and begin time from
     * it.
     */
    public long startTime;
    /**
     * -1 marks a fresh upload. A failure stores the song id, and a later startUpload of the same
     * song keeps it, so reports use type 4 for failure and 3 for success instead of 0 and 1 or 2.
     */
    public long resumeTaskId = -1;
    private int seqId;
    /**
     * Persisted progress: the stage plus the token bean holding per-file upload data. Stage 1
     * covers the audio file. After its finish, stage 2 means chorus upload for hot 2 songs or
     * ready-to-complete otherwise, and stage 3 means the chorus file is finished.
     */
    private UCloud cloudState;
    private File uploadFile;
    private String description;
    private int syncFamily;
    /**
     * When true, saveState writes nothing. It is set only by clearSavedData(true) and reset only
     * when resumeUpload finds no saved data.
     */
    private boolean skipSave;
    /**
     * Path of the audio file, also used as the PreferenceStore key for the saved state.
     */
    private String filePath;
    private String chorusFilePath;

    private static UploadSongManager instance;

    /**
     * Private so that getInstance is the only way to get an instance.
     */
    private UploadSongManager() {

    }

    /**
     * Chooses the step to start from. With no saved state, or an expired or unreadable one, it
     * requests a new token. Otherwise it continues at init, part upload, finish or complete,
     * according to what the saved bean records for the current stage.
     */
    private void resumeUpload(JSONObject headData) {
        // Same key that saveState writes and clearSavedData removes, because the bean's audio file
        // path is set to filePath when the token arrives.
        String data = PreferenceStore.getInstance().getString(filePath, null);
        if (null == data) {
            LogUtil.debug("UploadSongManager", "save data empty");
            // Re-enables saving, which an earlier code-500 failure may have switched off.
            skipSave = false;
            cloudState = new UCloud();
            requestUploadToken(description, headData.toString());
        } else {
            try {
                cloudState = new Gson().fromJson(data, UCloud.class);
                // outTime is when the token reply was received. Once more than 2*24*60*60*1000 =
                // 172,800,000 ms have passed, the saved upload is dropped and restarted with a new
                // token.
                if (System.currentTimeMillis() - cloudState.getBean().getOutTime() > 2*24*60*60*1000l) {
                    LogUtil.debug("UploadSongManager", "over two days");
                    cloudState = new UCloud();
                    requestUploadToken(description, headData.toString());
                    return;
                }
                LogUtil.debug("UploadSongManager", "upload continue");
                UCloudTokenBean.UploadFileInfo bean = null;
                // Picks the file the saved stage left unfinished. Stage 1 is the audio file. Stage
                // 2 is the chorus-lyric file for hot 2 songs and the already finished audio file
                // otherwise. Stage 3 is the chorus-lyric file.
                int stage = cloudState.getStage();
                if (stage == 1) {
                    bean = cloudState.getBean().getUcloud_audio_File();
                } else if (stage == 2) {
                    if (task.hot == 2) {
                        bean = cloudState.getBean().getUcloud_chorus_lyric_File();
                    } else {
                        bean = cloudState.getBean().getUcloud_audio_File();
                    }
                } else if (stage == 3) {
                    bean = cloudState.getBean().getUcloud_chorus_lyric_File();
                }
                // Restored because completeUpload identifies the upload by the bean's seqId.
                seqId = cloudState.getBean().getSeqId();
                // Progress counts the bytes already done. For example, 3 of 4,194,304-byte parts
                // at stage 1 with totalBytes 20,000,000 gives about 0.63.
                progressEvent.payloadI = 1.0f * accumulateProgress(0l) / totalBytes;
                EventDispatcher.getInstance().post(progressEvent);
                // No parts are recorded yet, so the upload starts again from the multipart init
                // request, using the init authorization, host and key saved with the token.
                if (bean.getPartNum() == 0) {
                    initMultiUpload(bean.getInit(), bean.getHost(), bean.getKey());
                } else {
                    uploadFile = new File(bean.getFilePath());
                    // every part is already uploaded, only the finishing steps are left
                    if (((long) bean.getPartNum() * bean.getBlkSize() >= uploadFile.length())) {
                        // Chorus songs are done after stage 3 and others after stage 2. Before
                        // that, the current file still needs MultiUploadFin with its saved
                        // uploadId, eTag, part count and serverId.
                        if (task.hot == 2) {
                            if (cloudState.getStage() == 3) {
                                completeUpload();
                            } else  {
                                finishMultiUpload(bean.getFin(), bean.getHost(), bean.getUploadId(), bean.getKey(), bean.geteTag(), bean.getPartMaxNum(), bean.getServerId());
                            }
                        } else {
                            if (cloudState.getStage() == 2) {
                                completeUpload();
                            } else  {
                                finishMultiUpload(bean.getFin(), bean.getHost(), bean.getUploadId(), bean.getKey(), bean.geteTag(), bean.getPartMaxNum(), bean.getServerId());
                            }
                        }
                    } else {
                        // Parts remain, so the uploader continues from the saved cloudState with
                        // the same events and total.
                        uploader.start(cloudState, task, progressEvent, resultEvent, totalBytes);
                    }
                }
            } catch (Exception e) {
                cloudState = new UCloud();
                requestUploadToken(description, headData.toString());
            }
        }
    }

    /**
     * Returns result plus the audio bytes counted as done, and stores the same amount as a whole
     * percent in cloudState. At stage 2 or 3 the whole audio fileSize counts. At stage 1 it is
     * blkSize times partNum. Chorus bytes are never added.
     */
    private long accumulateProgress(long result) {
        int status = cloudState.getStage();
        int p1 = 0;
        if (status == 2 || status == 3) {
            p1 = p1 + (int)cloudState.getBean().getUcloud_audio_File().getFileSize();
        } else if (status == 1){
            UCloudTokenBean.UploadFileInfo bean = cloudState.getBean().getUcloud_audio_File();
            p1 = p1 + (bean.getBlkSize() * bean.getPartNum());
        }
        result = result + p1;
        // For example, p1 = 12,582,912 and totalBytes = 20,000,000 give 1,258,291,200 / 20,000,000
        // = 62. The 100L keeps the multiplication in long.
        cloudState.setPercent((int)(p1 * 100L / totalBytes));
        return result;
    }

    /**
     * Creates the instance on first use. The second null check inside the lock stops two threads
     * that both saw null from each creating one.
     */
    public static UploadSongManager getInstance() {
        if (instance == null) {
            synchronized (UploadSongManager.class) {
                if (instance == null) {
                    instance = new UploadSongManager();
                }
            }
        }
        return instance;
    }

    /**
     * First step: asks the index server for the multipart token bean that describes where and how
     * each file is uploaded. header is the device JSON built in startUpload. The reply reaches
     * onResult as request code 1.
     */
    private void requestUploadToken(String description, String header) {
        action = "GetMultiUploadToken";
        LogUtil.debug("UploadSongManager", "initTokens");
        HashMap<String, Object> params = new HashMap<>();
        params.put("action", "GetMultiUploadToken");
        params.put("uid", "" + App.getInstance().getUserId());
        params.put("token", "" + App.getInstance().getToken());
        params.put("name", task.savedName);
        params.put("desc", description);
        params.put("device", header);
        params.put("musicId", task.getState());
        params.put("type", task.hot);
        params.put("privacy", task.vip);
        params.put("isSyncFamily", syncFamily);
        params.put("start_millisecond", task.duration);
        // A chorus id is sent only for hot 1 songs.
        if (task.hot == 1) {
            params.put("chorus_id", task.chorusVer);
        }
        HttpsUtils.request(UrlConfig.indexUrl, "GetMultiUploadToken", HttpsUtils.HttpMethod.POST, params, this, 1, null);
    }

    private void initUploader() {
        uploader = new ConcurrentUploadTask();
    }

    /**
     * Opens a multipart upload for one file. The init authorization, host and key come from the
     * token bean. The reply reaches onResult as request code 2, which reads the block size and
     * starts the part upload.
     */
    private void initMultiUpload(String authorization, String client, String key) {
        action = "MultiUploadInit";
        LogUtil.debug("UploadSongManager", "uInitUpload");
        HashMap<String, Object> param = new HashMap<>();
        param.put("tag_empty_body", true);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", authorization);
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        // The uid and token travel in the URL: https except on the plain-HTTP test hosts (as UrlConfig.indexUrl).
        String apiPath = (!UrlConfig.isTestEnv && !UrlConfig.isYActEnv ? "https://" : "http://") + client + "/index.php?action=MultiUploadInit&filename=" + key + "&uid=" + App.getInstance().getUserId() + "&token=" + App.getInstance().getToken();
        HttpsUtils.requestWithHeaders(apiPath, "MultiUploadInit", HttpsUtils.HttpMethod.POST, param, this, 2, null, headers, 0, false);
    }

    /**
     * Final step: tells the index server, by seqId, that every file is stored. The reply is
     * request code 5, which creates the work record. desc carries task.artist, not the description
     * given to startUpload.
     */
    private void completeUpload() {
        action = "CompleteMultiUpload";
        LogUtil.debug("UploadSongManager", "uploadFinish");
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("uid", String.valueOf(App.getInstance().getUserId()));
        params.put("token", App.getInstance().getToken());
        params.put("action", "CompleteMultiUpload");
        params.put("seqId", this.cloudState.getBean().getSeqId());
        params.put("desc", this.task.artist);
        HttpsUtils.request(UrlConfig.indexUrl, "CompleteMultiUpload", HttpsUtils.HttpMethod.POST, params, this, 5, null);
    }

    /**
     * Marks the song as failed in the database and announces it on the result event with
     * netInvalid set and errorCode in payloadG. Saved cloudState is left alone unless the caller
     * clears it.
     */
    public void onUploadFailed(int errorCode, String msg) {
        // Recording the song id makes a later startUpload of this song count as a resume in
        // reports.
        resumeTaskId = task.songId;
        App.startTime = 0;
        task.status = 0;
        SongDao.getInstance(App.getInstance()).updateSong(task);
        resultEvent.netInvalid = true;
        resultEvent.payloadG = errorCode;
        // A null message keeps whatever payloadH already holds.
        if (null != msg) {
            resultEvent.payloadH = msg;
        }
        EventDispatcher.getInstance().post(resultEvent);
    }

    /**
     * Deletes the saved upload state, so the next start requests a new token. Passing true also
     * blocks every later saveState until resumeUpload re-enables it. Passing false leaves the flag
     * unchanged.
     */
    public void clearSavedData(boolean skip) {
        if (skip) {
            this.skipSave = skip;
        }
        PreferenceStore.getInstance().remove(this.cloudState.getBean().getUcloud_audio_File().getFilePath());
    }

    /**
     * Sends one multipart_upload log line. type is 0 or 4 for a failure (fresh or resumed), 1 or 2
     * for a fresh success (2 when the uploader retried), and 3 for a resumed success. stage goes
     * into fail_ftype.
     */
    public void reportUploadLog(int type, int partMaxNum, String key, String uploadId, String step, int stage, long useSeconds, String startTimeStr, int successNumber, long fileSize, long blockSize) {
        // Any JSON or reporting exception is swallowed, so logging cannot interrupt the upload
        // flow.
        try {
            JSONObject headJson = new JSONObject();
            headJson.put("result", type);
            // A zero part count, a null key and a null uploadId are left out of the JSON instead
            // of being sent empty.
            if (0 != partMaxNum) {
                headJson.put("totalNumber", partMaxNum);
            }
            if (null != key) {
                headJson.put("filename", key);
            }
            if (null != uploadId) {
                headJson.put("uploadId", uploadId);
            }
            headJson.put("fail_step", step);
            headJson.put("fail_ftype", stage);
            headJson.put("uid", App.getInstance().getUserId());
            headJson.put("timelong", useSeconds);
            headJson.put("begintime", startTimeStr);
            headJson.put("uploadedNumber", successNumber);
            headJson.put("filesize", fileSize);
            headJson.put("blocksize", blockSize);
            headJson.put("songtype", task.hot);
            ReportUtil.reportLog("multipart_upload", headJson.toString());
        } catch (Exception e) {

        }
    }

    /**
     * Writes cloudState as JSON under the audio file path, which is the key resumeUpload reads. It
     * is called after each change of stage or per-file data, so a crash resumes from the last
     * finished step.
     */
    public void saveState() {
        if (!this.skipSave) {
            String data = new Gson().toJsonTree(this.cloudState).toString();
            PreferenceStore.getInstance().putString(this.cloudState.getBean().getUcloud_audio_File().getFilePath(), data);
        }
    }

    /**
     * Must be called before startUpload, which writes the task into both events, and before any
     * callback posts them.
     */
    public void setEvents(EventDispatcher.Event progressEvent, EventDispatcher.Event resultEvent) {
        this.progressEvent = progressEvent;
        this.resultEvent = resultEvent;
    }

    /**
     * Single callback for every request. requestCode picks the step: 1 token, 2 init, 4 finish, 5
     * complete. A 200 reply is handled inside the matching branch. Any other HTTP code falls
     * through to the shared failure block at the end.
     */
    @Override
    public void onResult(int recode, String result, int requestCode, Object response) {
        LogUtil.debug("UploadSongManager", "onResult " + recode);
        // Only finishMultiUpload sets pendingTask. After that finish request is cancelled, every
        // callback of any code is dropped until another finish replaces it.
        if (null != pendingTask) {
            if (pendingTask.isCancelled()) {
                LogUtil.debug("UploadSongManager", "onResult cancelled");
                return;
            }
        }
        UCloudTokenBean.UploadFileInfo head = null;
        if (requestCode == 1) {
            if (recode == 200) {
                try {
                    JSONObject ret = new JSONObject(result);
                    if (ResponseParser.isResponseWithoutCode(ret)) {
                        // Stamped locally because resumeUpload measures the two-day expiry from
                        // it.
                        long outTime = (System.currentTimeMillis());
                        Gson gson = new Gson();
                        UCloudTokenBean bean = gson.fromJson(ret.getString("response_data"), UCloudTokenBean.class);
                        bean.setOutTime(outTime);
                        // The server reply has no local paths. Storing them lets a resume rebuild
                        // the files, and the audio path keys the saved state.
                        bean.getUcloud_audio_File().setFilePath(filePath);
                        // Empty success lists start the part bookkeeping for a new upload.
                        bean.getUcloud_audio_File().setPartSuccList(new ArrayList<Integer>());
                        // Only hot 2 songs carry a chorus-lyric file to fill in.
                        if (task.hot == 2) {
                            bean.getUcloud_chorus_lyric_File().setFilePath(chorusFilePath);
                            bean.getUcloud_chorus_lyric_File().setPartSuccList(new ArrayList<Integer>());
                        }
                        cloudState.bean = bean;
                        seqId= bean.getSeqId();
                        saveState();
                        UCloudTokenBean.UploadFileInfo songFile = bean.getUcloud_audio_File();
                        // The audio file always goes first; the chorus file is opened only after
                        // the audio finish succeeds.
                        initMultiUpload(songFile.getInit(), songFile.getHost(), songFile.getKey());
                    } else {
                        int code = ResponseParser.getResponseCode(ret);
                        // A 500 code deletes the saved state and stops further saves, so the next
                        // attempt starts from a new token.
                        if (code == 500) {
                            clearSavedData(true);
                        }

                        // A fresh upload reports type 0 and a resumed one type 4. Stage 1 and zero
                        // sizes are used because no file has been opened yet.
                        if (resumeTaskId == -1) {
                            reportUploadLog(0, 0, null, null, action, 1, (System.currentTimeMillis() - startTime) / 1000, DateUtil.formatDateTimeSec(startTime), 0, 0, 0);
                        } else {
                            reportUploadLog(4, 0, null, null, action, 1, (System.currentTimeMillis() - startTime) / 1000, DateUtil.formatDateTimeSec(startTime), 0, 0, 0);
                        }
                        onUploadFailed(code, ResponseParser.getErrorMessage(ret));
                    }
                } catch (Exception e) {
                    // Malformed JSON or a missing field in the reply is reported like a server
                    // error but shown to the user as the network-invalid message.
                    if (resumeTaskId == -1) {
                        reportUploadLog(0, 0, null, null, action, 1, (System.currentTimeMillis() - startTime) / 1000, DateUtil.formatDateTimeSec(startTime), 0, 0, 0);
                    } else {
                        reportUploadLog(4, 0, null, null, action, 1, (System.currentTimeMillis() - startTime) / 1000, DateUtil.formatDateTimeSec(startTime), 0, 0, 0);
                    }
                    onUploadFailed(0, ResourceProvider.getInstance().getString(R.string.net_is_invalid_tip));
                }
            }
        } else if (requestCode == 2) {
            // initailize multi-upload
            if (recode == 200) {
                try {
                    long fSize = 0;
                    JSONObject retJson = new JSONObject(result);
                    if (ResponseParser.isResponseWithoutCode(retJson)) {
                        JSONObject contentObj = ResponseParser.getResponseData(retJson);
                        String uploadId = contentObj.optString("UploadId");
                        // optInt gives 0 for a missing BlkSize. The division below then throws,
                        // and the catch reports it as a network failure.
                        int blockSize = contentObj.optInt("BlkSize");
                        String serverId = contentObj.optString("ServerId");
                        int stage = cloudState.getStage();
                        // Init runs at stage 1 for the audio file and at stage 2 for the chorus
                        // file, so stage 2 maps to the chorus file here.
                        if (stage == 1) {
                            head = cloudState.getBean().getUcloud_audio_File();
                        } else if (stage == 2) {
                            head = cloudState.getBean().getUcloud_chorus_lyric_File();
                        }
                        head.setBlkSize(blockSize);
                        head.setUploadId(uploadId);
                        head.setServerId(serverId);
                        fSize = new File(head.getFilePath()).length();
                        // Part count is a ceiling division. For example, 10,000,000 bytes in
                        // 4,194,304-byte blocks gives 2 whole parts plus a remainder, so 3 parts.
                        int partNum = (int) (fSize / blockSize);
                        int x = fSize % blockSize == 0 ? partNum : partNum + 1;
                        head.setPartMaxNum(x);
                        // Saved before parts start, so a resume knows the uploadId, block size and
                        // part count.
                        saveState();
                        uploadFile = new File(head.getFilePath());
                        uploader.start(cloudState, task, progressEvent, resultEvent, totalBytes);
                    } else {
                        int code = ResponseParser.getResponseCode(retJson);

                        if (code == 500) {
                            clearSavedData(true);
                        }
                        int stage = cloudState.getStage();
                        if (stage == 1) {
                            head = cloudState.getBean().getUcloud_audio_File();
                        } else if (stage == 2) {
                            head = cloudState.getBean().getUcloud_chorus_lyric_File();
                        }
                        if (resumeTaskId == -1) {
                            reportUploadLog(0, 0, head.getKey(), head.getUploadId(), action, stage, (System.currentTimeMillis() - startTime) / 1000, DateUtil.formatDateTimeSec(startTime), 0, new File(head.getFilePath()).length(), 0);
                        } else {
                            reportUploadLog(4, 0, head.getKey(), head.getUploadId(), action, stage, (System.currentTimeMillis() - startTime) / 1000, DateUtil.formatDateTimeSec(startTime), 0, new File(head.getFilePath()).length(), 0);
                        }
                        onUploadFailed(code, ResponseParser.getErrorMessage(retJson));
                    }
                } catch (Exception e) {
                    int stage = cloudState.getStage();
                    if (stage == 1) {
                        head = cloudState.getBean().getUcloud_audio_File();
                    } else if (stage == 2) {
                        head = cloudState.getBean().getUcloud_chorus_lyric_File();
                    }
                    if (resumeTaskId == -1) {
                        reportUploadLog(0, 0, head.getKey(), head.getUploadId(), action, stage, (System.currentTimeMillis() - startTime) / 1000, DateUtil.formatDateTimeSec(startTime), 0, new File(head.getFilePath()).length(), 0);
                    } else {
                        reportUploadLog(4, 0, head.getKey(), head.getUploadId(), action, stage, (System.currentTimeMillis() - startTime) / 1000, DateUtil.formatDateTimeSec(startTime), 0, new File(head.getFilePath()).length(), 0);
                    }
                    onUploadFailed(0, ResourceProvider.getInstance().getString(R.string.net_is_invalid_tip));
                }
            }
        } else if (requestCode == 4) {
            // Finish reply. Success moves the stage forward, then either opens the chorus file or
            // completes the upload.
            if (recode == 200) {
                try {
                    JSONObject result1 = new JSONObject(result);
                    if (ResponseParser.isResponseWithoutCode(result1)) {
                        int stage = cloudState.getStage();
                        // For this request the callback's response object is the ETag header array
                        // that finishMultiUpload asked for. The quotes around the value are
                        // stripped before storing.
                        Header[] headers = (Header[]) response;
                        String eTag = headers[0].getValue().replaceAll("\"", "");
                        long fileSize = ResponseParser.getResponseData(result1).getLong("FileSize");
                        if (stage == 1) {
                            // For a chorus song, finishing the audio moves to stage 2 and opens
                            // the chorus file. Otherwise the audio was the only file and the
                            // upload completes.
                            if (task.hot == 2) {
                                head = cloudState.currSongFileInfo();
                                head.setFinETag(eTag);
                                head.setFileSize(fileSize);
                                cloudState.setStage(stage + 1);
                                // Called only to update the stored percent for the new stage; the
                                // returned byte count is ignored.
                                accumulateProgress(0);
                                saveState();
                                head = cloudState.getBean().getUcloud_chorus_lyric_File();
                                initMultiUpload(head.getInit(), head.getHost(), head.getKey());
                            } else {
                                head = cloudState.currSongFileInfo();
                                head.setFinETag(eTag);
                                head.setFileSize(fileSize);
                                cloudState.setStage(stage + 1);
                                saveState();
                                completeUpload();
                            }
                        } else if (stage == 2) {
                            head = cloudState.currSongFileInfo();
                            head.setFinETag(eTag);
                            head.setFileSize(fileSize);
                            cloudState.setStage(stage + 1);
                            saveState();
                            completeUpload();
                        }
                    } else {
                        int code = ResponseParser.getResponseCode(result1);

                        if (code == 500) {
                            clearSavedData(true);
                        }
                        int stage = cloudState.getStage();
                        if (stage == 1) {
                            head = cloudState.getBean().getUcloud_audio_File();
                        } else if (stage == 2) {
                            head = cloudState.getBean().getUcloud_chorus_lyric_File();
                        }
                        if (resumeTaskId == -1) {
                            // The reported part count always comes from the audio file, even when
                            // the chorus file failed.
                            reportUploadLog(0, cloudState.getBean().getUcloud_audio_File().getPartMaxNum(), head.getKey(), head.getUploadId(), action, stage, (System.currentTimeMillis() - startTime) / 1000, DateUtil.formatDateTimeSec(startTime), uploader.getSuccessCount(), new File(head.getFilePath()).length(), head.getBlkSize());
                        } else {
                            reportUploadLog(4, cloudState.getBean().getUcloud_audio_File().getPartMaxNum(), head.getKey(), head.getUploadId(), action, stage, (System.currentTimeMillis() - startTime) / 1000, DateUtil.formatDateTimeSec(startTime), uploader.getSuccessCount(), new File(head.getFilePath()).length(), head.getBlkSize());
                        }
                        onUploadFailed(code, ResponseParser.getErrorMessage(result1));
                    }
                } catch (Exception e) {
                    int stage = cloudState.getStage();
                    if (stage == 1) {
                        head = cloudState.getBean().getUcloud_audio_File();
                    } else if (stage == 2) {
                        head = cloudState.getBean().getUcloud_chorus_lyric_File();
                    }
                    if (resumeTaskId == -1) {
                        reportUploadLog(0, cloudState.getBean().getUcloud_audio_File().getPartMaxNum(), head.getKey(), head.getUploadId(), action, stage, (System.currentTimeMillis() - startTime) / 1000, DateUtil.formatDateTimeSec(startTime), uploader.getSuccessCount(), new File(head.getFilePath()).length(), head.getBlkSize());
                    } else {
                        reportUploadLog(4, cloudState.getBean().getUcloud_audio_File().getPartMaxNum(), head.getKey(), head.getUploadId(), action, stage, (System.currentTimeMillis() - startTime) / 1000, DateUtil.formatDateTimeSec(startTime), uploader.getSuccessCount(), new File(head.getFilePath()).length(), head.getBlkSize());
                    }
                    onUploadFailed(0, ResourceProvider.getInstance().getString(R.string.net_is_invalid_tip));
                }
            }
        } else if (requestCode == 5) {
            // Complete reply. On success the server returns the new work, which is stored locally.
            if (recode == 200) {
                // Complete runs at stage 2 for plain songs, where the last file is the audio, and
                // at stage 3 for chorus songs.
                int stage = cloudState.getStage();
                if (stage == 2) {
                    head = cloudState.getBean().getUcloud_audio_File();
                } else if (stage == 3) {
                    head = cloudState.getBean().getUcloud_chorus_lyric_File();
                }
                // The size is read now because the success path below deletes the audio file, and
                // the success report needs its length.
                long newBlock = new File(head.getFilePath()).length();
                JSONObject ret;
                int code;
                String errorMessage;
                try {
                    ret = new JSONObject(result);
                    code = ResponseParser.getResponseCode(ret);
                    // A code of 0 means success and needs no error message.
                    errorMessage = code != 0 ? ResponseParser.getErrorMessage(ret) : null;
                } catch (Exception e) {
                    // An unreadable reply is flagged as a parse error. Saved state is kept, so a
                    // retry can call complete again.
                    resultEvent.parseError = true;
                    EventDispatcher.getInstance().post(resultEvent);
                    if (resumeTaskId == -1) {
                        reportUploadLog(0, cloudState.getBean().getUcloud_audio_File().getPartMaxNum(), head.getKey(), head.getUploadId(), action, stage, (System.currentTimeMillis() - startTime) / 1000, DateUtil.formatDateTimeSec(startTime), uploader.getSuccessCount(), new File(head.getFilePath()).length(), head.getBlkSize());
                    } else {
                        reportUploadLog(4, cloudState.getBean().getUcloud_audio_File().getPartMaxNum(), head.getKey(), head.getUploadId(), action, stage, (System.currentTimeMillis() - startTime) / 1000, DateUtil.formatDateTimeSec(startTime), uploader.getSuccessCount(), new File(head.getFilePath()).length(), head.getBlkSize());
                    }
                    // Marked as a resume so the next attempt of this song reports types 3 and 4.
                    resumeTaskId = task.songId;
                    return;
                }

                // A server error code fails the song without touching netInvalid and passes the
                // server message to the UI.
                if (0 != code){
                    App.startTime = 0;
                    task.status = 0;
                    SongDao.getInstance(App.getInstance()).updateSong(task);
                    resultEvent.payloadG = code;
                    resultEvent.message = errorMessage;
                    EventDispatcher.getInstance().post(resultEvent);

                    // Code 10011 also deletes the saved state, with saving left enabled.
                    if (code == 10011) {
                        clearSavedData(false);
                    }
                    if (resumeTaskId == -1) {
                        reportUploadLog(0, cloudState.getBean().getUcloud_audio_File().getPartMaxNum(), head.getKey(), head.getUploadId(), action, stage, (System.currentTimeMillis() - startTime) / 1000, DateUtil.formatDateTimeSec(startTime), uploader.getSuccessCount(), new File(head.getFilePath()).length(), head.getBlkSize());
                    } else {
                        reportUploadLog(4, cloudState.getBean().getUcloud_audio_File().getPartMaxNum(), head.getKey(), head.getUploadId(), action, stage, (System.currentTimeMillis() - startTime) / 1000, DateUtil.formatDateTimeSec(startTime), uploader.getSuccessCount(), new File(head.getFilePath()).length(), head.getBlkSize());
                    }
                    resumeTaskId = task.songId;
                    return;
                }

                try {
                    App.startTime = 0;
                    JSONObject contentObj = ret.getJSONObject("response_data");
                    int workId = contentObj.getInt("id");
                    // The server's work id is stored in the record's quality field and names the
                    // copied file below.
                    this.task.quality = workId;
                    // The recording moves from the my-song folder as songId.hsing to the friends
                    // folder as workId.hsing: it is copied from newPath to oldPath, and newPath is
                    // deleted.
                    File newPath = new File(UrlConfig.songMySongDirPath, this.task.songId + ".hsing");
                    File oldPath = new File(UrlConfig.songFriendsDirPath, workId + ".hsing");
                    FileUtil.copyFile(newPath.getPath(), oldPath.getPath());
                    newPath.delete();
                    this.task.status = 1;
                    SongDao.getInstance(App.getInstance()).updateSong(task);

                    // A negative stored count is treated as zero, so the first upload sets it to
                    // 1.
                    int songNum = LoginPrefs.getInstance().getMusicAmount();
                    if (songNum < 0) {
                        LoginPrefs.getInstance().setMusicAmount(1);
                    } else {
                        LoginPrefs.getInstance().setMusicAmount(songNum + 1);
                    }
                    Work w = Work.fromJson(contentObj);
                    UserWorkDao.getInstance(App.getInstance()).save(w);
                    resultEvent.payloadH = w.workKey.getSongName();
                    resultEvent.payloadI = w;
                } catch (Exception e) {
                    LogUtil.debug("UploadSongManager", "complete handling failed " + e);
                    resultEvent.parseError = true;
                    EventDispatcher.getInstance().post(resultEvent);
                    resumeTaskId = task.songId;
                    return;
                }
                // Posted with ignoreResult, payloadH holding the song name and payloadI holding
                // the Work.
                resultEvent.ignoreResult = true;
                EventDispatcher.getInstance().post(resultEvent);
                // The upload is finished, so the resume state is deleted. skipSave is left as it
                // was.
                clearSavedData(false);
                if (resumeTaskId == -1) {
                    // A fresh success reports type 2 if the uploader had to retry and 1 if not. A
                    // resumed success reports type 3. Both use step "none" and stage 0.
                    int tmpStage = uploader.isRetried() ? 2 : 1;
                    reportUploadLog(tmpStage, cloudState.getBean().getUcloud_audio_File().getPartMaxNum(), head.getKey(), head.getUploadId(), "none", 0, (System.currentTimeMillis() - startTime) / 1000, DateUtil.formatDateTimeSec(startTime), uploader.getSuccessCount(), newBlock, head.getBlkSize());
                } else {
                    reportUploadLog(3, cloudState.getBean().getUcloud_audio_File().getPartMaxNum(), head.getKey(), head.getUploadId(), "none", 0, (System.currentTimeMillis() - startTime) / 1000, DateUtil.formatDateTimeSec(startTime), uploader.getSuccessCount(), newBlock, head.getBlkSize());
                }
            }
        }

        // Any non-200 HTTP reply, for any request code, ends here after the branches above did
        // nothing.
        if (recode != 200) {
            // A token request has no file yet, so the report carries no key, uploadId or sizes.
            if (requestCode == 1) {
                if (resumeTaskId == -1) {
                    reportUploadLog(0, 0, null, null, action, 1, (System.currentTimeMillis() - startTime) / 1000, DateUtil.formatDateTimeSec(startTime), 0, 0, 0);
                } else {
                    reportUploadLog(4, 0, null, null, action, 1, (System.currentTimeMillis() - startTime) / 1000, DateUtil.formatDateTimeSec(startTime), 0, 0, 0);
                }
            } else {
                int stage = cloudState.getStage();
                // Complete is sent one stage later than init and finish, so its stage-to-file
                // mapping is shifted by one.
                if (requestCode == 5) {
                    if (stage == 2) {
                        head = cloudState.getBean().getUcloud_audio_File();
                    } else if (stage == 3) {
                        head = cloudState.getBean().getUcloud_chorus_lyric_File();
                    }
                } else {
                    if (stage == 1) {
                        head = cloudState.getBean().getUcloud_audio_File();
                    } else if (stage == 2) {
                        head = cloudState.getBean().getUcloud_chorus_lyric_File();
                    }
                }
                // A failed init has no part data yet, so part count, success count and block size
                // are reported as 0.
                if (requestCode == 2) {
                    if (resumeTaskId == -1) {
                        reportUploadLog(0, 0, head.getKey(), head.getUploadId(), action, stage, (System.currentTimeMillis() - startTime) / 1000, DateUtil.formatDateTimeSec(startTime), 0, new File(head.getFilePath()).length(), 0);
                    } else {
                        reportUploadLog(4, 0, head.getKey(), head.getUploadId(), action, stage, (System.currentTimeMillis() - startTime) / 1000, DateUtil.formatDateTimeSec(startTime), 0, new File(head.getFilePath()).length(), 0);
                    }
                } else {
                    if (resumeTaskId == -1) {
                        reportUploadLog(0, cloudState.getBean().getUcloud_audio_File().getPartMaxNum(), head.getKey(), head.getUploadId(), action, stage, (System.currentTimeMillis() - startTime) / 1000, DateUtil.formatDateTimeSec(startTime), uploader.getSuccessCount(), new File(head.getFilePath()).length(), head.getBlkSize());
                    } else {
                        reportUploadLog(4, cloudState.getBean().getUcloud_audio_File().getPartMaxNum(), head.getKey(), head.getUploadId(), action, stage, (System.currentTimeMillis() - startTime) / 1000, DateUtil.formatDateTimeSec(startTime), uploader.getSuccessCount(), new File(head.getFilePath()).length(), head.getBlkSize());
                    }
                }
            }
            onUploadFailed(recode, ResourceProvider.getInstance().getString(R.string.net_is_invalid_tip));
            // HTTP 400 also deletes the saved state, so the next attempt begins with a new token.
            if (recode == 400) {
                clearSavedData(false);
            }
        }
    }

    /**
     * Closes the multipart upload of one file. The combined eTag goes as a text/plain body, and
     * the uploadId, part count and serverId go in the URL. The reply reaches onResult as request
     * code 4, with the response's ETag header values as the response object.
     */
    public void finishMultiUpload(String authorization, String host, String uploadId, String key, String eTag, int partMaxNum, String serverId) {
        action = "MultiUploadFin";
        LogUtil.debug("UploadSongManager", "uFinishUpload");
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", authorization);
        headers.put("Content-Type", "text/plain");
        String apiPath = (!UrlConfig.isTestEnv && !UrlConfig.isYActEnv ? "https://" : "http://") + host + "/index.php?action=MultiUploadFin&uploadId=" + uploadId + "&filename=" + key + "&totalNumber=" + partMaxNum + "&serverId=" + serverId + "&uid=" + App.getInstance().getUserId() + "&token=" + App.getInstance().getToken();
        // The Future is kept so that cancelling it makes onResult ignore every later callback.
        pendingTask = HttpsUtils.submitRequest(apiPath, HttpsUtils.HttpMethod.POST, eTag, null, this, 4, "ETag", headers);
    }

    /**
     * Entry point for one song. It needs setEvents first. It resets the report mode unless this
     * song is the one that last failed, then either starts or resumes the upload, or fails
     * immediately when no network is connected.
     */
    @Deprecated
    public void startUpload(DownloadRecord song, String description, int syncFamily) {
        LogUtil.debug("UploadSongManager", "uploadFile " + song.getState());
        task = song;
        // Uploading a different song than the last failure counts as a fresh upload again.
        if (task.songId != resumeTaskId) {
            resumeTaskId = -1;
        }
        startTime = System.currentTimeMillis();
        // A new uploader per start keeps retry and success counts from an earlier song out of this
        // one's reports.
        initUploader();
        resultEvent.payloadJ = task;
        progressEvent.payloadJ = task;
        GridCell cell = NetworkUtils.queryActiveNetwork();
        boolean netValid = NetworkUtils.isNetworkConnected();
        if (netValid) {
            JSONObject deviceInfo = new JSONObject();
            try {
                deviceInfo.put("system", "Android " + Build.VERSION.RELEASE);
                deviceInfo.put("brand", Build.BRAND);
                deviceInfo.put("model", Build.MODEL);
                deviceInfo.put("version", AppInfo.getVersionName(App.getInstance()));
                if (cell != null) {
                    // The network is reported as mobile when the active cell's row is 2 and as
                    // wifi otherwise. It is left out when no active network is returned.
                    deviceInfo.put("network", (cell.row == 2) ? "mobile" : "wifi");
                }
                deviceInfo.put("version", AppInfo.getVersionName(App.getInstance()));
                deviceInfo.put("headset", (song.copyright == 1));
                deviceInfo.put("volume", song.showTag);
            } catch (Exception e) {
                // A JSON error while building the device info ends the start with a parse error,
                // before any request or report.
                resultEvent.parseError = true;
                EventDispatcher.getInstance().post(resultEvent);
                return;
            }

            // The song is songId.hsing in the my-song folder. The chorus-lyric file sits beside it
            // with no extension and only matters when hot is 2.
            File songFile = new File(UrlConfig.songMySongDirPath + "/" + task.songId + ".hsing");
            File chorusFile = new File(UrlConfig.songMySongDirPath + "/" + task.songId);
            // Both lengths count toward progress. A plain song has no chorus file, which adds 0.
            totalBytes = songFile.length() + chorusFile.length();
            filePath = songFile.getPath();
            chorusFilePath = chorusFile.getPath();
            this.description = description;
            this.syncFamily = syncFamily;
            // Paths, description and syncFamily are stored first because resumeUpload and the
            // token request read them from fields.
            resumeUpload(deviceInfo);
        } else {
            LogUtil.debug("UploadSongManager", "network not available ");
            onUploadFailed(0, ResourceProvider.getInstance().getString(R.string.net_is_invalid_tip));
        }
    }
}
