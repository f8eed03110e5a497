/*
 * Uploads a batch of local files to Tencent COS on a coroutine scope and reports a single outcome
 * through a QCloudListener. uploadFile checks and filters the input, then fetches a temporary
 * upload token from the app server. It builds a COS service and TransferManager from that token
 * and starts one async upload per file. It awaits them all in order, stores each successful file
 * with its access URL in the inherited buckets list, and reports either the last failure seen or
 * success with progress 100.
 */
package com.fensalin.singlite.function.common.qcloud

import android.content.Context
import android.util.Log
import app.build.UrlConfig
import com.google.gson.reflect.TypeToken
import com.fensalin.joyparty.R
import com.fensalin.singlite.App
import com.fensalin.singlite.deprecate.mvvm.net.ApiResponse
import com.tencent.cos.xml.CosXmlService
import com.tencent.cos.xml.CosXmlServiceConfig
import com.tencent.cos.xml.model.`object`.PutObjectRequest
import com.tencent.cos.xml.transfer.TransferConfig
import com.tencent.cos.xml.transfer.TransferManager
import app.ext.str
import app.list.BaseViewModel
import download2.HttpsUtils
import app.util.StringHelper
import java.util.concurrent.CancellationException
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class QCloudUploader(scope: CoroutineScope? = null) : BaseQCloudUploader(scope) {

    /**
     * Handle to the running upload; a new uploadFile call cancels it before starting another
     * batch.
     */
    private var job: Job? = null

    /**
     * 获取腾讯云上传token
     */
    private suspend fun getQCloudToken(isVideo: Boolean = false): ApiResponse<QCloudToken> {
        val params = HashMap<String, Any>()
        if (isVideo) {
            params["action"] = "FeedMoment.getUploadVideoToken"
        } else {
            params["action"] = "FeedMoment.getUploadImageToken"
        }
        val url = UrlConfig.BASE_URL
        val returnType = object : TypeToken<QCloudToken>(){}.type
        return BaseViewModel.request(url, HttpsUtils.HttpMethod.GET, params, returnType)
    }

    /**
     * Fails at once, without touching the network, with code -101 when the list is empty and -102
     * when filtering leaves nothing to upload.
     */
    fun uploadFile(context: Context, qCloudfiles: List<QCloudFile>, listener: QCloudListener? = null) {
        this.mListener = listener
        if (qCloudfiles.isEmpty()) {
            listener?.onUploadFail(
                StringHelper.format(str(R.string.qcloud_upload_fail), -101),
                -101
            )
            return
        }
        val files = this.filterBucketFile(qCloudfiles)
        if (files.isEmpty()) {
            listener?.onUploadFail(
                StringHelper.format(str(R.string.qcloud_upload_net_error), -102),
                -102
            )
            return
        }
        this.job?.cancel()
        // The cancellation is caught below and returns silently, so a replaced batch never fires
        // callbacks.
        this.job = scope.launch {
            try {
                val tokenResult = getQCloudToken()
                // A null or empty errorMessage is taken as success; otherwise the server message
                // and code go straight to onUploadFail.
                if (tokenResult.response_status.errorMessage.isNullOrEmpty()) {
                    val qCloudToken = tokenResult.response_data
                    val config = CosXmlServiceConfig.Builder()
                        .setRegion(qCloudToken.tempKeys.region_name).isHttps(true).builder()
                    val credentialProvider = SessionCredentialProvider(qCloudToken)
                    val cosXmlService = CosXmlService(context, config, credentialProvider)
                    val transferConfig = TransferConfig.Builder().build()
                    val transferManager = TransferManager(cosXmlService, transferConfig)
                    val userId = App.getInstance().userId
                    // The generator is seeded with a fixed 47, so this tag is the same number on
                    // every call; only userId and index vary the fallback names.
                    val jobTag = Random(47).nextInt(100)
                    val tickTime = System.currentTimeMillis()

                    // 上传文件
                    // 创建上传任务
                    val jobs = ArrayList<Deferred<BaseQCloudUploader.UploadResult>>()
                    // Every file's uri is reset to 0 before any upload starts, so progress never
                    // carries over from an earlier batch.
                    this@QCloudUploader.mProgress.clear() //先清空

                    files.forEach {
                        //初始化进度
                        this@QCloudUploader.mProgress[it.uri] = 0
                    }

                    // 任务并行上传
                    files.forEachIndexed { index, file ->
                        val fileName = if (file.getFileName().isNullOrEmpty()) {
                            "${jobTag}_${userId}_${index}"
                        } else {
                            file.getFileName()
                        }
                        // The prefix is joined with no separator, e.g. path "img/" plus "a.jpg"
                        // gives "img/a.jpg"; thumbnails go under small_path instead.
                        val objectName = StringBuilder().apply {
                            if (file.isThumbnail) {
                                append(qCloudToken.small_path)
                                append(fileName)
                            } else {
                                append(qCloudToken.path)
                                append(fileName)
                            }
                        }.toString()

                        val putObjectRequest = PutObjectRequest(
                            qCloudToken.tempKeys.bucket,
                            objectName,
                            file.uri
                        )
                        // Each upload runs concurrently in the launched scope; an exception it
                        // throws comes back out of await and lands in the catch below.
                        val job = async {
                            this@QCloudUploader.uploadSingleFile(file,transferManager,putObjectRequest)
                        }

                        jobs.add(job)
                    }
                    /**
                     * 上传结果封装
                     */
                    val uploadResult = ArrayList<UploadResult>()
                    // 等待子协程完成
                    jobs.forEach {
                        val result = it.await()
                        uploadResult.add(result)
                    }
                    //具体解析返回结果
                    var failFile: UploadResult? = null
                    // failFile ends up as the last failing result in list order, and successful
                    // files are still added to buckets even when another file failed.
                    uploadResult.forEach {
                        if (it.success) {
                            it.file.completeUrl = it.result?.accessUrl?:""
                            this@QCloudUploader.buckets.add(it.file)
                        } else {
                            failFile = it
                        }
                    }
                    if (failFile != null) {
                        when {
                            // A service exception reports the COS HTTP status code; otherwise the
                            // message uses the client error code when one exists, but the reported
                            // code is always -103.
                            failFile!!.serviceException != null -> {
                                listener?.onUploadFail(
                                    StringHelper.format(str(R.string.qcloud_upload_fail), failFile!!.serviceException!!.statusCode),
                                    failFile!!.serviceException!!.statusCode
                                )
                            }
                            else -> {
                                listener?.onUploadFail(
                                    StringHelper.format(str(R.string.qcloud_upload_net_error), failFile!!.clientException?.errorCode?:-103),
                                    -103)
                            }
                        }
                    } else {
                        Log.e("circleTest", "uplaod time =  ${System.currentTimeMillis() - tickTime}")
                        val successFile = ArrayList<QCloudFile>()
                        // Success hands back the original qCloudfiles list, not the filtered
                        // files.
                        successFile.addAll(qCloudfiles)
                        listener?.onUploadProgress(100)
                        listener?.onUploadSuccess(successFile)
                    }
                } else {
                    listener?.onUploadFail(tokenResult.response_status.errorMessage, tokenResult.response_status.code)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // This catch only runs for exceptions thrown inside the launched coroutine, so a
                // cancelled job never reaches the -104 failure callback.
                if (e is CancellationException) {
                    return@launch
                }
                listener?.onUploadFail(
                    StringHelper.format(str(R.string.qcloud_upload_fail), -104),
                    -104
                )
            }
        }
    }

}
