/*
 * Prepares a media message for sending and reports combined progress on a 0 to 100 scale to an
 * optional DownloadCallback. start moves the work to a thread pool. A message whose format is
 * already an http URL goes straight to sending. Any other message has its source Uri copied into a
 * temp file under the app's external files directory; before the copy, image sizes are read from
 * the source, and after the copy, types 5 and -2 get a preview frame and compression. Copying and
 * compression fill the first 50 points and sending fills the last 50, and every send result with a
 * non-null bean is posted as an event.
 */
package app.im2

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.MediaStore
import app.data2.MediaBean
import app.eventbus.EventDispatcher
import app.im.DownloadCallback
import app.im3.IMMessageManager
import app.im4.MediaFileCopier
import app.im4.VideoCompressor
import app.util.ThreadPools
import com.fensalin.singlite.App
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class IMMediaFileUploadTask(private val imMessage: MediaBean, private val listener: DownloadCallback?) {
    private val tag: String = "FileUpload"

    private val imageType = 2
    private val videoType = 3

    /**
     * compressWidth is the share of progress for copying and compression, and the value reported
     * when they finish; compressHeight is the share for sending. Neither is used as a pixel size
     * here.
     */
    private val compressWidth = 50
    private val compressHeight = 50

    private val scope = MainScope()

    private val needsCopy: Boolean

    private var localPath: String? = null //本地文件地址
    private var fileUri: Uri? = null //本地文件Uri
    private var uriText: String? = null //本地文件Uri的字符串形式
    private var previewPath: String? = null //例如：视频预览图
    private var compressedPath: String? = null //例如：视频压缩文件
    private var durationText: String? = null //例如：视频时长

    init {
        val type: Int = imMessage.type //文件消息类型
        needsCopy = (type == 5 || type == -2) //视频消息需要截取预览图并压缩
        uriText = imMessage.md5 //文件uri
        if (uriText.isNullOrEmpty()) {
            //没有uri时由本地文件路径生成
            uriText = Uri.fromFile(File(imMessage.uploadToken)).toString()
        }
        // fileUri is only read by readImageSize, while the copier is given uriText.
        fileUri = Uri.parse(uriText)
    }

    fun start() {
        // runTask runs on the pool's default executor, so the copy and the bitmap decode do not
        // run on the caller's thread.
        ThreadPools.getInstance().executeDefault(::runTask)
    }

    private fun runTask() {
        if (isRemoteUrl()) {
            //文件已上传到服务器
            listener?.onProgress(compressWidth.toFloat())
            // Already uploaded: progress jumps to 50, and copying, size reading and compression
            // are all skipped.
            uploadFile()
        } else {
            if (needsCopy) {
                // There are two temp files here: the copy target and the JPEG that
                // extractVideoFrame writes later.
                localPath = createTempFile(videoType).path
                previewPath = createTempFile(imageType).path
                copyFileToPartition()
            } else {
                localPath = createTempFile(imageType).path
                // Sizes are read from the source Uri before copying; a decode failure is only
                // printed and leaves the sizes unchanged.
                readImageSize()
                copyFileToPartition()
            }
        }
    }

    private fun isRemoteUrl(): Boolean {
        val format: String? = imMessage.format //文件消息url
        return if (format.isNullOrEmpty()) {
            false
        } else {
            // startsWith("http") also matches https URLs.
            format.startsWith("http")
        }
    }

    private fun readImageSize() {
        val resolver = App.getContext().contentResolver //系统的媒体内容 provider
        try {
            val bitmap = MediaStore.Images.Media.getBitmap(resolver, fileUri)
            // Height is stored in rotation and width in orientation; saveThumbnail uses the same
            // pairing for video frames.
            imMessage.rotation = bitmap.height
            imMessage.orientation = bitmap.width
            bitmap.recycle()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun extractVideoFrame() {
        var extractRetriever: MediaMetadataRetriever? = null
        try {
            extractRetriever = MediaMetadataRetriever()
            extractRetriever.setDataSource(localPath)

            // The duration string, in milliseconds, goes into imMessage.height, and null gives 0.
            // A non-numeric value throws, so no preview frame is saved.
            durationText = extractRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            imMessage.height = durationText?.toInt() ?: 0

            // Takes the frame at 1 microsecond, snapped to the nearest sync frame.
            val bitmap = extractRetriever.getFrameAtTime(1L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
            saveThumbnail(bitmap)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Released in finally, so the retriever is freed even when extraction throws.
            extractRetriever?.release()
        }

    }

    private fun saveThumbnail(bitmap: Bitmap?) {
        val target = File(previewPath)
        var fos: FileOutputStream? = null
        val bos = ByteArrayOutputStream()
        try {
            // A null bitmap throws here, and the catch deletes the empty preview file.
            bitmap!!.compress(Bitmap.CompressFormat.JPEG, 50, bos)
            val buff = bos.toByteArray()
            fos = FileOutputStream(target)
            fos.write(buff)

            imMessage.orientation = bitmap.width
            imMessage.rotation = bitmap.height
            // uploadUrl is set only after the preview bytes are written.
            imMessage.uploadUrl = previewPath //预览图地址
        } catch (e: Exception) {
            e.printStackTrace()
            // A missing preview is not a failure of the task: the video is still compressed and
            // sent, so nothing is reported to the listener here.
            target.delete() //预览图创建失败后删除该文件
        } finally {
            bitmap?.recycle() //释放位图内存
            try {
                fos?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

            try {
                bos.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }


    private fun copyFileToPartition() {
        // The callback's result is null on failure, an Int on completion, and a Float while in
        // progress.
        MediaFileCopier.copyFile(App.getContext(), uriText, localPath) { result ->
            if (result == null) {
                listener?.onDownloaded(null, "拷贝文件到分区内:拷贝失败")
            } else if (result is Int) {
                // uploadToken now points at the local copy; compressVideo may replace it with the
                // compressed file.
                imMessage.uploadToken = localPath //记录本地文件地址

                if (needsCopy) {
                    // Frame extraction reads the finished copy at localPath and completes before
                    // compression starts.
                    extractVideoFrame()
                    compressVideo()
                } else {
                    uploadFile()
                }
            } else if (result is Float) {
                // For a result of 0.5, the video path reports 0.5 × 50 × 0.9 = 22.5 and the image
                // path reports 25.
                val progress = if (needsCopy) result * 1.0f * compressWidth * 0.9f else result * 1.0f * compressWidth
                listener?.onProgress(progress)
            }
        }
    }

    private fun compressVideo() {
        scope.launch {
            val outFile = createTempFile(videoType)
            compressedPath = outFile.absolutePath
            val result = VideoCompressor.compress(localPath!!, compressedPath!!, 20, 1080) { p ->
                if (p > 0.999999) {
                    listener?.onProgress(compressWidth.toFloat())
                } else if (p == -1f) {
                    listener?.onDownloaded(null, "compress fail!")
                } else {
                    // Compression fills the last tenth of compressWidth, after the copy's 45.
                    listener?.onProgress(compressWidth * (0.9f + 0.1f * p))
                }
            }

            // If compression fails, uploadToken keeps the uncompressed copy, and that copy is what
            // gets sent.
            if (result) {
                imMessage.uploadToken = compressedPath
            }
            //即便没有压缩也更新进度
            listener?.onProgress(compressWidth.toFloat())
            uploadFile()
        }
    }

    private fun uploadFile() {
        IMMessageManager.getInstance().sendLocalMessage(imMessage, object : DownloadCallback {
            override fun onDownloaded(bean: MediaBean?, error: String?) {
                val isSuccess: Boolean = error == null
                if (isSuccess) {
                    //进度以 百分比总分 形式
                    listener?.onProgress(100f)
                } else {
                    listener?.onDownloaded(bean, "send fail,reason:$error")
                }
                if (bean != null) {
                    //标记失败消息并发送事件
                    if (!isSuccess)
                        bean.width = 3 //将消息标记为发送失败
                    // The message title travels as the event's content, and isSuccess tells
                    // receivers whether the send failed.
                    sendMessageEvent(bean, imMessage.title, isSuccess)
                }
            }

            override fun onProgress(progress: Float) {
                // Maps send progress into the last half of the scale: 40 gives 50 + 50 × 40 / 100
                // = 70.
                var p = compressHeight * progress / 100
                listener?.onProgress(compressWidth + p)
            }
        }) { }
    }

    private fun sendMessageEvent(bean: MediaBean, content: String, isSuccess: Boolean) {
        val event = EventDispatcher.Event(200003)
        event.payloadI = bean
        event.payloadJ = content
        event.payloadK = isSuccess
        EventDispatcher.getInstance().post(event)
    }

    private fun createTempFile(type: Int): File {
        val rootPath = App.getContext().getExternalFilesDir("/im/temp/")
        // mkdir creates only the last directory level.
        if (!rootPath!!.exists()) {
            //第一次进入创建目录
            rootPath.mkdir()
        }
        var newPath: String
        if (type == videoType)
            // Names combine the current millis, a random double and a suffix chosen by type: .mp4
            // for video, .jpg for image, and .temp for any other value.
            newPath = rootPath.path + File.separator + System.currentTimeMillis() + Math.random() + "video.mp4"
        else if (type == imageType)
            newPath = rootPath.path + File.separator + System.currentTimeMillis() + Math.random() + "image.jpg"
        else
            newPath = rootPath.path + File.separator + System.currentTimeMillis() + Math.random() + "fileInfo.temp"
        return File(newPath)
    }
}
