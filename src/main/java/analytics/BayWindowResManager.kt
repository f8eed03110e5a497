/*
 * Keeps a process-wide list of float-window resources fetched from the server and downloads each
 * one's SVGA file into its own folder under the bay-window path. prefetch is the entry point: on
 * the main scope it waits for any earlier prefetch to finish cancelling, replaces the cached list
 * with the server response, then starts a download pass. The download pass uses findCachedFile to
 * skip resources whose SVGA file is already on disk. The job field and the synchronized list are
 * the state shared between these calls.
 */
package analytics

import app.build.UrlConfig
import app.gift.model.ResourceInfo as BayWindowRes
import app.list.BaseViewModel
import app.material.MaterialResManager
import app.util.LogUtil
import com.google.gson.reflect.TypeToken
import com.fensalin.singlite.deprecate.utils.FileUtil
import download2.HttpsUtils
import net.ProgressInfo as DownloadInfo
import net.ProgressCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.util.Collections

class BayWindowResManager private constructor() {

    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { BayWindowResManager() }
    }

    // 协程
    private val scope = MainScope()
    private var job: Job? = null
    /**
     * Filled by fetchFloatWindowRes and read by the download loop; it stays empty until the first
     * successful fetch.
     */
    private val cachedBayWindowRes = Collections.synchronizedList(mutableListOf<BayWindowRes>())

    fun cancel() {
        job?.cancel()
    }

    /**
     * Looks in the folder named by the id and returns its first entry only if that entry is a file
     * ending in "svga". It returns null when the folder is missing, is empty or cannot be listed,
     * or when the first entry does not match.
     */
    fun findCachedFile(id: String): File? {
        val file = File(FileUtil.bayWindowPath() + id)
        if (file.exists()) {
            val files = file.listFiles()
            if (files == null || files.isEmpty()) {
                return null
            }
            val child = file.listFiles()?.get(0)
            if (child != null && child.isFile && child.name.endsWith("svga")) {
                return child
            }
        }
        return null
    }

    fun prefetch() {
        LogUtil.debug("BayWindowResManager", "prefetch：$this")
        // The old job is kept before being replaced so that the new coroutine can cancel it and
        // wait for it, which makes overlapping prefetch calls fetch one after another.
        val previous = job
        job = scope.launch {
            previous?.cancelAndJoin()
            fetchFloatWindowRes()
            downloadSvga()
        }
    }

    private suspend fun downloadSvga() {
        // The loop runs in a separate coroutine that is not awaited, so the prefetch job ends
        // before the downloads do, and cancel() does not stop them. runCatching covers the whole
        // loop, so the first exception ends the remaining downloads without reporting it.
        scope.launch {
            runCatching {
                for (res in cachedBayWindowRes) {
                    val url = res.resourceUrl
                    LogUtil.debug("BayWindowResManager", "url:${url}")
                    val cachedFile = findCachedFile(res.resourceId)
                    // The resource folder is created before downloading because the folder path,
                    // not a file path, is passed as the target.
                    if (cachedFile == null) {
                        val file = File(FileUtil.bayWindowPath() + res.resourceId)
                        if (!file.exists()) {
                            file.mkdirs()
                        }
                        // Scope work runs on the main dispatcher, so the download call is moved to
                        // IO.
                        withContext(Dispatchers.IO) {
                            MaterialResManager.download(
                                url, /*filePath*/
                                file.path,
                                object : ProgressCallback(url) {
                                    override fun onComplete(file1: File?, info: DownloadInfo?) {
                                        LogUtil.debug(
                                            "BayWindowResManager",
                                            "downloadFile:${file1?.path}"
                                        )
                                    }
                                })
                        }
                    } else {
                        LogUtil.debug("BayWindowResManager", "exists:${cachedFile.path}")
                    }
                }
            }
        }
    }

    private suspend fun fetchFloatWindowRes(): List<BayWindowRes>? {
        val params = HashMap<String, Any>()
        params["action"] = "FloatWindow.getResources"
        // The TypeToken keeps the generic List element type at runtime for Gson parsing.
        val data = object : TypeToken<List<BayWindowRes>>() {}.type
        val httpResponse = BaseViewModel.request<List<BayWindowRes>>(
            UrlConfig.BASE_URL,
            HttpsUtils.HttpMethod.GET,
            params,
            data
        )
        val result = httpResponse.response_data
        // A null response_data leaves the previous cache untouched, while an empty list clears it.
        return result?.apply {
            cachedBayWindowRes.clear()
            cachedBayWindowRes.addAll(result)
        }
    }

}
