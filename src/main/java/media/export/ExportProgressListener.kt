package media.export

/** Reports a video export: progress from 0 to 1, a failure, and the finished file. */
interface ExportProgressListener {
    fun onProgress(progress: Float)
    fun onError(code: Int, msg: String?)
    fun onComplete(outputPath: String)
}
