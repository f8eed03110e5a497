/*
 * Holds the state for building a song template from photos and videos: a paged feed of system
 * pictures, the template's photo list, and packing of the chosen resources into a zip.
 * inflateTemplatePhotos fills templatePhotos once, from mediaItems when any have a path, otherwise
 * from bundled default images copied to disk. packResources reads that same list and falls back to
 * mediaItems when it is empty. Network loads go through request and post their ApiResponse into
 * LiveData. mediaItems is private and can only be filled through the list getMediaItems returns.
 */
package app.material

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.cachedIn
import app.ext.takeUpTo
import app.build.UrlConfig
import app.list.BaseViewModel
import app.media2.AssetCopier
import app.model.DefaultMaterial
import app.model.MediaFile
import app.model.RecMaterial
import app.model.TemplateItem
import app.model.UploadRes
import app.model.UploadResItem
import app.util.Md5Util
import app.util2.ZipUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fensalin.singlite.App
import com.fensalin.singlite.deprecate.mediapicker.material.SelectedPhoto
import com.fensalin.singlite.deprecate.mvvm.net.ApiResponse
import com.fensalin.singlite.deprecate.utils.FileUtil
import download2.HttpsUtils
import image.compress.ImageCompressor
import java.io.File
import java.io.FileWriter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TemplateViewModel: BaseViewModel() {

    private val templateLiveData = MutableLiveData<TemplateItem>()

    /**
     * Starts as an empty hash set, so equal TemplateItem values are kept once.
     */
    private val selectedTemplates = MutableLiveData<MutableSet<TemplateItem>>(hashSetOf())

    private val userAlbums = MutableLiveData<ArrayList<SelectedPhoto>>(arrayListOf())

    /**
     * Changed in place by inflateTemplatePhotos and read by packResources; because it starts as an
     * empty list, value!! in those methods does not fail unless a null is set.
     */
    private val templatePhotos = MutableLiveData<ArrayList<SelectedPhoto>>(arrayListOf())

    private val selectedPhotos = MutableLiveData<ArrayList<SelectedPhoto>>(arrayListOf())

    private val recMaterialsData = MutableLiveData<ApiResponse<List<MediaFile>>>()
    val recMaterials: LiveData<ApiResponse<List<MediaFile>>> = recMaterialsData

    private val mediaListData = MutableLiveData<ApiResponse<List<DefaultMaterial>>>()
    private val mediaList: LiveData<ApiResponse<List<DefaultMaterial>>> = mediaListData

    private val userAlbumData = MutableLiveData<ApiResponse<List<TemplateItem>>>()
    private val userAlbum: LiveData<ApiResponse<List<TemplateItem>>> = userAlbumData

    private val mediaItems = arrayListOf<DefaultMaterial>()

    private var inflateJob: Job? = null

    /**
     * Pages the system picture list by offset: the key is the start index sent to the server, and
     * each request asks for 30 items.
     */
    class RecPagerSource : PagingSource<Int, RecMaterial>() {
        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, RecMaterial> {
            return try {
                val index = params.key ?: 0
                val response = request<List<RecMaterial>>(
                    UrlConfig.indexUrl, HttpsUtils.HttpMethod.GET, hashMapOf(
                        Pair(
                            "action",
                            "SongTemplate.getSystemPictureList"
                        ),
                        Pair("start", index),
                        Pair("length", 30)
                    ), object :
                        TypeToken<List<RecMaterial>>() {}.type
                )
                // A data error becomes an exception, so the catch below turns it into
                // LoadResult.Error and Paging reports a failed load.
                if (response.isDataError) {
                    throw IllegalStateException()
                } else {

                    val list = response.response_data
                    // Paging only moves forward; there is no earlier page to load.
                    val prevKey = null
                    // The next key is the offset after this page. For example, index 0 with 30
                    // items gives 30, and 30 with 12 items gives 42. An empty page returns null
                    // and ends paging.
                    val nextKey = if (list.isEmpty()) null else index + list.size
                    return LoadResult.Page(list, prevKey, nextKey)
                }
            } catch (e: Exception) {
                LoadResult.Error(e)
            }
        }
    }

    /**
     * Each call builds a new Pager starting at offset 0. cachedIn keeps that flow's loaded pages
     * for the life of the ViewModel, so collectors that subscribe again get them without
     * reloading.
     */
    fun recPagerFlow(): Flow<PagingData<RecMaterial>> {
        return Pager(
            PagingConfig(pageSize = 30, enablePlaceholders = true),
            initialKey = 0,
            pagingSourceFactory = { RecPagerSource() }
        ).flow.cachedIn(viewModelScope)
    }

    fun getTemplatePhotos(): MutableLiveData<ArrayList<SelectedPhoto>> {
        return templatePhotos
    }

    fun getUserAlbums(): MutableLiveData<ArrayList<SelectedPhoto>> {
        return userAlbums
    }

    fun loadUserAlbum() {
        viewModelScope.launch {
            val response = request<List<MediaFile>>(
                UrlConfig.indexUrl, HttpsUtils.HttpMethod.GET, hashMapOf(
                    Pair(
                        "action",
                        "GetAlbumPhoto"
                    ),
                    Pair("selfUid", App.instance.userId)
                ),
                object :
                    TypeToken<List<MediaFile>>() {}.type
            )
            // The album response is posted to recMaterialsData, so observers of recMaterials
            // receive it. postValue allows this from any thread.
            recMaterialsData.postValue(response)
        }
    }

    fun getMediaItems(): ArrayList<DefaultMaterial> {
        return mediaItems
    }

    private var enabled = true

    fun isEnabled(): Boolean {
        return enabled
    }

    fun setEnabled(value: Boolean) {
        enabled = value
    }

    fun inflateTemplatePhotos() {
        // Cancelling the previous job keeps two runs from appending to the same list at once.
        inflateJob?.cancel()
        inflateJob = viewModelScope.launch {
            // This is the LiveData's own list, changed in place. A non-empty list means the photos
            // were already filled, so nothing is redone.
            val tmpPhotos = templatePhotos.value!!
            if (tmpPhotos.isNotEmpty()) {
                return@launch
            }
            // User media with a path come first. Only when none are left does the code fall
            // through to the default images.
            mediaItems.filter { !it.path.isNullOrEmpty() }.takeUpTo(9).let {
                if (it.isNotEmpty()) {
                    // Entries whose local path contains .mp4 keep the raw path. The others get a
                    // file Uri built from path. Both are type 1.
                    it.forEach { item ->
                        if (item.localPath.contains(".mp4")) {
                            tmpPhotos.add(
                                SelectedPhoto(
                                    1,
                                    item.duration,
                                    path = item.path,
                                    filePath = item.localPath
                                )
                            )
                        } else {
                            tmpPhotos.add(
                                SelectedPhoto(
                                    1,
                                    item.duration,
                                    uri = Uri.fromFile(File(item.path!!)),
                                    filePath = item.localPath
                                )
                            )
                        }
                    }
                    // Setting the same list back triggers observers, since changes made in place
                    // do not notify them.
                    templatePhotos.value = tmpPhotos
                    return@launch
                }
            }
            //加载默认图片
            val albumPath = File(FileUtil.templatePath(), "default_albums")
            // Assets are copied on the IO dispatcher only when the folder is missing or empty, so
            // later runs reuse the copies.
            if (!albumPath.exists() || albumPath.list().isNullOrEmpty()) {
                withContext(Dispatchers.IO) {
                    AssetCopier.copyAssets(
                        App.instance,
                        "template/default_album",
                        albumPath.absolutePath
                    )
                }
            }
            if (albumPath.exists()) {
                albumPath.listFiles()?.takeIf { it.isNotEmpty() }?.let { files ->
                    files.sort()
                    files.slice(0 until 5.coerceAtMost(files.size))
                        .forEach {
                            tmpPhotos.add(
                                SelectedPhoto(
                                    2,
                                    uri = Uri.fromFile(it),
                                )
                            )
                        }
                }
            }
            templatePhotos.value = tmpPhotos
        }
    }

    /**
     * Returns true only when the zip is written and then renamed to its final name. Any exception
     * yields false. All work runs on the IO dispatcher.
     */
    suspend fun packResources(songId: Long, isNormal: Boolean): Boolean {
        return withContext(Dispatchers.IO) {
            var infoFile: File? = null
            try {
                val files = arrayListOf<File>()
                //生成资源文件
                val resItems = arrayListOf<UploadResItem>()
                //copy
                val tmpPhotos = templatePhotos.value!!
                val copyItems = arrayListOf<SelectedPhoto>()
                val infoJson = "${FileUtil.getTemplateDirectory()}/data.json"
                infoFile = File(infoJson)
                copyItems.addAll(tmpPhotos)
                // With no template photos, every media item is packed as a type 1 entry carrying
                // its duration and local path.
                if (copyItems.isEmpty()) {
                    mediaItems.forEach {
                        copyItems.add(
                            SelectedPhoto(
                                1,
                                it.duration,
                                filePath = it.localPath
                            )
                        )
                    }
                }
                for (t in copyItems) {
                    // Only type 2 photos put real files into the zip. Other entries are described
                    // in data.json by path alone.
                    if (t.type == 2) { //用户相册
                        var file = File(t.filePath!!)
                        // The limit is 512000 bytes. Larger images are replaced by a compressed
                        // copy in the cache's compress folder, named with the user id and the
                        // current time.
                        if (file.length() > 1024 * 500) { //文件大于500K 压缩
                            file = ImageCompressor.Builder()
                                .setMaxFileSize(500)
                                .setFileName("user" + App.instance.userId + "_" + System.currentTimeMillis())
                                .setDirectory(
                                    File(App.instance.cacheDir, "compress").absolutePath
                                )
                                .build()
                                .compressFile(App.instance, file)
                        }
                        files.add(file)

                        resItems.add(
                            UploadResItem(true, 0, 0, file.name)
                        )
                    } else {
                        // The third value is 0 when duration is 0 and 1 otherwise.
                        resItems.add(
                            UploadResItem(
                                false,
                                t.duration,
                                if (t.duration == 0L) 0 else 1,
                                UriUtilsKt.getUriPath(t.filePath!!)
                            )
                        )
                    }
                }
                val resMd5Tail = "resMd5Tail"
                // The MD5 covers the items' JSON with the fixed tail appended and is stored with
                // the items in data.json, so any change to the items changes it.
                val md5 = Md5Util.md5(Gson().toJson(resItems) + resMd5Tail)
                val uploadResJson = Gson().toJson(UploadRes(resItems, md5))
                val ww = FileWriter(infoFile)
                ww.write(uploadResJson)
                ww.close()
                files.add(infoFile)
                // The score file is added only for normal packs, and only if it exists as a
                // regular file.
                if (isNormal) {
                    val scoreFile = File(UrlConfig.scoreFilePath)
                    if (scoreFile.exists() && scoreFile.isFile) {
                        files.add(scoreFile)
                    }
                }
                // Zipping to a .temp name and renaming after success means the final file, for
                // example 42.zip for songId 42, appears only once it is complete.
                val saveZipName = "${UrlConfig.songMySongDirPath}${songId}.zip.temp"
                val compressFile = File(saveZipName)
                val compressResult = ZipUtil.zipFiles(files, compressFile.absolutePath, false)
                var result = false
                if (compressResult) {
                    result = compressFile.renameTo(File("${UrlConfig.songMySongDirPath}$songId.zip"))
                }
                result
            } catch (e: Exception) {
                false
            } finally {
                // data.json is removed whether packing succeeds or fails. On success its content
                // is already inside the zip.
                infoFile?.let {
                    try {
                        it.delete()
                    } catch (e: Exception) {

                    }
                }
            }
        }
    }

    private val progressData = MutableLiveData<Int>()

    private val resultData = MutableLiveData<Boolean>()

}
