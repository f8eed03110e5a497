/*
 * Uploads a song record's cover image and video to Tencent COS and reports progress and outcome
 * through two event-dispatcher events. upload passes both files through filterBucketFile and asks
 * the app server for temporary tokens and a seqId. It then uploads cover and video concurrently
 * with uploadSingleFile and calls notifyUploadFinish so the server records completion. Each report
 * made through mListener lands in innerListener, which posts eventProgress or eventFinished and,
 * on success, moves the local output into the friends directory. seqId, song and the base class's
 * buckets and mProgress persist between calls, so a repeat upload with no files left only resends
 * the completion call.
 */
package com.fensalin.singlite.function.common.qcloud

import android.net.Uri
import android.util.Log

import codec.Base64Util

import com.fensalin.joyparty.R
import com.fensalin.singlite.App
import com.fensalin.singlite.deprecate.mvvm.net.ApiResponse
import com.fensalin.singlite.deprecate.utils.FileUtil
import com.tencent.cos.xml.CosXmlService
import com.tencent.cos.xml.CosXmlServiceConfig
import com.tencent.cos.xml.model.`object`.PutObjectRequest
import com.tencent.cos.xml.transfer.TransferConfig
import com.tencent.cos.xml.transfer.TransferManager

import app.build.UrlConfig
import app.util2.HashUtil
import app.db.SongDao
import app.eventbus.EventDispatcher
import app.ext.str
import download2.HttpsUtils
import app.media2.VideoUtils
import app.music.DownloadRecord
import app.list.BaseViewModel
import app.billing.UserInfoManager
import app.util.Md5Util
import app.util.ResponseParser
import app.util.StringHelper as StringUtil

import java.io.File
import java.util.concurrent.CancellationException

import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import org.json.JSONException
import org.json.JSONObject

/**
 * The two events are single instances that are mutated and reposted on every report, so listeners
 * should read their fields at post time.
 */
class MvUploader(
    private val eventProgress: EventDispatcher.Event,
    private val eventFinished: EventDispatcher.Event
) : BaseQCloudUploader() {

    /**
     * Taken from the token response; kept so a later upload whose filtered file list is empty can
     * go straight to notifyUploadFinish.
     */
    private var seqId: Int? = null
    /**
     * Set by upload and read by afterUploadComplete when the final result arrives.
     */
    private var song: DownloadRecord? = null

    /**
     * Always clears App.startTime; only on success does it relocate and clean up the record's
     * local files.
     */
    private fun afterUploadComplete(isSuccess: Boolean) {
        App.startTime = 0

        if (isSuccess) {
            song?.apply {
                val path = UrlConfig.SONG_MY_SONG_DIR_PATH
                val mvFile = File(path, songId.toString() + ".mv")
                val hSingFile = File(path, songId.toString() + ".hsing")
                // Prefers .mv when it exists; e.g. if only <songId>.hsing exists, it is copied to
                // the friends directory as <state>.hsing.
                var ext = if (mvFile.exists()) ".mv" else ".hsing"
                val toFile = File(UrlConfig.SONG_FRIENDS_DIR_PATH, "$state$ext")
                // When the .mv exists, the .hsing is deleted as well without being copied.
                if (mvFile.exists()) {
                    FileUtil.copyFile(mvFile.path, toFile.path)
                    mvFile.delete()
                    hSingFile.delete()
                } else if (hSingFile.exists()) {
                    FileUtil.copyFile(hSingFile.path, toFile.path)
                    hSingFile.delete()
                }

                FileUtil.deleteFile(path + songId)
                //删除封面
                FileUtil.deleteFile(FileUtil.converPath() + "/" + songId + ".jpg")
                //删除lyric目录
                FileUtil.deleteFile(FileUtil.cutLyricPath() + songId)
                // Status 1 is written through SongDao so the stored record matches the completed
                // upload.
                status = 1
                SongDao.getInstance(App.getInstance()).updateSong(this)
            }
        }
    }

    /**
     * Installed as mListener in init, so every success, failure and progress report below is
     * turned into an event here.
     */
    private val innerListener = object : QCloudListener {
        override fun onUploadProgress(progress: Int) {
            Log.e("MvUploader", "progress=$progress")
            // Scales a 0–100 percentage to a fraction, e.g. 100 becomes 1.0f.
            eventProgress.payloadI = progress / 100f
            EventDispatcher.getInstance().post(eventProgress)
        }

        // The uploaded file list is not forwarded; the event is only flagged to ignore its result.
        override fun onUploadSuccess(list: List<QCloudFile>) {
            afterUploadComplete(true)
            eventFinished.ignoreResult = true
            EventDispatcher.getInstance().post(eventFinished)
        }

        // afterUploadComplete(false) only resets App.startTime; the error text and code travel on
        // eventFinished.
        override fun onUploadFail(error: String, errorCode: Int) {
            afterUploadComplete(false)
            eventFinished.message = error
            eventFinished.code = errorCode
            EventDispatcher.getInstance().post(eventFinished)
        }
    }

    init {
        mListener = innerListener
    }

    private suspend fun getQCloudToken(song: DownloadRecord, desc: String, device: String): ApiResponse<MVQCloudInfo>{
        val params = hashMapOf<String, Any>(
            "action" to "GetUploadMvToken",
            "area" to (UserInfoManager.getInstance().selfUser.regRegion ?: ""),
            "desc" to desc,
            "device" to device,
            "musicId" to song.state,
            "name" to song.songName,
            "start_millisecond" to song.duration,
            "chorus_id" to song.chorusVer,
            "tid" to song.playCount
        ).apply {
            song.songName?.apply { put("kid", this) }
            var hot = song.hot
            // type is hot plus 3 when retryCount is exactly 1, e.g. hot 2 gives type 5.
            if (song.retryCount == 1) {
                hot += 3
            }
            put("type", hot)
            put("privacy", song.vip)

            // wh is measured from the local .mv file; e.g. 1080 by 1920 gives "1080x1920".
            val videoSize =
                VideoUtils.INSTANCE.extractVideoSize(File(UrlConfig.SONG_MY_SONG_DIR_PATH, song.songId.toString() + ".mv").absolutePath)
            // When the size is missing or either side is zero, wh falls back to "720x960" if
            // playCount is non-zero, otherwise to song.name or "".
            if (videoSize == null || videoSize.first.toLong() == 0L || videoSize.second.toLong() == 0L) {
                if (song.playCount != 0) {
                    put("wh", "720x960")
                } else {
                    put("wh", song.name ?: "")
                }
            } else {
                put("wh", videoSize.first.toLong().toString() + "x" + videoSize.second.toLong())
            }

            // ai is 0 for non-favorites, 1 for cached favorites and 2 for uncached favorites.
            if (song.isFavorite) {
                if (song.isCached) put("ai", 1) else put("ai", 2)
            } else {
                put("ai", 0)
            }
            // The same timestamp is sent as _t and forms key, which seeds both the cipher and the
            // pn signature below.
            val timestamp = System.currentTimeMillis()
            val key = "hsing" + timestamp
            put("_t", timestamp)

            // The same reqType > 0 test also adds the game fields to sc, so gameId and those
            // fields appear together.
            if (song.reqType > 0) {
                put("gameId", song.reqType)
            }

            try {
                val sc = JSONObject().apply {
                    // score is the record's url for new UGC and -1 otherwise.
                    put("score", if (song.isNewUgc) song.url else -1)
                    put("uid", App.getInstance().userId)
                    put("musicId", song.state)
                    if (song.reqType > 0) {
                        put("gameScore", song.reqNum)
                        put("totalGameScore", song.reqNum)
                        put("gameProcess", song.scoreVersion)
                    }
                }
                //加密分数数据并对请求参数签名
                val scValue = HashUtil.xorCipher(sc.toString(), key)
                // String.toByteArray uses UTF-8 by default, so the ciphered text is UTF-8 encoded
                // before URL-safe Base64.
                val bytes = scValue.toByteArray()
                val base64 = Base64Util.encodeUrlSafe(bytes)
                put("sc", base64)
                // The signature covers key, userId, device, songName, the encoded sc and state in
                // that order; changing any value or the order changes pn.
                val pn: String =
                    Md5Util.md5(key + App.getInstance().userId + device + song.songName + base64 + song.state)
                put("pn", pn)
            } catch (e: java.lang.Exception) {
                Log.e("testMvUpload", "error4=$e")
            }

        }
        // A GET to BASE_URL whose body is parsed into MVQCloudInfo; errors come back in
        // response_status rather than as exceptions thrown here.
        return BaseViewModel.request(
            UrlConfig.BASE_URL,
            HttpsUtils.HttpMethod.GET,
            params,
            MVQCloudInfo::class.java
        )
    }

    /**
     * Builds a separate COS client per token, so cover and video each get their own region,
     * credentials and TransferManager.
     */
    private fun getUploadData(token: QCloudToken, bucket: QCloudFile): Pair<TransferManager, PutObjectRequest> {
        //初始化 COS Service
        //创建 CosXmlServiceConfig 对象，根据需要修改默认的配置参数
        val serviceConfig = CosXmlServiceConfig.Builder()
            .setRegion(token.tempKeys.region_name)
            .isHttps(true)
            .builder()
        val cosXmlService = CosXmlService(App.getInstance(), serviceConfig, SessionCredentialProvider(token))
        //初始化转账管理器
        //创建 TransferConfig 对象，根据需要修改默认的配置参数
        val transferConfig = TransferConfig.Builder().build()
        //初始化 TransferManager
        val transferManager = TransferManager(cosXmlService, transferConfig)
        // The object goes into the token's bucket under token.path, with the local file's uri as
        // its source.
        val putObjectRequest = PutObjectRequest(token.tempKeys.bucket, token.path, bucket.uri)
        return transferManager to putObjectRequest
    }

    /**
     * Tells the server the uploads for seqId are done and converts its reply into exactly one
     * onUploadSuccess or onUploadFail.
     */
    private suspend fun notifyUploadFinish(seqId: Int) {
        val params = hashMapOf<String, Any>(
            "action" to "CompleteUploadMv",
            "area" to (UserInfoManager.getInstance().selfUser.regRegion ?: ""),
            "seqId" to seqId
        )
        val callResult = BaseViewModel.requestResult(
            UrlConfig.BASE_URL,
            HttpsUtils.HttpMethod.GET,
            params
        )
        // A failed call reports -103 without parsing anything.
        if (callResult.isSuccess) {
            try {
                val response = JSONObject(callResult.content!!)

                val responseCode = ResponseParser.getResponseCode(response)
                if (responseCode != 0) {
                    // Code 10011 also empties buckets, the files recorded as uploaded in this run,
                    // before reporting failure.
                    if (responseCode == 10011) {
                        buckets.clear()
                    }
                    var errorMsg = ResponseParser.getErrorMessage(response)
                    mListener?.let {
                        // Without a server message, the code is formatted into the generic
                        // upload-failure string.
                        if (errorMsg == null) {
                            errorMsg = StringUtil.formatLocale(str(R.string.qcloud_upload_fail), responseCode)
                        }
                        it.onUploadFail(errorMsg, responseCode)
                    }
                } else {
                    mListener?.onUploadSuccess(buckets)
                }
            } catch (e: JSONException) {
                mListener?.let {
                    val errorMsg =
                        StringUtil.formatLocale(str(R.string.qcloud_upload_fail), -104)
                    it.onUploadFail(errorMsg, -104)
                }
                Log.e("testMvUpload", "error2=$e")
            }
        } else {
            mListener?.let {
                val errorMsg =
                    StringUtil.formatLocale(str(R.string.qcloud_upload_fail), -103)
                it.onUploadFail(errorMsg, -103)
            }
        }
    }

    /**
     * Returns at once; all network work runs in scope, and results arrive only through mListener.
     */
    fun upload(song: DownloadRecord, desc: String, device: String) {
        val coverFile = song.coverFile
        val videoFile = song.videoFile
        val cover = QCloudFile(coverFile.path, Uri.fromFile(coverFile))
        val mvFile = QCloudFile(videoFile.path, Uri.fromFile(videoFile))
        // files is whatever filterBucketFile returns for cover and video; it decides the short
        // path below and which URIs are seeded in mProgress.
        val files = filterBucketFile(listOf(cover, mvFile))
        this.song = song
        // With nothing left to send and a seqId from an earlier run, only the completion call is
        // repeated.
        if (files.isEmpty() && seqId != null) {
            scope.launch {
                notifyUploadFinish(seqId!!)
            }
            return
        }

        scope.launch {
            try {
                val response = getQCloudToken(song, desc, device)
                // Any non-empty server error message stops the run before any file is uploaded.
                if (response.response_status.errorMessage.isNullOrEmpty().not()) {
                    mListener?.onUploadFail(response.response_status.errorMessage, response.response_status.code)
                    return@launch
                }
                val mvInfo = response.response_data
                val convertImageData = getUploadData(mvInfo.ucloud_mv_cover_File, cover)
                val convertVideoData = getUploadData(mvInfo.ucloud_mv_File, mvFile)

                // Stored before uploading so a retry after a failure can reuse it.
                seqId = mvInfo.seqId

                val startTime = System.currentTimeMillis()

                // Progress tracking restarts at 0 for each file in files.
                mProgress.clear()
                //统计总进度
                for (file in files) {
                    mProgress[file.uri] = 0
                }

                // Both uploads run concurrently in scope; they are awaited in list order, so
                // results keep cover-then-video order.
                val asyncTasks = listOf(
                    async {
                        uploadSingleFile(cover, convertImageData.first, convertImageData.second)
                    },
                    async {
                        uploadSingleFile(mvFile, convertVideoData.first, convertVideoData.second)
                    }
                )

                val result = arrayListOf<UploadResult>()
                for (deferred in asyncTasks) {
                    result.add(deferred.await())
                }

                // Successful files get completeUrl from accessUrl (or "") and join buckets; if
                // both fail, the later one becomes errorResult.
                var errorResult: UploadResult? = null
                for (r in result) {
                    if (r.success) {
                        r.file.completeUrl = r.result?.accessUrl ?: ""
                        buckets.add(r.file)
                    } else {
                        errorResult = r
                    }
                }

                if (errorResult != null) {
                    // A service exception reports its HTTP status code; otherwise the
                    // network-error text uses the client error code, or -103 if absent, while the
                    // reported code is always -103.
                    if (errorResult.serviceException != null) {
                        mListener?.let {
                            val errorMsg = StringUtil.formatLocale(str(R.string.qcloud_upload_fail), errorResult.serviceException!!.statusCode)
                            it.onUploadFail(errorMsg, errorResult.serviceException!!.statusCode)
                        }
                    } else {
                        mListener?.let {
                            val errorMsg = StringUtil.formatLocale(str(R.string.qcloud_upload_net_error), errorResult.clientException?.errorCode ?: -103)
                            it.onUploadFail(errorMsg, -103)
                        }
                    }
                    return@launch
                }

                val uploadTime = (System.currentTimeMillis() - startTime)
                Log.e("testMvUpload", "uplaod time =  $uploadTime")

                // Pushes eventProgress to 1.0 before the server is told the upload finished.
                mListener?.onUploadProgress(100)

                notifyUploadFinish(seqId!!)
            } catch (e: Exception) {
                // Cancellation of scope posts no failure event; any other exception reports -104.
                if (e !is CancellationException) {
                    mListener?.let {
                        val errorMsg =
                            StringUtil.formatLocale(str(R.string.qcloud_upload_fail), -104)
                        it.onUploadFail(errorMsg, -104)
                    }
                }
                Log.e("testMvUpload", "error3=$e")
            }
        }
    }

    /**
     * Shape of response_data: the seqId used by notifyUploadFinish plus separate tokens for the
     * video and the cover.
     */
    data class MVQCloudInfo(val seqId: Int, val ucloud_mv_File: QCloudToken, val ucloud_mv_cover_File: QCloudToken)
}
