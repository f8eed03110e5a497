/*
 * Keeps template, font and song resources for the app in local folders and loads template
 * descriptions from them. Server lists are requested through BaseViewModel.request: one font list
 * and two template pages (types 0 and 1). Template zips are taken from disk or downloaded, then
 * checked with verifyFile, and their data.json is parsed into an MvTemplate whose frame and font
 * paths are made absolute. All methods share fontData, templateCache and the two page lists.
 * prefetch clears that state, then fills it on an IO coroutine, loading fonts before templates.
 */
package app.material

import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.build.UrlConfig
import app.list.BaseViewModel
import app.model.LyricMaterial
import app.model.TemplateItem
import net.ProgressCallback
import com.google.gson.Gson
import com.google.gson.JsonIOException as m_2
import com.google.gson.reflect.TypeToken
import com.google.gson.JsonSyntaxException as u_2
import com.fensalin.singlite.deprecate.utils.FileUtil
import com.fensalin.singlite.media.ve.model.MvTemplate
import download.ResDownloader
import download2.HttpsUtils
import java.io.File
import java.io.FileReader
import java.util.Collections
import java.util.HashMap
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object MaterialResManager : ResDownloader() {


    /**
     * Latest font list from the server; loadMvTemplate can only resolve a template's font if the
     * font's entry is already here.
     */
    private val fontData = ArrayList<LyricMaterial>()
    /**
     * Parsed templates keyed by their source url; filled after a successful load and emptied by
     * prefetch.
     */
    private var templateCache = HashMap<String, MvTemplate>()
    /**
     * Items of template page 0, filled from IO coroutines; the page's first item is inserted at
     * index 0 after the others are added.
     */
    private var firstPageItems: MutableList<TemplateItem> =
        Collections.synchronizedList(ArrayList())
    /**
     * Items of template page 1, filled the same way as firstPageItems.
     */
    private var secondPageItems: MutableList<TemplateItem> =
        Collections.synchronizedList(ArrayList())

    override fun resType(): Int = 2

    override fun fileSuffix(): String = ".zip"

    /**
     * True only for Gson's syntax and I/O exceptions, which are thrown while data.json is being
     * parsed; callers then delete the template folder so it is not reused as it stands.
     */
    private fun isNetworkError(e: Exception): Boolean {
        return e is u_2 || e is m_2
    }

    /**
     * Scans the whole list without stopping, so the last match wins: with two entries whose ttf is
     * "a", the second one's url is returned. Gives null on an empty list or no match.
     */
    private fun matchFontUrl(list: List<LyricMaterial>, ttf: String): String? {
        var result: String? = null
        list.forEach {
            if (it.ttf == ttf) {
                result = it.url
            }
        }
        return result
    }

    /**
     * Looks the font code up in the cached list first and asks the server only on a miss. Returns
     * null if there is still no url or it maps to no file name. An existing font file is reused;
     * otherwise it is downloaded into the font folder.
     */
    private suspend fun fetchFontFileByCode(code: String): File? {
        var url = matchFontUrl(fontData, code)
        if (url == null) {
            withContext(Dispatchers.IO) {
                val list = fetchFontList() ?: return@withContext
                url = matchFontUrl(list, code)
            }
        }
        val finalUrl = url ?: return null
        val uri = UriUtilsKt.uriToFile(finalUrl) ?: return null
        val finalFile = File(FileUtil.templateFontPath(), uri.path)
        if (finalFile.exists()) {
            return finalFile
        }
        return downloadFile(finalUrl, FileUtil.templateFontPath())
    }

    /**
     * Replaces fontData only when the response has data, so a failed request keeps the previous
     * list and returns null.
     */
    private suspend fun fetchFontList(): List<LyricMaterial>? {
        val params = HashMap<String, Any>()
        params["action"] = "SongTemplate.getFontList"
        val type = object : TypeToken<List<LyricMaterial>>() {}.type
        val response = BaseViewModel.request<List<LyricMaterial>>(
            UrlConfig.BASE_URL, HttpsUtils.HttpMethod.GET, params, type
        )
        val responseData = response.response_data
        if (responseData != null) {
            fontData.clear()
            fontData.addAll(responseData)
            return responseData
        }
        return null
    }

    /**
     * Asks for the first 15 templates of one page; page is sent as the template type, 0 or 1 here.
     * Returns null when the response has no data.
     */
    private suspend fun fetchTemplateList(page: Int): List<TemplateItem>? {
        return withContext(Dispatchers.IO) {
            val params = HashMap<String, Any>()
            params["action"] = "SongTemplate.getTemplateList"
            params["start"] = 0
            params["maxVersion"] = 4
            params["type"] = page
            params["length"] = 15
            val type = object : TypeToken<List<TemplateItem>>() {}.type
            val response = BaseViewModel.request<List<TemplateItem>>(
                UrlConfig.BASE_URL, HttpsUtils.HttpMethod.GET, params, type
            )
            response.response_data
        }
    }

    /**
     * Loads a template from disk only and never downloads. It returns null when data.json is
     * missing, when the file named by uriToFile is still in the template folder, or when the font
     * is not both listed in fontData and already present. Every exception is swallowed, so callers
     * only see null.
     */
    fun loadMvTemplate(url: String): MvTemplate? {
        try {
            val cacheName = UriUtilsKt.uriToCacheKey(url) ?: return null
            val f = UriUtilsKt.uriToFile(url)?.let {
                File(FileUtil.templatePath() + it)
            }
            val originFile = File(FileUtil.templatePath() + cacheName, "data.json")
            // A leftover file under the url's file name means the template folder is not taken as
            // ready.
            if (!originFile.exists() || f?.exists() == true) {
                return null
            }
            try {
                val mvTemplate = FileReader(originFile).use {
                    Gson().fromJson(it, MvTemplate::class.java)
                }
                mvTemplate.localPath = FileUtil.templatePath() + cacheName
                // Frame paths in data.json are relative to the template folder and become absolute
                // here.
                mvTemplate.lyric?.frames?.forEach {
                    it.path = File(mvTemplate.localPath, it.path).absolutePath
                }
                // Without a font the template is complete and returned at once.
                val ttf = mvTemplate.ttf
                if (ttf.isNullOrEmpty()) {
                    return mvTemplate
                }
                val templateFontUrl = matchFontUrl(fontData, ttf) ?: return null
                val uri = UriUtilsKt.uriToFile(templateFontUrl) ?: return null
                val templateFontFile = File(FileUtil.templateFontPath(), uri.path)
                if (templateFontFile.exists()) {
                    mvTemplate.lyric?.ttfLocal = templateFontFile.absolutePath
                    mvTemplate.songName?.ttfLocal = templateFontFile.absolutePath
                    mvTemplate.singerName?.ttfLocal = templateFontFile.absolutePath
                    mvTemplate.residentText?.forEach {
                        it.ttfLocal = templateFontFile.absolutePath
                    }
                    templateCache[url] = mvTemplate
                    return mvTemplate
                }
            } catch (e: Exception) {
                if (isNetworkError(e)) {
                    FileUtil.deleteFolder(File(FileUtil.templatePath() + cacheName))
                }
            }
        } catch (e: Exception) {
        }
        return null
    }

    suspend fun getOfficialTemplateFile(url: String): File? {
        val dir = FileUtil.templateOfficialPath()
        return downloadFile(url, dir)
    }

    /**
     * Unlike the official variant, this passes the callback on to download, so progress can be
     * reported.
     */
    suspend fun getShareTemplateFile(url: String, callback: ProgressCallback): File? {
        val dir = FileUtil.templateSharePath()
        return download(url, dir, callback)
    }

    suspend fun getTemplateFile(url: String): File? {
        return getOfficialTemplateFile(url)
    }

    /**
     * Only urls ending in ".zip" are accepted, compared in lower case, so "a.ZIP" passes and
     * "a.rar" gives null. An existing destination is returned without checks. Otherwise a file
     * already stored under the url's name is reused before downloading, and dest is returned only
     * if verifyFile succeeds.
     */
    suspend fun getSongFileByUrl(url: String): File? {
        if (!url.lowercase(Locale.US).endsWith(".zip")) {
            return null
        }
        val artifactName = UriUtilsKt.uriToCacheKey(url)
        if (artifactName == null || artifactName.isEmpty()) {
            return null
        }
        val dest = File(FileUtil.templateSongPath() + artifactName)
        if (dest.exists()) {
            return dest
        }
        val tmp = UriUtilsKt.uriToFile(url)?.let { File(FileUtil.templateSongPath() + it) }
        val zip = if (tmp?.exists() == true) tmp else {
            downloadFile(url, FileUtil.templateSongPath())
        }
        return if (zip?.exists() != true) null else {
            return if (verifyFile(zip, dest.path)) {
                dest
            } else null
        }
    }

    /**
     * Works like getSongFileByUrl on the template folder, except that an existing destination is
     * returned only when no file under the url's name is left. If one is still present, it goes
     * through verifyFile again.
     */
    private suspend fun fetchTemplate(url: String): File? {
        if (!url.lowercase(Locale.US).endsWith(".zip")) {
            return null
        }
        val artifactName = UriUtilsKt.uriToCacheKey(url)
        val tmp = UriUtilsKt.uriToFile(url)?.let { File(FileUtil.templatePath() + it) }
        if (artifactName == null || artifactName.isEmpty()) {
            return null
        }
        val dest = File(FileUtil.templatePath() + artifactName)
        if (dest.exists() && tmp?.exists() != true) {
            return dest
        }
        val zip = if (tmp?.exists() == true) tmp else {
            downloadFile(url, FileUtil.templatePath())
        }
        if (zip?.exists() != true) {
            return null
        }
        return if (verifyFile(zip, dest.path)) {
            dest
        } else null
    }

    /**
     * Fetches or reuses the template folder, parses it and attaches its font, downloading the font
     * if needed. A template whose font cannot be obtained gives null even though it parsed. On a
     * JSON error the fetched folder is deleted; any failure returns null.
     */
    suspend fun getMvTemplateByUrl(url: String): MvTemplate? {
        var dir: File? = null
        try {
            dir = fetchTemplate(url)
            val f: File = dir ?: return null
            val originFile = File(f.absolutePath, "data.json")
            if (!originFile.exists()) {
                return null
            }
            val mvTemplate = FileReader(originFile).use {
                Gson().fromJson(it, MvTemplate::class.java)
            }
            mvTemplate.localPath = f.absolutePath
            mvTemplate.lyric?.frames?.forEach {
                it.path = File(mvTemplate.localPath, it.path).absolutePath
            }
            val ttf = mvTemplate.ttf
            // Templates without a font are cached and returned without any font lookup.
            if (ttf.isNullOrEmpty()) {
                templateCache[url] = mvTemplate
                return mvTemplate
            }
            val fontFile = fetchFontFileByCode(ttf)
            if (fontFile == null) {
                return null
            }
            mvTemplate.lyric?.ttfLocal = fontFile.absolutePath
            mvTemplate.songName?.ttfLocal = fontFile.absolutePath
            mvTemplate.singerName?.ttfLocal = fontFile.absolutePath
            mvTemplate.residentText?.forEach {
                it.ttfLocal = fontFile.absolutePath
            }
            templateCache[url] = mvTemplate
            return mvTemplate
        } catch (e: Exception) {
            try {
                if (dir != null && isNetworkError(e)) {
                    FileUtil.deleteFolder(dir)
                }
            } catch (e2: Exception) {
            }
            return null
        }
    }

    /**
     * Apart from the first one, each page item is loaded from disk only; items not found there are
     * skipped, not downloaded.
     */
    private suspend fun loadCacheTemplates(types: IntArray) {
        if (types.contains(0)) {
            val firstPage = fetchTemplateList(0)
            firstPage?.drop(1)?.forEach { item ->
                item.mvTemplate = loadMvTemplate(item.path)
                if (item.mvTemplate != null) {
                    firstPageItems.add(item)
                }
            }
            // The first item of each page is loaded separately, from disk or by download, and inserted
            // at index 0.
            downloadTemplate(firstPage?.firstOrNull(), true)
        }
        if (types.contains(1)) {
            val secondPage = fetchTemplateList(1)
            secondPage?.drop(1)?.forEach { item ->
                item.mvTemplate = loadMvTemplate(item.path)
                if (item.mvTemplate != null) {
                    secondPageItems.add(item)
                }
            }
            downloadTemplate(secondPage?.firstOrNull(), false)
        }
    }

    /**
     * Tries the disk first and falls back to getMvTemplateByUrl. The item goes to index 0 of the
     * chosen list only if one of them gives a template; otherwise it is left out.
     */
    private suspend fun downloadTemplate(item: TemplateItem?, add2First: Boolean) {
        val first = item ?: return
        withContext(Dispatchers.IO) {
            first.mvTemplate = loadMvTemplate(first.path)
            if (first.mvTemplate != null) {
                if (add2First) {
                    firstPageItems.add(0, first)
                } else {
                    secondPageItems.add(0, first)
                }
                return@withContext
            }
            first.mvTemplate = getMvTemplateByUrl(first.path) ?: return@withContext
            if (add2First) {
                firstPageItems.add(0, first)
            } else {
                secondPageItems.add(0, first)
            }
        }
    }

    /**
     * Created on first use with its own new ViewModelStore and NewInstanceFactory, so it is bound
     * to no activity or fragment.
     */
    private val viewModel by ViewModelLazy(
        TemplateViewModel::class,
        { ViewModelStore() },
        { ViewModelProvider.NewInstanceFactory() }
    )
    private var prefetchJob: Job? = null
    /**
     * Clears the cache and both lists before the coroutine starts, so readers see empty lists
     * until it refills them. fetchFontList must finish before loadCacheTemplates, because
     * loadMvTemplate only finds fonts already held in fontData.
     */
    fun prefetch() {
        templateCache.clear()
        firstPageItems.clear()
        secondPageItems.clear()
        prefetchJob = GlobalScope.launch(Dispatchers.IO) {
            fetchFontList()
            loadCacheTemplates(intArrayOf(0, 1))
        }
    }
}
