/*
 * Provides shared logic for subclasses that upload files to Tencent COS through a TransferManager,
 * suspending each upload until its result listener fires. Each task's progress callback records a
 * per-Uri percentage in mProgress, and updateProgress combines those into one figure for mListener
 * on the uploader's scope. Cancelling that scope stops pending coroutines, and a cancelled upload
 * cancels its COS task unless a result already arrived.
 */
package com.fensalin.singlite.function.common.qcloud

import android.net.Uri
import android.util.Log
import com.tencent.cos.xml.exception.CosXmlClientException
import com.tencent.cos.xml.exception.CosXmlServiceException
import com.tencent.cos.xml.listener.CosXmlResultListener
import com.tencent.cos.xml.model.CosXmlRequest
import com.tencent.cos.xml.model.CosXmlResult
import com.tencent.cos.xml.model.`object`.PutObjectRequest
import com.tencent.cos.xml.transfer.TransferManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

abstract class BaseQCloudUploader(private val customScope: CoroutineScope? = null) {

    private val mainScope: CoroutineScope by lazy { MainScope() }

    /**
     * Uses the caller's scope when one is given, otherwise a lazily created MainScope, so cancel()
     * cancels whichever of the two is in use.
     */
    protected val scope: CoroutineScope
        get() = customScope ?: mainScope

    protected var mListener: QCloudListener? = null
    protected var mProgress = hashMapOf<Uri, Int>()
    protected val buckets = arrayListOf<QCloudFile>()

    fun cancel() {
        scope.cancel()
    }

    /**
     * Returns a copy of toUploadFiles without entries equal to any in buckets, leaving the input
     * list unchanged.
     */
    protected fun filterBucketFile(toUploadFiles: List<QCloudFile>): List<QCloudFile> {
        return ArrayList(toUploadFiles).apply {
            removeAll(buckets.toList())
        }
    }

    protected fun updateProgress() {
        scope.launch {
            val size = mProgress.size
            var progress = 0
            // Each value is divided by the file count before summing, with integer division: files
            // at 50 and 100 give 25 + 50 = 75, and three files at 100 give 33 × 3 = 99; the total
            // is capped at 100.
            mProgress.forEach { (_, p) ->
                progress += (p / size)
            }
            mListener?.onUploadProgress(100.coerceAtMost(progress))
        }
    }

    class UploadResult(
        val file: QCloudFile,
        val success: Boolean,
        val result: CosXmlResult?,
        val clientException: CosXmlClientException?,
        val serviceException: CosXmlServiceException?,
    )

    protected suspend fun uploadSingleFile(
        file: QCloudFile,
        manager: TransferManager,
        request: PutObjectRequest
    ) = suspendCancellableCoroutine<UploadResult> { cont ->
        val task = manager.upload(request, null)
        /**
         * Set once a result listener fires, so a later cancellation leaves the finished task
         * alone.
         */
        var called = false
        task.setCosXmlProgressListener { complete, target ->
            mProgress[file.uri] = (complete.toDouble() / target * 100).toInt()
            updateProgress()
        }
        task.setCosXmlResultListener(object : CosXmlResultListener {
            override fun onSuccess(cosRequest: CosXmlRequest?, result: CosXmlResult?) {
                called = true
                cont.resume(
                    UploadResult(file, true, result, null, null)
                ) { cause ->

                }
            }

            override fun onFail(
                cosRequest: CosXmlRequest?,
                clientException: CosXmlClientException?,
                serviceException: CosXmlServiceException?,
            ) {
                called = true
                cont.resume(
                    UploadResult(file, false, null, clientException, serviceException)
                ) { cause ->

                }
            }
        })
        cont.invokeOnCancellation {
            Log.i("QCloudUploader", "cancel--")
            if (!called) {
                task.cancel()
            }
        }
    }
}
