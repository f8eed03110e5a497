/*
 * Shows a small modal progress dialog while it prepares a work's video file, then either passes
 * that file's path to shareVideoToInstagram or runs an onDone callback. shareWorks starts one
 * background coroutine, cancelling any earlier one, and branches on typeFlag. For typeFlag 1 it
 * uses the local file or downloads it through the player's cache download. For typeFlag 0 with no
 * completeUrl it downloads the source, exports a template video with VEEditor, uploads it and
 * stores the returned URL on the item; with a completeUrl it reuses a cached share file or fetches
 * one through MaterialResManager. Background progress is posted to a main-thread handler and goes
 * into setProgress, and cancelling the dialog stops the job and releases any running exporter
 * through onCancel.
 */
package app.share.view

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.build.UrlConfig
import proxycache.CacheListener
import app.diagnostics.ReportUtil
import dialog.BaseToastDialog
import net.ProgressCallback
import net.ProgressInfo
import app.material.MaterialResManager
import app.material.uriToCacheKey
import app.material.uriToFile
import app.media.PlayerProvider
import app.music.Work
import app.music3.FriendSongMusicViewModel
import app.ucloud.upload.UploadHelper
import app.util.BackgroundBuilder
import app.util.LogUtil
import app.util.ResourceProvider
import app.util.ScreenUtil
import com.fensalin.joyparty.R
import com.fensalin.singlite.App
import com.fensalin.singlite.deprecate.utils.FileUtil
import com.fensalin.singlite.deprecate.views.ProgressView
import com.fensalin.singlite.deprecate.views.TipToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import media.editor.VEEditor
import media.editor.VideoParams
import media.export.ExportProgressListener
import share.ShareHelper
import share.ShareHelper2
import java.io.File
import java.util.Locale

/**
 * The constructor takes an AppCompatActivity because the same activity scopes the
 * FriendSongMusicViewModel and hosts the toasts and the share call.
 */
class WaterMarkDialog2(mContext: AppCompatActivity) : BaseToastDialog(mContext, R.style.dialog),
    DialogInterface.OnCancelListener {

    private val activity = mContext
    /**
     * Download, export and upload callbacks arrive off the main thread, so every progress update
     * is posted through this handler before it touches the view.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * The view is inflated at construction time so init can style its children; onCreate only
     * attaches it to the window.
     */
    private val rootView = View.inflate(mContext, R.layout.dialog_water_mark, null)

    /**
     * These ids must exist in dialog_water_mark, or the `!!` makes construction throw.
     */
    private val cancelButton = rootView.findViewById<TextView>(R.id.water_mark_cancel)!!
    private val progressView = rootView.findViewById<ProgressView>(R.id.water_mark_progress)!!
    private val hintView = rootView.findViewById<TextView>(R.id.water_mark_hint)!!
    private val hintView1 = rootView.findViewById<TextView>(R.id.water_mark_hint1)!!

    /**
     * Holds the last requested value even while the dialog is hidden, so show() can apply it.
     */
    private var progress = 0
    /**
     * Holds the coroutine of the current shareWorks run; it is replaced on each call and cancelled
     * in onCancel.
     */
    private var shareJob: Job? = null
    val tag = "WaterMarkDialog2"
    init {
        setOnCancelListener(this)
        BackgroundBuilder.forView(rootView)
            .withColor(
                App.resolveColor(R.color.pure_white),
                ScreenUtil.dipToPxCeil(14f).toFloat()
            )

        // cancel() is used rather than dismiss() so the cancel listener set above runs and stops
        // the background work.
        cancelButton.setOnClickListener { cancel() }
        cancelButton.text = App.getLocalizedString(R.string.cancel)
        BackgroundBuilder.forView(cancelButton)
            .withColor(
                App.resolveColor(R.color.color_f0f0f0),
                ScreenUtil.dipToPxCeil(19f).toFloat()
            )
        progressView.configure(
            ScreenUtil.dipToPxCeil(4f),
            Color.parseColor("#F1F1F1"),
            App.resolveColor(R.color.primary_color),
            ScreenUtil.dipToPxCeil(14f)
        )

        hintView.text = App.getLocalizedString(R.string.composing)
        hintView1.text = App.getLocalizedString(R.string.composing2)
    }

    /**
     * Cancellation of the job is cooperative and takes effect at its next suspension point.
     * Clearing exporter here means the export's finally block sees a different reference and
     * leaves the field alone.
     */
    override fun onCancel(di: DialogInterface?) {
        shareJob?.cancel()
        exporter?.release()
        exporter = null
    }

    /**
     * Gives the dialog a fixed 211 by 246 dp size, converted to pixels and rounded up.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        window!!.setContentView(rootView)
        val layoutParams = window!!.attributes
        layoutParams.width = ScreenUtil.dipToPxCeil(211f)
        layoutParams.height = ScreenUtil.dipToPxCeil(246f)
        window!!.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
    }

    /**
     * setProgress skips the view while hidden, so a value of 40 stored before showing is drawn
     * here once the dialog appears.
     */
    override fun show() {
        super.show()
        setProgress(progress)
    }

    /**
     * This touches a view, so it must run on the main thread; every caller in shareWorks goes
     * through handler.post.
     */
    fun setProgress(value: Int) {
        progress = value
        if (isShowing) {
            progressView.setDownloadProgress(value)
        }
    }

    /**
     * Set from the item at the start of each shareWorks run; only this class can write it.
     */
    var songId = 0
        get() = field
        private set(value) {
            field = value
        }

    /**
     * A null work or typeFlag 0 gives ".hsing"; any other flag, for example 1, gives ".mv".
     */
    fun getSuffix(work: Work?): String {
        if (work == null) {
            return ".hsing"
        }
        return if (work.typeFlag == 0) ".hsing" else ".mv"
    }

    /**
     * The result is always the File at workKey.localPath, whether or not the download produced it,
     * so callers check exists(). The function suspends until the listener reports 100 percent, and
     * cancelling the coroutine detaches the listener.
     */
    private suspend fun downloadSourceFile(curItem: Work, onProgress: (Float) -> Unit): File {
        val sourceFile = File(curItem.workKey.localPath)
        if (sourceFile.exists()) {
            return sourceFile
        }
        val suffix = if (curItem.typeFlag == 0) ".hsing" else ".mv"
        // The backup path is used only when ReportUtil.isBackup() is true and backupPath is
        // non-null. For example, path ".../a", song id 7 and typeFlag 1 give
        // ".../a?sid=7&suffix=.mv".
        val url =
            (if (ReportUtil.isBackup()) curItem.workKey.backupPath ?: curItem.workKey.path else curItem.workKey.path) + "?sid=" + curItem.workKey.songId + "&suffix=" + suffix
        suspendCancellableCoroutine<Any?> { conti ->
            val cacheListener = object : CacheListener {
                override fun onCacheAvailable(
                    file: File,
                    sourceUrl: String,
                    percentsAvailable: Int,
                    sourceLength: Long,
                    targetLength: Long
                ) {
                    LogUtil.debug(
                        tag,
                        "downloading $sourceUrl percentsAvailable=$percentsAvailable"
                    )
                    // Reports a 0 to 1 fraction that callers scale; 5,000,000 of 10,000,000 bytes
                    // gives 0.5, which shows as 50 in the typeFlag 1 branch or 12 in the staged
                    // branch.
                    onProgress(sourceLength.toFloat() / targetLength)
                    // At 100 percent the listener detaches itself before resuming; the lambda
                    // passed to resume is an empty cancellation handler.
                    if (percentsAvailable == 100) {
                        PlayerProvider.getPlayer().removeDownloadListener(this)
                        conti.resume(null) {
                        }
                    }
                }
            }
            PlayerProvider.getPlayer().startDownload(
                cacheListener,
                url
            )
            // If the coroutine is cancelled mid-download, the listener is removed so the player
            // stops calling into it.
            conti.invokeOnCancellation {
                PlayerProvider.getPlayer().removeDownloadListener(cacheListener)
            }
        }
        return sourceFile
    }

    /**
     * Returns the file unchanged when its name ends in ".mp4" in any letter case. Otherwise it
     * copies it on the IO dispatcher to a sibling whose extension is replaced, so "/x/12.hsing"
     * becomes "/x/12.mp4" and "/x/song" becomes "/x/song.mp4". On copy failure or an exception it
     * falls back to the original file.
     */
    private suspend fun getMp4File(file: File) :File {
        val absolutePath=file.absolutePath.lowercase(Locale.US)
        return if(absolutePath.endsWith(".mp4")){
            file
        }else {
            try {
                withContext(Dispatchers.IO) {
                    val dotIndex = file.name.lastIndexOf(".")
                    val endIndex = if (dotIndex == -1) file.name.length else dotIndex
                    val newFile = File(file.parent, file.name.substring(0, endIndex) + ".mp4")
                    if(!FileUtil.copyFile(file.absolutePath, newFile.absolutePath)){
                        file
                    }else {
                        newFile
                    }
                }
            }catch (e : Exception){
                file
            }
        }
    }
    /**
     * References the VEEditor of an export in progress so onCancel can release it; it is null at
     * other times.
     */
    var exporter: VEEditor? = null

    /**
     * The media service is paused before any work starts. With isShare false, onDone runs on the
     * main thread after any preparation the branch needs.
     */
    fun shareWorks(curItem: Work, onDone: Runnable?, isShare: Boolean) {
        shareJob?.cancel()
        App.getInstance().mediaService.setPaused(true)
        // GlobalScope.launch without a context runs on Dispatchers.Default, which is why each UI
        // call below is wrapped in withContext(Dispatchers.Main). The job is not tied to the
        // activity's lifecycle; only onCancel or a later shareWorks call stops it.
        shareJob = GlobalScope.launch {
            songId = curItem.workKey.songId
            val helper = ShareHelper(-1, curItem)
            val shareHelper2 = ShareHelper2(activity, helper)

            // With no local path, one is built from the song id and suffix and written back to the
            // item, because downloadSourceFile reads curItem.workKey.localPath to decide where the
            // file lives.
            var localPath = curItem.workKey.localPath
            if (localPath.isNullOrEmpty()) {
                localPath = UrlConfig.songFriendsDirPath + songId + "${getSuffix(curItem)}"
                curItem.workKey.localPath = localPath
            }
            val sourceFile = File(localPath)
            // Only typeFlag 1 and 0 are handled; for any other flag the job ends without doing
            // anything.
            if(curItem.typeFlag==1) {
                if (isShare) {
                    // An existing local file is shared straight away, and the dialog is never
                    // shown.
                    if (sourceFile.exists()) {
                        shareHelper2.shareVideoToInstagram(getMp4File(sourceFile).absolutePath)
                        return@launch
                    }

                    withContext(Dispatchers.Main) {
                        show()
                    }

                    // Download is the only stage here, so its fraction maps to the full 0 to 100
                    // range.
                    val share = downloadSourceFile(curItem) { progress ->
                        handler.post {
                            setProgress((progress * 100).toInt())
                        }
                    }
                    if (!share.exists()) {
                        withContext(Dispatchers.Main) {
                            TipToast.showMessage(
                                activity,
                                ResourceProvider.Companion.instance.getString(R.string.download_failed)
                            )
                            cancel()
                        }
                        return@launch
                    } else {
                        shareHelper2.shareVideoToInstagram(getMp4File(share).absolutePath)
                        withContext(Dispatchers.Main) {
                            cancel()
                        }
                        return@launch
                    }
                } else {
                    // Without sharing, a typeFlag 1 work needs no preparation, so onDone runs at
                    // once.
                    withContext(Dispatchers.Main) {
                        onDone?.run()
                    }
                    return@launch
                }
            }else if(curItem.typeFlag==0) {
                // An empty completeUrl means no rendered upload exists yet, so this path runs
                // download, export and upload in turn.
                val url = curItem.completeUrl
                if (url.isNullOrEmpty()) {
                    withContext(Dispatchers.Main) {
                        show()
                    }
                    // Progress stages: download 0-25, export 25-75, upload 75-100
                    val sourceFile = downloadSourceFile(curItem) { progress ->
                        handler.post {
                            setProgress((progress * 25).toInt())
                        }
                    }

                    if (!sourceFile.exists()) {
                        withContext(Dispatchers.Main) {
                            TipToast.showMessage(
                                activity,
                                ResourceProvider.Companion.instance.getString(R.string.download_failed)
                            )
                            cancel()
                        }
                        return@launch
                    }
                    // Pins the bar at the end of the download stage, whatever fraction the
                    // listener last reported.
                    handler.post {
                        setProgress((25).toInt())
                    }
                    // Each run gets its own exporter, released once the export call returns.
                    val editor = VEEditor()
                    exporter = editor
                    // The export writes the ".temp" path, and onComplete renames it to the ".mp4"
                    // name, so the ".mp4" file existing afterwards marks a finished export.
                    val tempFile = File(
                        FileUtil.templateSharePath(),
                        curItem.workKey.path.uriToCacheKey() + ".mp4"
                    )
                    val tempFile2 = File(
                        FileUtil.templateSharePath(),
                        curItem.workKey.path.uriToCacheKey() + ".temp"
                    )
                    // The view model is scoped to the activity. Its template is read after
                    // getTemplateAndResources returns, and `!!` throws if the template is still
                    // null.
                    val viewModel =
                        ViewModelProvider(activity).get(FriendSongMusicViewModel::class.java)
                    viewModel.getTemplateAndResources(curItem)
                    val params = VideoParams()
                    params.setType(15)
                    params.setSongId(curItem.workKey.songId.toLong())
                    params.setSongName(curItem.workKey.songName)
                    params.setTemplate(viewModel.template!!)
                    params.setPictures(viewModel.pictures)
                    val template = viewModel.template!!
                    var scorePath: String? = null
                    if (template.score != null) {
                        scorePath = template.score!!.getScoreFileLocalPath()
                    }
                    params.setScorePath(scorePath)
                    params.setOutputPath(sourceFile.absolutePath)
                    params.setWithVocal(false)
                    val tempFile2Path = tempFile2.absolutePath
                    // The finally block releases the editor even if the export throws. The
                    // identity check keeps this run from clearing an exporter that a newer run has
                    // already stored.
                    try {
                    editor.exportMusicTemplateSync(
                        params, tempFile2Path,
                        object : ExportProgressListener {
                            override fun onProgress(progress: Float) {
                                handler.post {
                                    // Maps export progress into the middle half; 0.6 gives 25 + 30
                                    // = 55.
                                    setProgress((25 + 50 * progress).toInt())
                                }
                            }

                            // Errors get no handling here; the tempFile check after the export
                            // decides whether it succeeded.
                            override fun onError(code: Int, msg: String?) {}

                            override fun onComplete(outputPath: String) {
                                if (tempFile2.exists()) {
                                    tempFile2.renameTo(tempFile)
                                }
                            }
                        })
                    } finally {
                        editor.release()
                        if (exporter === editor) {
                            exporter = null
                        }
                    }
                    if (!tempFile.exists()) {
                        withContext(Dispatchers.Main) {
                            TipToast.showMessage(
                                activity,
                                ResourceProvider.Companion.instance.getString(R.string.download_failed)
                            )
                            cancel()
                        }
                        return@launch
                    }
                    LogUtil.debug(tag, "is export music template complete?")

                    // Upload progress fills the last quarter; 0.4 gives 75 + 10 = 85.
                    var completeUrl =
                        UploadHelper().upload(curItem.workKey.songId, tempFile) { progress ->
                            handler.post {
                                setProgress((75 + 25 * progress).toInt())
                            }
                        }
                    handler.post {
                        setProgress((100).toInt())
                    }
                    // Storing the URL on the item sends the next shareWorks call for it down the
                    // completeUrl branch.
                    if (!completeUrl.isNullOrEmpty()) {
                        LogUtil.debug(tag, "upload complete!!")
                        curItem.completeUrl = completeUrl
                    } else {
                        withContext(Dispatchers.Main) {
                            TipToast.showMessage(
                                activity,
                                ResourceProvider.Companion.instance.getString(R.string.download_failed)
                            )
                            cancel()
                        }
                        LogUtil.debug(tag, "upload failed!!")
                    }
                    // tempFile already ends in ".mp4", so getMp4File hands it back without
                    // copying.
                    if (isShare) {
                        shareHelper2.shareVideoToInstagram(getMp4File(tempFile).absolutePath)
                    } else {
                        withContext(Dispatchers.Main) {
                            onDone?.run()
                        }
                    }
                    withContext(Dispatchers.Main) {
                        cancel()
                    }
                    return@launch
                }else {
                    if (isShare) {
                        // Looks for a previously fetched share file under templateSharePath before
                        // downloading it again.
                        val sourceFile = File(FileUtil.templateSharePath(), url.uriToFile()?.path)
                        if (sourceFile.exists()) {
                            shareHelper2.shareVideoToInstagram(getMp4File(sourceFile).absolutePath)
                            return@launch
                        }
                        withContext(Dispatchers.Main) {
                            show()
                        }
                        val share = MaterialResManager.getShareTemplateFile(
                            url,
                            object : ProgressCallback(url) {
                                override fun onProgress(progress: ProgressInfo?) {
                                    super.onProgress(progress)
                                    if (progress != null) {
                                        handler.post {
                                            // Converting to Double avoids integer division, so 3
                                            // of 4 bytes gives 75 rather than 0.
                                            setProgress(((progress.downloaded.toDouble() / progress.total) * 100).toInt())
                                        }
                                    }
                                }
                            })

                        // A null result and a missing file are both reported as a failed download.
                        if (share == null || !share.exists()) {
                            withContext(Dispatchers.Main) {
                                TipToast.showMessage(
                                    activity,
                                    ResourceProvider.Companion.instance.getString(R.string.download_failed)
                                )
                                cancel()
                            }
                            return@launch
                        } else {
                            shareHelper2.shareVideoToInstagram(getMp4File(share).absolutePath)
                            withContext(Dispatchers.Main) {
                                cancel()
                            }
                            return@launch
                        }
                    } else {
                        // Without sharing, the existing completeUrl means nothing needs preparing,
                        // so onDone runs at once.
                        withContext(Dispatchers.Main) {
                            onDone?.run()
                        }
                        return@launch
                    }
                }
            }
        }
    }
}
