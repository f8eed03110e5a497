/*
 * Publishes a community post made of text, optional links and optional images, and reports its
 * progress through a StateFlow. publish compresses each image in parallel, then uploads the
 * results with QCloudUploader. The upload listener maps the returned files back to the images by
 * uri and calls launchPublishRequest. That request Base642-encodes the Gson JSON of images and
 * extras, filters the text, then posts through communityService. publishJob is the shared state:
 * each new publish or request cancels and replaces it, and upload callbacks act only while it is
 * still the job they were created under. Progress moves through 5, 30, 30–95, then 100 on success
 * or -1 on failure.
 */
package app.community

import android.net.Uri
import com.google.gson.Gson
import com.fensalin.joyparty.R
import com.fensalin.singlite.App
import com.fensalin.singlite.deprecate.utils.FileUtil
import com.fensalin.singlite.deprecate.views.TipToast
import com.fensalin.singlite.function.common.qcloud.QCloudFile
import com.fensalin.singlite.function.common.qcloud.QCloudListener
import com.fensalin.singlite.function.common.qcloud.QCloudUploader
import com.fensalin.singlite.function.community.bean.ExtraBean
import com.fensalin.singlite.function.community.bean.LinkBean
import com.fensalin.singlite.function.community.bean.PhotoBean
import analytics.WordFilter
import app.diagnostics.AdjustReportUtil
import app.diagnostics.FAUtil
import app.ext.getStringRes
import app.storage.UriPathResolver
import app.util.LogUtil
import image.compress.ImageCompressor
import publish.MomentPublishProgress
import publish.MomentSummary
import publish.PhotoItem
import publish.PubCommunity
import network.ApiResult
import codec.Base642
import zp.ResultUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * 贴子 管理
 */
class CommunityRepository(
    private val communityService: CommunityService
) {

    companion object

    /**
     * Identity of this job decides whether upload callbacks still update progress, so it must be
     * replaced, not reused, for each publish.
     */
    private var publishJob: Job? = null
    private var uploader: QCloudUploader? = null

    /**
     * Holds the post summary and an integer progress, where -1 means failed and 0 is the reset
     * state.
     */
    private val uiState = MutableStateFlow(MomentPublishProgress())

    val state: StateFlow<MomentPublishProgress> = uiState.asStateFlow()

    /**
     * MainScope runs launched coroutines on the main dispatcher, and the uploader is given this
     * same scope.
     */
    private var scope = MainScope()

    private val tag = "CommunityRepository"

    fun publish(images: List<PhotoItem>?, links: List<LinkBean>?, content: String) {
        // Cancelling the previous job keeps a single publish driving the shared progress.
        publishJob?.cancel()
        publishJob = scope.launch {
            // copy takes the summary and progress by position, so this stores the new summary
            // together with progress 5.
            uiState.update { old ->
                old.copy(MomentSummary(content, images), 5)
            }
            setProgress(5)

            val pub = PubCommunity()
            pub.content = content
            if (links != null) {
                pub.extra = links.map { item ->
                    ExtraBean<LinkBean>().also { m -> m.data = item }
                }
            }

            // With no images there is nothing to compress or upload. launchPublishRequest only
            // launches a new coroutine, so 95 is set before that request reports 100 or -1.
            if (images.isNullOrEmpty()) {
                launchPublishRequest(pub)
                setProgress(95)
                return@launch
            }

            // compress images first
            val tasks = images.indices.map { i -> async { uploadImage(images, i) } }
            // wait
            tasks.awaitAll()
            setProgress(30)

            uploader = QCloudUploader(scope)
            uploader?.uploadFile(
                App.getContext(),
                toQCloudFiles(images),
                PublishUploadListener(pub, images)
            )
        }
    }

    /**
     * Compresses one image on the IO dispatcher to at most 750 by 4000 within the given size
     * limit. The photo keeps its original uri when the compressor returns null. The index in the
     * file name keeps names distinct between tasks that start in the same millisecond.
     */
    private suspend fun uploadImage(images: List<PhotoItem>, index: Int) {
        // compress
        withContext(Dispatchers.IO) {
            val photo = images[index]
            val fileName = "${System.currentTimeMillis()}_$index"
            val saveFile = ImageCompressor.Builder()
                .setMaxWidth(750f)
                .setMaxHeight(4000f)
                .setMaxFileSize(4 * 1024)
                .setFileName(fileName)
                .setDirectory(FileUtil.momentPicPath())
                .build()
                .compressUri(App.getContext(), photo.uri)
            if (saveFile != null) {
                photo.uri = Uri.fromFile(saveFile)
            }
        }
    }

    private inner class PublishUploadListener(
        private val pub: PubCommunity,
        private val images: List<PhotoItem>
    ) : QCloudListener {
        // The publish this upload belongs to; a newer publish() replaces publishJob, and this
        // upload's results are then ignored.
        private val ownerJob = publishJob
        override fun onUploadFail(msg: String, code: Int) {
            LogUtil.error(tag, "onUploadFail $msg")
            TipToast.showMessage(App.getContext(), getStringRes(R.string.present_fail))
            // Failure is shown as a toast either way, but only the current publish marks progress
            // as -1.
            if (publishJob != null && publishJob === ownerJob) {
                setProgress(-1)
            }
        }

        override fun onUploadProgress(progress: Int) {
            if (publishJob != null && publishJob === ownerJob) {
                // Maps upload progress 0–100 onto 30–95. For example, 50 gives 50 * 0.65 + 30 =
                // 62.5, which truncates to 62.
                setProgress((progress * 0.65 + 30).toInt())
            }
            LogUtil.debug(tag, "onUploadProgress $progress")
        }

        override fun onUploadSuccess(resultList: MutableList<QCloudFile>) {
            if (publishJob != null && publishJob === ownerJob) {
                val asyncImages = ArrayList<PhotoBean>()
                for (result in resultList) {
                    val picBean = PhotoBean()
                    picBean.path = result.completeUrl
                    for (img in images) {
                        // Width and height come from the image whose uri matches. If none matches,
                        // the PhotoBean keeps its default size.
                        if (result.uri == img.uri) {
                            picBean.width = img.width
                            picBean.height = img.height
                            break
                        }
                    }
                    asyncImages.add(picBean)
                }
                pub.asyncImages = asyncImages
                // Replaces publishJob with the request job, so later callbacks from this upload no
                // longer match ownerJob.
                launchPublishRequest(pub)
            }
            LogUtil.debug(tag, "onUploadSuccess $resultList")
        }
    }

    /**
     * File names come from each photo's position in the list, and every uri must be non-null here
     * because of the !! assertion.
     */
    private fun toQCloudFiles(list: List<PhotoItem>): List<QCloudFile> {
        return ArrayList<QCloudFile>().also { result ->
            list.forEachIndexed { i, photo ->
                val uri = photo.uri
                result.add(
                    QCloudFile(
                        uri.toString(), uri!!, resolveFileName(
                            i, uri, false, false))
                )
            }
        }
    }

    private fun launchPublishRequest(pub: PubCommunity) {
        // The job that called this is usually still publishJob, so it is cancelled as the request
        // job takes over.
        publishJob?.cancel()
        publishJob = scope.launch { doPublishRequest(pub) }
    }

    private suspend fun doPublishRequest(pub: PubCommunity) {
        var imagesBase642: String? = null
        val syncImages = pub.asyncImages
        // Images and extras are each sent as Base642 text of their Gson JSON, or as null when
        // empty.
        if (!syncImages.isNullOrEmpty()) {
            val imagesJson = Gson().toJson(syncImages)
            LogUtil.debug(tag, "doPublishRequest imagesBase64=$imagesJson")
            imagesBase642 = Base642.encode(imagesJson.toByteArray())
        }

        var extrasBase642: String? = null
        val extras = pub.extra
        if (!extras.isNullOrEmpty()) {
            val extrasJson = Gson().toJson(extras)
            LogUtil.debug(tag, "doPublishRequest extrasBase64=$extrasJson")
            extrasBase642 = Base642.encode(extrasJson.toByteArray())
        }

        LogUtil.debug(tag, "doPublishRequest content=${pub.content}")
        val rawContent = pub.content
        // Empty text gives type 6 even when images exist. Otherwise the type is 1 with images or 5
        // without.
        if (rawContent.isNullOrEmpty()) {
            pub.type = 6
        }else {
            // Waits for the asynchronous word filter and uses the content it returns, whatever the
            // filtered flag says.
            pub.content = suspendCancellableCoroutine { cont ->
                WordFilter.obtain().filterAsync(rawContent, object : WordFilter.FilterCallback {
                    override fun onFiltered(filtered: Boolean, content: String) {
                        cont.resume(content) { }
                        LogUtil.debug(tag, "onFilterResult content=$content")
                    }
                })
            }
            
            pub.type = if (imagesBase642 != null) {
                1
            } else {
                5
            }
        }

        val apiResult = communityService.postMoment(imagesBase642, extrasBase642, pub.content, pub.type, 1)
        // Success needs both a successful ApiResult and a successful body. Only that path skips
        // the -1 at the end.
        if (ResultUtils.isSuccess(apiResult)) {
            val data = (apiResult as ApiResult.Success).data
            if (data.isSuccess) {
                FAUtil.logEvent("post_updat")
                AdjustReportUtil.reportEvent("postDynamic", getStringRes(R.string.post_dynamic))
                setProgress(100)
                return
            } else {
                TipToast.showMessage(
                    App.getContext(),
                    data.status?.error ?: getStringRes(R.string.error)
                )
            }
        } else {
            TipToast.showMessage(App.getContext(),
                (apiResult as ApiResult.Failure).error.message)
        }

        setProgress(-1)
    }

    /**
     * Sets progress back to 0 while keeping the current summary.
     */
    fun resetProgress() = setProgress(0)

    private fun setProgress(progress: Int) {
        // Changes only progress; the summary already stored stays as it is.
        uiState.update { it.copy(it.summary, progress) }
    }

    /**
     * 用序号加上原文件的扩展名生成上传文件名
     */
    private fun resolveFileName(index: Int, uri: Uri, isVideo: Boolean, isGif: Boolean): String {
        // The path may be null for a uri that cannot be resolved. That case falls through to the
        // flag-based extension below.
        val path = UriPathResolver.getPath(App.getContext(), uri)
        val name = path?.substringAfterLast('/')
        // When no path resolves or the file name has no dot, the extension comes from the flags.
        // For example, index 2 gives "2.jpeg".
        return if (name.isNullOrEmpty() || !name.contains('.')) {
            index.toString() + if (isVideo) {
                ".mp4"
            } else {
                if (isGif) {
                    ".gif"
                } else {
                    ".jpeg"
                }
            }
        } else {
            // Keeps everything from the first dot in the file name. For example, index 2 with
            // "/sdcard/p.png" gives "2.png".
            index.toString() + name.substring(name.indexOf("."))
        }
    }

}
