/*
 * Resolves an MV template and a list of pictures, each a path or URL paired with a duration, for a
 * work, falling back to a bundled default template and album. getTemplateAndResources is the entry
 * point. It tries the work's own template, pictures and score file first. If no template results,
 * it copies the default template out of assets. When the work supplied no pictures,
 * updatePicturesWithAlbum fills them from filePaths or a default album copied from assets.
 * template and pictures can be read from outside but are assigned only here.
 */
package app.music3

import app.list.BaseViewModel
import app.material.MaterialResManager
import app.material.UriUtilsKt.uriToFile
import app.media2.AssetCopier
import app.media2.TemplateUtils
import app.music.Work
import com.fensalin.singlite.App
import com.fensalin.singlite.deprecate.utils.FileUtil
import com.fensalin.singlite.media.ve.model.MvTemplate
import media.editor.TemplateVersion
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.io.File

class FriendSongMusicViewModel : BaseViewModel() {

    private val tag = "musicViewModel"

    private var filePaths: List<String>? = null
    /**
     * Each entry pairs a local path or remote URL with a duration in the work's units; album and
     * filePaths entries use 0.
     */
    var pictures: ArrayList<Pair<String, Long>> = ArrayList()
        private set
    private val pictureLimit = 5

    var template: MvTemplate? = null
        private set

    private val defaultAlbumName = "template_album_default"

    /**
     * Set true as soon as a template has been assigned; the polling loops wait on it before album
     * pictures are filled.
     */
    private var loaded = false

    /**
     * Fills pictures when the work supplied none, preferring filePaths and otherwise the first
     * files of a default album.
     */
    private suspend fun updatePicturesWithAlbum(){
        // update picture
        filePaths?.also {
            pictures.clear()
            it.forEach { re ->
                pictures.add(re to 0L)
            }
        }

        // Entries already present, from filePaths or an earlier fill, are kept, and the album is
        // consulted only when the list is empty.
        if (pictures.isNotEmpty()) {
            return
        }

        // default album
        val albumPath = File(FileUtil.templatePath(), "default_albums")
        // Copies only when the directory is missing, so later calls reuse it; the IO dispatcher
        // keeps the copy off the calling thread.
        if (!albumPath.exists()) {
            withContext(Dispatchers.IO) {
                AssetCopier.copyAssets(
                    App.getInstance(),
                    "template/${"default_album"}",
                    albumPath.absolutePath
                )
            }
        }

        if (albumPath.exists()) {
            albumPath.listFiles()?.let {
                if (it.isNotEmpty()) {
                    // Files sort by pathname, giving a stable order before slicing.
                    it.sort()
                    // Keeps at most pictureLimit - 1 files: 7 files give indices 0 to 3, four
                    // entries; 2 files give both.
                    val picturesPart = it.slice(0 until it.size.coerceAtMost(pictureLimit - 1))
                    val tempArray = arrayListOf<Pair<String, Long>>()
                    picturesPart.forEach { fn ->
                        tempArray.add(fn.absolutePath to 0L)
                    }
                    pictures = tempArray
                }
            }
        }
    }

    suspend fun getTemplateAndResources(work: Work?) {
        var selectFromWork = false
        // A null work or null tver is checked as version 0.
        if (TemplateVersion.isSupported(work?.tver ?: 0)) {
            work?.also {
                val resUrl = it.templateUrl
                if (resUrl.isNullOrEmpty()) {
                    // Without a template URL the work branch is skipped and the default template
                    // below is used.
                    return@also
                }
                template = MaterialResManager.getMvTemplateByUrl(resUrl)
                loaded = true

                // pictures from the work's resources
                val songFile = MaterialResManager.getSongFileByUrl(it.resourceUrl)
                if (songFile != null && songFile.exists()) {
                    val jsonFile = File(songFile, "data.json")
                    if (jsonFile.exists()) {
                        val lyric = TemplateUtils.loadLyricLines(jsonFile.absolutePath)
                        if (!lyric.isNullOrEmpty()) {
                            selectFromWork = true
                            pictures.clear()
                            lyric.forEach { wo ->
                                if (wo.isInZip()) {
                                    val target = File(songFile, wo.url)
                                    if (target.exists()) {
                                        pictures.add(target.absolutePath to wo.duration)
                                    }
                                } else {
                                    // Other entries prefer a local copy under the official
                                    // template path; failing that, the URL is joined to
                                    // resourceHost by plain string concatenation.
                                    val localResult = uriToFile(wo.url)
                                    if (localResult != null) {
                                        val localPath = File(FileUtil.templateOfficialPath(), localResult.path)
                                        if (localPath.exists()) {
                                            pictures.add(localPath.absolutePath to wo.duration)
                                            // Moves on to the next lyric line, skipping the remote
                                            // fallback.
                                            return@forEach
                                        }
                                    }
                                    pictures.add(it.resourceHost + wo.url to wo.duration)
                                }
                            }
                        }
                    }
                }

                // score
                val score = template?.score
                // The score path is set only when the template has a score and the song directory
                // holds scoreFile.
                if (score != null && songFile != null && songFile.exists()) {
                    val scoreFile = File(songFile, "scoreFile")
                    if (scoreFile.exists()) {
                        score.scoreFileLocalPath = scoreFile.absolutePath
                    }
                }

                if (!selectFromWork) {
                    // wait until loaded before filling in the album pictures
                    while (!loaded) {
                        delay(10)
                    }
                    updatePicturesWithAlbum()
                }
            }
        }

        // A template from the work ends the call here; the default template is loaded only when
        // none resolved.
        if (template != null) {
            return
        }

        val localPathName = FileUtil.templatePath() + defaultAlbumName
        val localPath = File(localPathName)
        if (!localPath.exists()) {
            // copy the default template from assets
            val albumTempPath = localPath.absolutePath + ".temp"
            withContext(Dispatchers.IO) {
                AssetCopier.copyAssets(
                    App.getInstance(),
                    "template/$defaultAlbumName",
                    albumTempPath
                )
            }
            FileUtil.renameFile(
                albumTempPath,
                localPath.absolutePath
            )
        }
        template =
            TemplateUtils.loadTemplate(localPath.absolutePath)
        loaded = true
        while (!loaded) {
            delay(10)
        }
        updatePicturesWithAlbum()
    }
}
