/*
 * Uploads a recorded work (song or MV) and reports its progress and outcome through
 * EventDispatcher events. One of three entry points picks a path. startUpload stores the record's
 * fields and runs syncUpload on an IO coroutine, uploadUcloud passes a single PreFile to
 * UCloudUploadManager, and uploadPreFiles passes a list to UCloudFilesManager. syncUpload either
 * delegates to MvUploader or UploadSongManager when cloud upload is enabled, or builds a multipart
 * POST whose UploadCallback updates the SongDao row, moves the uploaded file and fills songStatus.
 * The three status events live in the companion object and are shared by every instance, so
 * initStatus must run before any path posts them.
 */
package app.billing

import android.os.Build
import android.text.TextUtils
import app.build.UrlConfig
import app.db.SongDao
import app.db.UserWorkDao
import app.eventbus.EventDispatcher
import app.eventbus.EventDispatcher.Event
import app.music.DownloadRecord
import app.music.Work
import app.util.AppInfo
import app.util.LoginPrefs
import app.util.Md5Util
import app.util.ResourceProvider
import app.util2.HashUtil
import app.util2.ZipUtil
import codec.Base64Util
import com.fensalin.joyparty.R
import com.fensalin.singlite.App
import com.fensalin.singlite.deprecate.utils.FileUtil
import app.feedback.ToastUtil
import com.fensalin.singlite.function.common.qcloud.MvUploader
import com.fensalin.singlite.utils.ucloud.PreFile
import com.fensalin.singlite.utils.ucloud.UCloudFilesManager
import com.fensalin.singlite.utils.ucloud.UCloudUploadManager
import com.fensalin.singlite.utils.ucloud.UploadSongManager
import config.UploadConfig
import app.material.TemplateViewModel
import download2.HttpsUtils
import download2.NetworkUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

/**
 * Keeps the arguments of the last upload call in fields so that resumeUpload can repeat that call
 * without the caller passing them again.
 */
class UploadWorksTask {
    private var work: DownloadRecord? = null
    private var workKey: String? = null
    private var topic: String? = null
    /**
     * Sent to the server as the "isSyncFamily" parameter, not as a source code.
     */
    private var sourceType: Int = 0
    private var privacy: Int = 0
    /**
     * When true, resumeUpload replays the stored values directly, and syncUpload does not require
     * the local .hsing file.
     */
    private var fromLocal = false
    private var resource: File? = null
    /**
     * Copied from work.isDownloading and written back onto the reloaded record in resumeUpload.
     */
    private var isMv = false
    private var isUploading = false
    private var pkPeriodId: Int = 0
    private var syncFamily = false
    private var isUcloud = false
    private var ucloudTask: PreFile? = null
    private var desc: String? = null
    private var extraParams = hashMapOf<String, String>()
    private var isPreFiles = false
    private var preFiles = listOf<PreFile>()
    /**
     * Stays -1 in this class and is copied into songStatus.payloadK at the start of each
     * syncUpload.
     */
    private var statusTag = -1
    val userId = App.getInstance().userId
    /**
     * Created on the first cloud MV upload and reused by later MV uploads of this task.
     */
    private var mvUploader: MvUploader? = null

    /**
     * The flags are checked in a fixed order. isUcloud and isPreFiles are only ever set to true in
     * this class, so once either is set it keeps being chosen over the default path.
     */
    fun resumeUpload() {
        if (fromLocal) {
            startUpload(work, workKey, sourceType, topic,
                fromLocal, resource, syncFamily)
        } else if (isUcloud) {
            uploadUcloud(ucloudTask, desc, extraParams)
        } else if (isPreFiles) {
            uploadPreFiles(preFiles, desc, extraParams)
        } else {
            // Reloads the row by songId so the retry uses the latest saved state. This needs work
            // to be non-null, which means startUpload must have run before. Privacy, the MV flag
            // and the pk period come from the in-memory copies, and workKey is taken from the
            // reloaded row's artist field.
            val songDao = SongDao.getInstance(App.getInstance())
            val song = songDao.findByTimeSpan(work!!.songId)
            if (song != null) {
                work = song
                work!!.privacy = privacy
                workKey = work!!.artist
                work!!.isDownloading = isMv
                work!!.pkPeriodId = pkPeriodId
                startUpload(work, workKey, sourceType, topic,
                    fromLocal, resource, syncFamily)
            } else {
                // No stored row matches the songId, so nothing is retried and only a failure
                // message is shown.
                ResourceProvider.getInstance().showMessage(R.string.upload_fail)
            }
        }
    }

    /**
     * initStatus(null) always chooses the default event set here. currentStatus is posted with
     * this task as payloadI before the upload begins.
     */
    fun uploadUcloud(ucloud: PreFile?,
                     desc: String?,
                     extraParams: HashMap<String, String>) {
        this.ucloudTask = ucloud
        this.desc = desc
        this.extraParams = extraParams
        initStatus(null)
        currentStatus!!.payloadI = this
        EventDispatcher.getInstance().post(currentStatus)
        // isUcloud is set after posting, so resumeUpload takes this path from then on.
        isUcloud = true
        // Falls back to 0 when ucloud is null.
        App.lastTimestamp = ucloud?.timeSpan ?: 0L
        GlobalScope.launch(Dispatchers.IO){
            // The manager gets the freshly created events first, so its reports go into the events
            // of this run.
            UCloudUploadManager.instance.setEvents(mvStatus, songStatus)
            // When ucloud or desc is null, the start event has already been posted but no upload
            // begins.
            if (ucloud != null && desc != null) {
                UCloudUploadManager.instance.startUpload(ucloud, desc, extraParams)
            }
        }

    }

    /**
     * work must be non-null. Every argument is stored before launching so that resumeUpload can
     * replay this exact call.
     */
    fun startUpload(work: DownloadRecord?, workKey: String?, sourceType: Int,
                    topic: String?, fromLocal: Boolean, resource: File?,
                    syncFamily: Boolean) {
        this.work = work
        this.workKey = workKey
        this.topic = topic
        this.sourceType = sourceType
        privacy = work!!.privacy
        this.fromLocal = fromLocal
        this.resource = resource
        isMv = work.isDownloading
        pkPeriodId = work.pkPeriodId
        this.syncFamily = syncFamily
        // Returns at once, and the upload runs on an IO coroutine.
        GlobalScope.launch(Dispatchers.IO){
            syncUpload(work, workKey, sourceType, topic, fromLocal, syncFamily)
        }

    }

    /**
     * files must not be empty, because files[0] below throws on an empty list. A null desc posts
     * the start event but starts no upload.
     */
    fun uploadPreFiles(files: List<PreFile>,
                       desc: String?,
                       extraParams: HashMap<String, String>) {
        this.preFiles = files
        this.desc = desc
        this.extraParams = extraParams
        initStatus(null)
        isPreFiles = true
        currentStatus!!.payloadI = this
        EventDispatcher.getInstance().post(currentStatus)
        App.lastTimestamp = files[0].timeSpan
        GlobalScope.launch(Dispatchers.IO){
            UCloudFilesManager.instance.setEventMessages(mvStatus, songStatus)
            if (desc != null) {
                UCloudFilesManager.instance.startUpload(files, desc, extraParams)
            }
        }

    }

    /**
     * initStatus(record) picks the event set from record.isNewUgc. joinStatus is set to 2 and
     * saved before any network work. UploadCallback later changes it to 0 on failure or 1 on
     * success.
     */
    private suspend fun syncUpload(
        record: DownloadRecord?, workKey: String?, sourceType: Int, topic: String?,
        fromLocal: Boolean, syncFamily: Boolean
    ) {
        initStatus(record)
        currentStatus!!.payloadI = this
        currentStatus!!.payloadJ = record
        EventDispatcher.getInstance().post(currentStatus)
        record!!.joinStatus = 2
        SongDao.getInstance(App.getInstance()).updateSong(record)
        // Holds the uploading songId until UploadCallback resets it to 0.
        App.startTime = record.songId
        songStatus!!.payloadK = statusTag
        // retryCount == 1 marks an MV throughout this method. When called from startUpload, work
        // and record are the same object.
        val isMvWork = work!!.retryCount == 1
        if (isMvWork) {
            // MV works go through the cloud uploader when it is enabled
            if (UploadConfig.getInstance().mvCloudUpload == 1) {
                val signJsonObject = JSONObject()
                songStatus!!.payloadJ = record
                mvStatus!!.payloadJ = record

                // The uploader is bound to the mvStatus and songStatus instances that exist when
                // it is first created.
                if (mvUploader == null) {
                    mvUploader = MvUploader(mvStatus!!, songStatus!!)
                }

                try {
                    signJsonObject.put("system", "Android " + Build.VERSION.RELEASE)
                    signJsonObject.put("brand", Build.BRAND)
                    signJsonObject.put("model", Build.MODEL)
                    signJsonObject.put("version", AppInfo.getVersionName(App.getInstance()))

                    val network = NetworkUtils.queryActiveNetwork()
                    if (network != null) {
                        // A network whose row is 2 is reported as "mobile", and any other network
                        // as "wifi".
                        signJsonObject.put("network", if (network.row == 2) "mobile" else "wifi")
                    }

                    signJsonObject.put("version", AppInfo.getVersionName(App.getInstance()))
                    signJsonObject.put("headset", record.copyright == 1)
                    signJsonObject.put("volume", record.showTag)
                } catch (e: JSONException) {
                    songStatus!!.parseError = true
                    EventDispatcher.getInstance().post(songStatus)
                    return
                }

                // A null workKey is sent as an empty string.
                mvUploader?.upload(work!!, workKey ?: "", signJsonObject.toString())
                return
            }
        } else {
            // When song cloud upload is enabled, UploadSongManager does the whole upload and this
            // method stops.
            if (UploadConfig.getInstance().songCloudUpload == 1) {
                UploadSongManager.getInstance().setEvents(mvStatus, songStatus)
                UploadSongManager.getInstance().startUpload(record, workKey, sourceType)
                return
            }
        }

        // Reached when the matching cloud flag is off, for both MVs and songs.
        songStatus!!.payloadJ = record
        mvStatus!!.payloadJ = record

        val deviceObj = JSONObject()
        // run is inline, so the return in the catch block leaves syncUpload itself and no request
        // is sent.
        run {
            try {
                // 系统版本
                deviceObj.put("system", "Android " + Build.VERSION.RELEASE)
                // 体机品牌
                deviceObj.put("brand", Build.BRAND)
                // 手机型号
                deviceObj.put("model", Build.MODEL)

                val network = NetworkUtils.queryActiveNetwork()
                if (network != null) {
                    // 网络。wifi 或者 mobile
                    deviceObj.put("network", if (network.row == 2) "mobile" else "wifi")
                }

                // 版本号
                deviceObj.put("version", AppInfo.getVersionName(App.getInstance()))
                // 耳机
                deviceObj.put("headset", record.copyright == 1)
                // 音量
                deviceObj.put("volume", record.showTag)
            } catch (e: JSONException) {
                songStatus!!.parseError = true
                EventDispatcher.getInstance().post(songStatus)
                return
            }
        }

        // Example: hot 1 as an MV gives action UploadMV and type 4. hot 3 overrides this to 7 for
        // an MV or 6 for a song, and also sends startMs and endMs.
        var url_ = "UploadSong"
        var type = record.hot
        if (record.retryCount == 1) {
            url_ = "UploadMV"
            type += 3
        }
        val paramsMap = HashMap<String, Any?>()
        if (record.hot == 3) {
            if (record.retryCount == 1) {
                type = 7
            } else {
                // A quick-lyric file named by songId is attached only for hot 3 songs, and only if
                // it exists.
                val quickLyricFile = File(FileUtil.cutLyricPath(), "" + record.songId)
                if (quickLyricFile.exists()) {
                    paramsMap["quickLyric"] = quickLyricFile
                }
                type = 6
            }
            isUploading = true
            paramsMap["startMs"] = record.startPos
            paramsMap["endMs"] = record.endPos
        }
        paramsMap["action"] = url_
        paramsMap["uid"] = App.getInstance().userId.toString() + ""
        paramsMap["token"] = App.getInstance().getToken().toString() + ""
        paramsMap["name"] = record.savedName
        if (!TextUtils.isEmpty(record.songName)) {
            paramsMap["kid"] = record.songName
        }
        paramsMap["desc"] = workKey
        paramsMap["device"] = deviceObj.toString()
        paramsMap["musicId"] = record.state
        paramsMap["type"] = type
        paramsMap["privacy"] = record.privacy
        paramsMap["isSyncFamily"] = sourceType
        paramsMap["start_millisecond"] = record.startMillisecond
        paramsMap["topic_str"] = topic
        paramsMap["tid"] = record.playCount

        // The same timestamp goes into _t and into the "hsing"-prefixed key string nc.
        val currentTimeMillis = System.currentTimeMillis()
        // time-based key for the score payload below
        val nc = StringBuilder("hsing")
        nc.append(currentTimeMillis)
        paramsMap["_t"] = currentTimeMillis

        if (record.pkPeriodId != -1) {
            paramsMap["song_pk_period_id"] = record.pkPeriodId
        }
        if ((work?.circleId ?: 0) > 0) {
            paramsMap["circle_id"] = work?.circleId
            paramsMap["circle_name"] = work?.tag
        }

        // The score JSON holds record.count when isDownloading is set, or -1 otherwise, plus uid
        // and musicId. It is XORed with nc and URL-safe Base64 encoded into "sc". "pn" is the MD5
        // of nc, uid, device JSON, savedName, sc and state joined in that order. Any exception
        // here leaves sc or pn unset, and the request is still sent.
        try {
            val signJson = StringBuilder()
            signJson.append("{\"score\":")
            signJson.append(if (record.isDownloading) record.count else -1)
            signJson.append(",\"uid\":")
            signJson.append(App.getInstance().userId)
            signJson.append(",\"musicId\":")
            signJson.append(record.state)
            signJson.append("}")

            val ncStr = nc.toString()
            val sc = HashUtil.xorCipher(signJson.toString(), ncStr)
            val base64Sc = Base64Util.encodeUrlSafe(sc.toByteArray())
            paramsMap["sc"] = base64Sc

            val signStr = StringBuilder()
            signStr.append(ncStr)
            signStr.append(App.getInstance().userId)
            signStr.append(deviceObj)
            signStr.append(record.savedName)
            signStr.append(base64Sc)
            signStr.append(record.state)

            val signStrString = signStr.toString()
            paramsMap["pn"] = Md5Util.md5(signStrString)
        } catch (e: Exception) {
        }

        // ai is 0 when the record is not a favorite, 1 when it is a favorite and cached, and 2
        // when it is a favorite but not cached.
        var ai = 0
        if (record.isFavorite) {
            ai = if (record.isCached) 1 else 2
        }
        paramsMap["ai"] = ai

        // Songs only. A resource zip named songId.zip is attached if present. When playCount > 0
        // and the zip is missing, TemplateViewModel packs it first, and the file is then checked
        // again.
        if (record.retryCount != 1) {
            val conPath = FileUtil.converPath()
            val coverPath = "$conPath/${work!!.songId}.jpg"
            val coverFile = File(coverPath)
            val myworkPath = UrlConfig.songMySongDirPath
            val zipName = "${record.songId}.zip"
            val resourceFile = File(myworkPath, zipName)
            val cacheSearch = record.playCount > 0
            if (cacheSearch && !resourceFile.exists()) {
                val downloader = TemplateViewModel()
                downloader.inflateTemplatePhotos()
                downloader.packResources(record.songId, false)
            }

            if (resourceFile.exists()) {
                paramsMap["resource"] = resourceFile
                // locImg is set only when the zip has more than one entry.
                if (ZipUtil.countEntries(resourceFile.absolutePath) > 1) {
                    paramsMap["locImg"] = 1
                }
            }

            // The local cover file is sent only when it exists and syncFamily is true. Otherwise
            // record.channel is sent as song_cover.
            if (coverFile.exists() && syncFamily) {
                paramsMap["song_cover_file"] = coverFile
            } else {
                paramsMap["song_cover"] = record.channel
            }
        }

        when (record.hot) {
            1 -> {
                paramsMap["chorus_id"] = record.chorusVer
            }
            // hot 2 needs a lyric file named by songId with no extension. If it is missing, it is
            // copied from lyric_mark_<state>. If it is still missing, parseError is posted and the
            // upload stops.
            2 -> {
                val path = UrlConfig.songMySongDirPath
                val songId = record.songId.toString()
                val file = File(path, songId)
                if (!file.exists()) {
                    val markPath = FileUtil.lyricMarkPath()
                    val markName = "lyric_mark_${work!!.state}"
                    val f2 = File(markPath, markName)
                    if (f2.exists()) {
                        FileUtil.copyFile(f2.path, file.path)
                    }
                }
                if (file.exists()) {
                    paramsMap["chorusLyric"] = file
                } else {
                    songStatus!!.parseError = true
                    EventDispatcher.getInstance().post(songStatus)
                    return
                }
            }
        }
        // The recorded .hsing file is required unless the upload comes from a local file.
        if (!fromLocal) {
            val path = UrlConfig.songMySongDirPath
            val songId = "${record.songId}.hsing"
            val file = File(path, songId)
            if (file.exists()) {
                paramsMap["song"] = file
            } else {
                songStatus!!.parseError = true
                EventDispatcher.getInstance().post(songStatus)
                return
            }
        }

        // MVs need both the .mv file and the songId.jpg cover. If either is missing, parseError is
        // posted and nothing is sent.
        if (record.retryCount == 1) {
            val path = UrlConfig.songMySongDirPath
            val mvName = "${record.songId}.mv"
            val file = File(path, mvName)
            if (file.exists()) {
                paramsMap["mv"] = file
            } else {
                songStatus!!.parseError = true
                EventDispatcher.getInstance().post(songStatus)
                return
            }

            val coverName = "${record.songId}.jpg"
            val f2 = File(FileUtil.converPath(), coverName)
            if (f2.exists()) {
                paramsMap["cover_img"] = f2
            } else {
                songStatus!!.parseError = true
                EventDispatcher.getInstance().post(songStatus)
                return
            }
        }

        paramsMap["duration"] = record.duration
        if (record.isNewUgc) {
            paramsMap["song_challenge"] = 2
        }
        // UploadCallback receives both the progress and the final result of this POST to
        // UrlConfig.indexUrl with action url_.
        HttpsUtils.doRequest(
            UrlConfig.indexUrl, url_,
            HttpsUtils.HttpMethod.POST,
            paramsMap, UploadCallback(record, this),
            0, null, null, 1200, false, true, true
        )
    }

    /**
     * Reads and writes the companion's events and progress fields, so uploads that overlap share
     * them.
     */
    class UploadCallback(
        private val record: DownloadRecord,
        private val task: UploadWorksTask
    ) : HttpsUtils.ProgressCallback {
        /**
         * Example: total 1000 and current 250 gives f = 0.25. This is posted only if more than 300
         * ms have passed and 0.25 is above the last posted fraction, so the reported fraction
         * never goes down.
         */
        override fun onProgress(total: Long, current: Long) {
            val f = (current * 1.0f) / total
            val now = System.currentTimeMillis()

            // throttle progress events to one every 300 ms
            if ((now - lastProgressTime > 300) && f > progress
                ) {
                lastProgressTime = now
                progress = f
                mvStatus!!.payloadI = f
                EventDispatcher.getInstance().post(mvStatus)
            }
        }

        /**
         * Resets the baseline, so the first progress event of a new upload comes no earlier than
         * 300 ms after start.
         */
        override fun onStart() {
            lastProgressTime = System.currentTimeMillis()
            progress = 0f
        }

        /**
         * An HTTP 200 response can still be a rejection. In that case response_status carries a
         * code, which goes into payloadG and resets joinStatus to 0. An accepted upload instead
         * carries response_data.
         */
        override fun onResult(code: Int, content: String, requestId: Int, extra: Any?) {
            if (code == 200) {
                App.startTime = 0
                try {
                    val jsonObject = JSONObject(content)
                    val responseStatusJsonObject = jsonObject.getJSONObject("response_status")
                    if (responseStatusJsonObject.has("code")) {
                        val statusCode = responseStatusJsonObject.getInt("code")
                        songStatus!!.payloadG = statusCode
                        record.joinStatus = 0
                        SongDao.getInstance(App.getInstance()).updateSong(record)
                        if (responseStatusJsonObject.has("error")) {
                            songStatus!!.message = responseStatusJsonObject.getString("error")
                        }
                    } else {
                        val data = jsonObject.getJSONObject("response_data")

                        // The server id is stored in record.quality and names the moved file.
                        // Example: songId 42 and id 9001 with 42.mv present copies it to 9001.mv
                        // in the friends directory and deletes 42.mv and 42.hsing.
                        val newId = data.getInt("id")
                        record.quality = newId

                        val path = UrlConfig.songMySongDirPath
                        val mvName = "${record.songId}.mv"
                        val mvFile = File(path, mvName)

                        val hsingName = "${record.songId}.hsing"
                        val hsingFile = File(path, hsingName)

                        val extension = if (mvFile.exists()) ".mv" else ".hsing"
                        val newName = "$newId$extension"
                        val newFile = File(UrlConfig.songFriendsDirPath, newName)
                        if (mvFile.exists()) {
                            FileUtil.copyFile(mvFile.path, newFile.path)
                            mvFile.delete()
                            hsingFile.delete()
                        } else {
                            if (hsingFile.exists()) {
                                FileUtil.copyFile(hsingFile.path, newFile.path)
                                hsingFile.delete()
                            }
                        }

                        run {
                            // Removes the per-song lyric, cover and cut-lyric files, using
                            // task.work's songId rather than record's.
                            FileUtil.deleteFile(path + task.work!!.songId)
                            val conPath = FileUtil.converPath()
                            val coverName = "$conPath/${task.work!!.songId}.jpg"
                            FileUtil.deleteFile(coverName)
                            val cutLyricPath = FileUtil.cutLyricPath()
                            FileUtil.deleteFile(cutLyricPath + task.work!!.songId)

                            // joinStatus 1 marks the record as uploaded.
                            record.joinStatus = 1
                            SongDao.getInstance(App.getInstance()).updateSong(record)
                        }

                        // A negative stored amount is treated as unset and restarts the count at
                        // 1. Otherwise the count is increased by one.
                        val amount = LoginPrefs.getInstance().getMusicAmount()
                        if (amount < 0) {
                            LoginPrefs.getInstance().setMusicAmount(1)
                        } else {
                            LoginPrefs.getInstance().setMusicAmount(amount + 1)
                        }
                        val userWork = Work.fromJson(data)
                        UserWorkDao.getInstance(App.getInstance()).save(userWork)

                        // Listeners read the saved Work and its workKey from songStatus.
                        songStatus!!.success = true
                        songStatus!!.payloadH = userWork.workKey
                        songStatus!!.payloadI = userWork
                    }
                } catch (e: JSONException) {
                    songStatus!!.parseError = true
                    songStatus!!.payloadG = 11161853
                    if (record.joinStatus == 2) {
                        record.joinStatus = 0
                        SongDao.getInstance(App.getInstance()).updateSong(record)
                    }
                }
                // Posted once for both a rejection and a success, after songStatus is filled.
                EventDispatcher.getInstance().post(songStatus)
            } else {
                App.startTime = 0
                record.joinStatus = 0
                SongDao.getInstance(App.getInstance()).updateSong(record)
                songStatus!!.netInvalid = true
                // The HTTP code is negated, so 500 becomes -500, which keeps it apart from server
                // status codes.
                songStatus!!.payloadG = -code
                EventDispatcher.getInstance().post(songStatus)
                ResourceProvider.getInstance().showMessage(R.string.upload_fail)

            }
        }
    }

    /**
     * These fields are static and shared by every UploadWorksTask and UploadCallback.
     */
    companion object {
        private var lastProgressTime: Long = System.currentTimeMillis()
        private var progress = 0f

        /**
         * Replaces all three events with new objects, so events posted earlier are not changed
         * afterward. A record with isNewUgc uses a separate set of event codes.
         */
        fun initStatus(work: DownloadRecord?) {
            if (work != null && work.isNewUgc) {
                songStatus = Event(10661)
                currentStatus = Event(10659)
                mvStatus = Event(10660)
            } else {
                songStatus = Event(204)
                currentStatus = Event(210)
                mvStatus = Event(207)
            }
        }

        /**
         * Carries the final outcome: success, parseError, netInvalid, codes and the saved Work.
         * Outside code may swap it through the setter.
         */
        private var songStatus: Event? = null
        fun getSongStatus(): Event? {
            return songStatus
        }

        fun setSongStatus(event: Event?) {
            songStatus = event
        }

        /**
         * Carries upload progress as a fraction in payloadI, and the record in payloadJ.
         */
        private var mvStatus: Event? = null
        fun getMvStatus(): Event? {
            return mvStatus
        }

        fun setMvStatus(event: Event?) {
            mvStatus = event
        }

        /**
         * Posted at the start of every upload path with the task as payloadI. It can only be
         * replaced from outside, never read.
         */
        private var currentStatus: Event? = null
        fun setCurrentStatus(event: Event?) {
            currentStatus = event
        }

    }

}
