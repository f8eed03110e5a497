/*
 * Uploads one file to a storage host as fixed-size parts sent by HTTP PUT, keeping up to
 * maxThreads parts in flight. start resets the round state and launches the first parts. Each
 * answer reaches onResult through an UploadCallback. A confirmed part is recorded on the stage's
 * UploadFileInfo (the audio file at stage 1, the chorus lyric file at stage 2), state is saved,
 * and the task either asks UploadSongManager to finish the upload or launches the next free part.
 * Failed answers go through handleFailure; once every launched part has answered and no free part
 * is left, one retry round resends the missing parts before reportError gives up. Answers update
 * counters and part lists under the lock on cloud, while progressMap has its own lock.
 */
package com.fensalin.singlite.utils.ucloud;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;

import app.build.UrlConfig;
import app.db.SongDao;
import app.eventbus.EventDispatcher;
import app.music.DownloadRecord;
import app.util.DateUtil;
import app.util.LogUtil;
import app.util.Md5Util;
import app.util.PreferenceStore;
import app.util.ResourceProvider;
import app.util.ResponseParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

import download2.HttpsUtils;

public class ConcurrentUploadTask implements HttpsUtils.Callback {

    /**
     * Cap on parts sent at once. start and the retry round each launch up to this many, and each
     * answered part launches at most one more.
     */
    private final int maxThreads = 3;
    private UCloud cloud;
    private EventDispatcher.Event progressCallback, finishCallback;
    private File file;
    private DownloadRecord uploadInfo;
    private HashMap<Integer, Long> partStartTimes = new HashMap<>();
    /**
     * Bytes sent so far by each in-flight part, keyed by its UploadCallback's toString. Guarded by
     * synchronizing on this map.
     */
    private HashMap<String, Long> progressMap = new HashMap<>();
    /**
     * Highest fraction, from 0 to 1, posted so far. onProgress posts only values above it, and
     * onResult stores it as a whole percent.
     */
    private float lastProgress;
    private long lastProgressTime;
    /**
     * Byte total used as the progress denominator. It must not be 0, or updateProgress divides by
     * zero.
     */
    private long totalSize;
    /**
     * Parts that have answered, with success or failure, since start or the last retry round. It
     * is compared with pendingParts.size() to tell when nothing is left in flight.
     */
    private int finishedCount;
    /**
     * Parts confirmed in stage 1 since the last stage-1 start.
     */
    private int successCount;
    /**
     * Part numbers launched in the current round. A part stays here after failing, so pickNextPart
     * skips it until the retry round clears the list.
     */
    private ArrayList<Integer> pendingParts = new ArrayList<>();
    /**
     * Set when the single retry round starts, so the next time the parts run out the error is
     * reported instead.
     */
    private boolean retried = false;
    /**
     * Set by a 500 error code. Once the retry round is spent, it makes the report clear saved data
     * and use code 500.
     */
    private boolean fatal = false;

    /**
     * Counts a failed part and launches the next free part if there is one. Otherwise, when every
     * launched part has answered, it runs the retry round or reports the error. The failed part is
     * not removed from pendingParts, so it is sent again only in the retry round.
     */
    private void handleFailure(int errorCode) {
        if (errorCode == 500) {
            fatal = true;
            // 不可恢复的错误
        }
        // Stage 1 uploads the audio file and stage 2 the chorus lyric file.
        int stage = cloud.getStage();
        UCloudTokenBean.UploadFileInfo uploadFile = null;
        if (stage == 1) {
            uploadFile = cloud.bean.getUcloud_audio_File();
        }else if (stage == 2) {
            uploadFile  = cloud.bean.getUcloud_chorus_lyric_File();
        }
        synchronized (cloud) {
            finishedCount++;
            // Refreshes cloud's percent from the parts already confirmed; the returned byte count
            // is not needed here.
            updateProgress(0);
            int nextPart = pickNextPart(uploadFile);
            if (nextPart != -1) {
                uploadPart(nextPart, uploadFile.getFilePath(), uploadFile.getHost(), uploadFile.getUploadId(),
                        uploadFile.getBlkSize(), uploadFile.getServerId(), uploadFile.getPart(), uploadFile.getKey());
            } else {
                if (finishedCount == pendingParts.size()) {
                    // every pending part has finished: retry the missing parts once, then give up
                    if (!retried) {
                        retried = true;
                        finishedCount = 0;
                        // Clearing pendingParts makes failed parts eligible again, while
                        // pickNextPart still skips those in the success list.
                        pendingParts.clear();
                        for (int i = 0; i < maxThreads; i++) {
                            nextPart = pickNextPart(uploadFile);
                            if (nextPart != -1) {
                                uploadPart(nextPart, uploadFile.getFilePath(), uploadFile.getHost(), uploadFile.getUploadId(),
                                        uploadFile.getBlkSize(), uploadFile.getServerId(), uploadFile.getPart(), uploadFile.getKey());
                            }
                        }
                    }else {
                        // A 500 seen in any earlier answer takes precedence over this call's code.
                        if (fatal){
                            UploadSongManager.getInstance().clearSavedData(true);
                            reportError(500, ResourceProvider.getInstance().getString(R.string.net_is_invalid_tip));
                        }else {
                            reportError(errorCode, ResourceProvider.getInstance().getString(R.string.net_is_invalid_tip));
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds the bytes of parts already confirmed in stage 1 (blkSize times partNum) to uploaded,
     * and sets cloud's percent from those confirmed bytes alone. Example: blkSize 1048576, partNum
     * 3 and totalSize 5242880 give skipSize 3145728 and percent 60. In stage 2 skipSize stays 0,
     * so the percent is set to 0 and uploaded comes back unchanged.
     */
    private long updateProgress(long uploaded) {
        int stage = cloud.getStage();
        long skipSize = 0;
        if (stage == 1) {
            UCloudTokenBean.UploadFileInfo uploadFile = cloud.bean.getUcloud_audio_File();
            // The long cast keeps the product from overflowing int for large files.
            skipSize = (long) uploadFile.getBlkSize() * uploadFile.getPartNum();
        }
        uploaded += skipSize;
        cloud.setPercent((int) ((skipSize) * 100 / this.totalSize));
        return uploaded;
    }

    /**
     * Returns the lowest part number below partMaxNum that is neither confirmed nor already
     * launched this round, and claims it in pendingParts; it returns -1 when none is left.
     * Example: partMaxNum 5, success list {0,1} and pending {2} return 3, and pending becomes
     * {2,3}.
     */
    private int pickNextPart(UCloudTokenBean.UploadFileInfo uploadFile) {
        for (int i = 0; i < uploadFile.getPartMaxNum(); i++) {
            if (!uploadFile.getPartSuccList().contains(Integer.valueOf(i)) && !pendingParts.contains(i)) {
                pendingParts.add(i);
                return i;
            }
        }
        return -1;
    }

    /**
     * Logs the failed stage through UploadSongManager and then hands the code and message to
     * onUploadFailed. The log carries type 0 when resumeTaskId is -1 and 4 otherwise, the seconds
     * elapsed since startTime, successCount, the file size and the block size.
     */
    private void reportError(int code, String errMsg) {
        int stage = cloud.getStage();
        UCloudTokenBean.UploadFileInfo uploadFile = null;
        if (stage == 1) {
            uploadFile = cloud.bean.getUcloud_audio_File();
        }else if (stage == 2) {
            uploadFile  = cloud.bean.getUcloud_chorus_lyric_File();
        }
        if (UploadSongManager.getInstance().resumeTaskId == -1) {
            // The part count always comes from the audio file, even in stage 2.
            UploadSongManager.getInstance().reportUploadLog(0, cloud.bean.getUcloud_audio_File().getPartMaxNum(),
                    uploadFile.getKey(), uploadFile.getUploadId(), "MultiUploadPart", stage,
                    (System.currentTimeMillis() - UploadSongManager.getInstance().startTime) / 1000,
                    DateUtil.formatDateTimeSec(UploadSongManager.getInstance().startTime),
                    successCount, new File(uploadFile.getFilePath()).length(), uploadFile.getBlkSize());
        } else {
            UploadSongManager.getInstance().reportUploadLog(4, cloud.bean.getUcloud_audio_File().getPartMaxNum(),
                    uploadFile.getKey(), uploadFile.getUploadId(), "MultiUploadPart", stage,
                    (System.currentTimeMillis() - UploadSongManager.getInstance().startTime) / 1000,
                    DateUtil.formatDateTimeSec(UploadSongManager.getInstance().startTime),
                    successCount, new File(uploadFile.getFilePath()).length(), uploadFile.getBlkSize());
        }
        UploadSongManager.getInstance().onUploadFailed(code, errMsg);
    }

    /**
     * Reads part partNum from the file, starting at blkSize*partNum and taking at most blkSize
     * bytes (fewer for the last part, none past the end). It submits those bytes as a PUT body
     * with their MD5 in the query, and the answer arrives in a new UploadCallback. An open or read
     * failure reports the error directly and does not count the part as finished.
     */
    private void uploadPart(int partNum, String filePath, String host, String uploadId, int blkSize, String serverId, String part, String fileName) {
        LogUtil.debug("ConcurrencyUpload", "uUploadPart " + partNum);
        partStartTimes.put(partNum, System.currentTimeMillis());
        HashMap<String, String> map = new HashMap<>();
        // The part value from UploadFileInfo is sent as the Authorization header.
        map.put("Authorization", part);
        map.put("Content-Type", "application/octet-stream");
        RandomAccessFile accessFile = null;
        ByteArrayOutputStream baos = null;
        try {
            byte[] buffer = new byte[blkSize];
            accessFile = new RandomAccessFile(filePath, "r");
            accessFile.seek((long) (blkSize * partNum));
            baos = new ByteArrayOutputStream();
            // A single read may return fewer than blkSize bytes. Only c bytes are copied, so the
            // body and its MD5 cover exactly what was read.
            int c = accessFile.read(buffer);
            if (c != -1) {
                baos.write(buffer, 0, c);
            }
            // The uid and token travel in the URL: https except on the plain-HTTP test hosts (as UrlConfig.indexUrl).
            HttpsUtils.submitRequest((!UrlConfig.isTestEnv && !UrlConfig.isYActEnv ? "https://" : "http://") + host + "/index.php?action=MultiUploadPart"
                            + "&uploadId=" + uploadId
                            + "&partNumber=" + partNum + "&" +
                            "serverId=" + serverId
                            + "&filename=" + fileName
                            + "&uid=" + App.getInstance().getUserId()
                            + "&token=" + App.getInstance().getToken()
                            + "&md5=" + Md5Util.md5Bytes(baos.toByteArray()),
                    HttpsUtils.HttpMethod.PUT, null, baos.toByteArray(),
                    new UploadCallback(), 3, "ETag", map);
        } catch (FileNotFoundException ex) {
            // FileNotFoundException is a subclass of IOException, so its catch has to come first.
            reportError(0, "FileNotFoundException");
        } catch (IOException ex) {
            reportError(0, "IOException");
        } finally {
            // Close errors are swallowed here because the request has already been submitted or
            // the error reported.
            if (accessFile != null) {
                try {
                    accessFile.close();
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
     * Handles the answer for one part, acting only on state 3. A part counts as confirmed only
     * with HTTP 200 and a body that ResponseParser accepts. Any other answer, including unparsable
     * JSON, goes to handleFailure with the body's code when there is one, and 0 otherwise.
     */
    @Override
    public void onResult(int code, String json, int state, Object extra) {
        if (state == 3) {
            if (code == 200) {
                try {
                    JSONObject jo = new JSONObject(json);
                    if (ResponseParser.isResponseWithoutCode(jo)) {
                        JSONObject object = ResponseParser.getResponseData(jo);
                        // optInt gives 0 when PartNumber is missing, which would record part 0.
                        int partNum = object.optInt("PartNumber");
                        int stage = cloud.getStage();
                        UCloudTokenBean.UploadFileInfo uploadFile = null;
                        if (stage == 1) {
                            uploadFile = cloud.bean.getUcloud_audio_File();
                        }else if (stage == 2) {
                            uploadFile  = cloud.bean.getUcloud_chorus_lyric_File();
                        }
                        synchronized (cloud) {
                            finishedCount++;
                            if (stage == 1) {
                                successCount++;
                            }
                            uploadFile.getPartSuccList().add(partNum);
                            // partNum counts confirmed parts; both updateProgress and the
                            // completion test below use it.
                            uploadFile.setPartNum(uploadFile.getPartNum() + 1);
                            // extra must be a Header array. The first header's value, stripped of
                            // quotes, is this part's tag, so "9b2c" with quotes becomes 9b2c.
                            String et = ((Header[]) extra)[0].getValue().replaceAll("\"", "");
                            // Tags are joined with commas in the order parts are confirmed, so
                            // tags a then b give a,b.
                            if (TextUtils.isEmpty(uploadFile.geteTag())) {
                                uploadFile.seteTag(et);
                            } else {
                                uploadFile.seteTag(uploadFile.geteTag() + "," + et);
                            }
                            // A lastProgress of 0.42 is stored as 42 before the record is written
                            // to the song table.
                            uploadInfo.joinStatus = (int) (lastProgress * 100);
                            SongDao.getInstance(App.getInstance()).updateSong(uploadInfo);
                            // The upload is done when confirmed parts times blkSize reaches the
                            // file length. With a 10 MiB file and 4 MiB blocks, the third success
                            // (12 MiB) calls finishMultiUpload.
                            if ((long) uploadFile.getPartNum() * uploadFile.getBlkSize() >= file.length()) {
                                UploadSongManager.getInstance().finishMultiUpload(uploadFile.getFin(), uploadFile.getHost(), uploadFile.getUploadId(), uploadFile.getKey(),
                                        uploadFile.geteTag(), uploadFile.getPartMaxNum(), uploadFile.getServerId());
                            } else {
                                updateProgress(0);
                                int nextPart = pickNextPart(uploadFile);
                                if (nextPart != -1) {
                                    uploadPart(nextPart, uploadFile.getFilePath(), uploadFile.getHost(), uploadFile.getUploadId(),
                                            uploadFile.getBlkSize(), uploadFile.getServerId(), uploadFile.getPart(), uploadFile.getKey());
                                } else {
                                    // Same end-of-round handling as handleFailure, except that the
                                    // non-fatal report uses code 0.
                                    if (finishedCount == pendingParts.size()) {
                                        if (!retried) {
                                            retried = true;
                                            finishedCount = 0;
                                            pendingParts.clear();
                                            for (int i = 0; i < maxThreads; i++) {
                                                nextPart = pickNextPart(uploadFile);
                                                if (nextPart != -1) {
                                                    uploadPart(nextPart, uploadFile.getFilePath(), uploadFile.getHost(), uploadFile.getUploadId(),
                                                            uploadFile.getBlkSize(), uploadFile.getServerId(), uploadFile.getPart(), uploadFile.getKey());
                                                }
                                            }
                                        }else {
                                            if (fatal){
                                                UploadSongManager.getInstance().clearSavedData(true);
                                                reportError(500, ResourceProvider.getInstance().getString(R.string.net_is_invalid_tip));
                                            }else {
                                                reportError(0, ResourceProvider.getInstance().getString(R.string.net_is_invalid_tip));
                                            }
                                        }
                                    }
                                }
                            }
                            // State is saved after every success, still inside the lock, so the
                            // stored JSON includes this part.
                            saveState();
                        }
                    } else {
                        handleFailure(ResponseParser.getResponseCode(jo));
                    }
                } catch (JSONException e) {
                    handleFailure(0);
                }
            } else {
                handleFailure(0);
            }
        }
    }

    /**
     * Stage-1 parts confirmed since the last stage-1 start; the count is reset only there.
     */
    public int getSuccessCount() {
        return successCount;
    }

    /**
     * True once the retry round has started in this run.
     */
    public boolean isRetried(){
        return retried;
    }

    /**
     * Serializes the whole cloud object with Gson and stores it under the audio file's path, in
     * both stages.
     */
    public void saveState(){
        String str = new Gson().toJson(cloud).toString();
        PreferenceStore.getInstance().putString(cloud.getBean().getUcloud_audio_File().getFilePath(), str);
    }

    /**
     * Must run before any other method. It binds the upload to ucloud and totalSize, clears the
     * round state and launches up to maxThreads parts from the stage's file. lastProgress keeps
     * its old value, so progress events resume only once the fraction passes it.
     */
    public void start(UCloud ucloud, DownloadRecord uploadInfo, EventDispatcher.Event progressCallback,
                      EventDispatcher.Event finishCallback, long totalSize) {
        this.cloud = ucloud;
        this.uploadInfo = uploadInfo;
        this.progressCallback = progressCallback;
        this.finishCallback = finishCallback;
        this.totalSize = totalSize;
        partStartTimes.clear();
        progressMap.clear();
        pendingParts.clear();
        lastProgressTime = 0;
        finishedCount = 0;
        retried = false;
        int stage = cloud.getStage();
        UCloudTokenBean.UploadFileInfo uploadFile = null;
        if (stage == 1) {
            uploadFile = cloud.bean.getUcloud_audio_File();
            successCount = 0;
        }else if (stage == 2) {
            uploadFile  = cloud.bean.getUcloud_chorus_lyric_File();
        }
        // onResult's completion test reads file, so it is set before the first part is sent.
        file = new File(uploadFile.getFilePath());
        for (int i = 0; i < maxThreads; i++) {
            int nextPart = pickNextPart(uploadFile);
            if (nextPart != -1) {
                uploadPart(nextPart, uploadFile.getFilePath(), uploadFile.getHost(), uploadFile.getUploadId(),
                        uploadFile.getBlkSize(), uploadFile.getServerId(), uploadFile.getPart(), uploadFile.getKey());
            }
        }
    }

    /**
     * One instance is created per part request. It reports that part's bytes into progressMap and
     * forwards its answer to the task.
     */
    private class UploadCallback implements HttpsUtils.ProgressCallback {

        @Override
        public void onStart() {

        }

        /**
         * uploaded is this part's byte count; the loop adds every other part's entry, and
         * updateProgress adds the confirmed stage-1 parts. The event is posted only if more than
         * 10 ms have passed since the last one and the fraction rose, so 0.40 arriving after 0.42
         * is dropped.
         */
        @Override
        public void onProgress(long total, long uploaded) {
            synchronized (progressMap) {
                // sum the bytes sent by all parts currently in flight
                progressMap.put(toString(), uploaded);
                for (Map.Entry<String, Long> entry : progressMap.entrySet()) {
                    if (!entry.getKey().equals(toString())) {
                        uploaded += entry.getValue();
                    }
                }
                float percent = (float) updateProgress(uploaded) / totalSize;
                long time = System.currentTimeMillis();
                if (time - lastProgressTime > 10 && (percent > lastProgress)) {
                    lastProgressTime = time;
                    lastProgress = percent;
                    progressCallback.payloadI = percent;
                    EventDispatcher.getInstance().post(progressCallback);
                }
            }
        }

        /**
         * The entry is removed after the task handles the answer, so a finished part's bytes leave
         * the sum. In stage 1, confirmed bytes come back through partNum in updateProgress.
         */
        @Override
        public void onResult(int code, String json, int state, Object extra) {
            ConcurrentUploadTask.this.onResult(code, json, state, extra);
            synchronized (progressMap) {
                progressMap.remove(toString());
            }
        }
    }
}
