package framesource

import app.util.LogUtil

/** What every FrameSource does on prepareAt and seekTo before its own work: a trace line. */
object FrameSourceHelper {
    private const val TAG = "FrameSource"

    @JvmStatic
    fun prepareAt(source: FrameSource, time: Long) {
        LogUtil.debug(TAG, "${source.javaClass.simpleName} prepareAt $time")
    }

    @JvmStatic
    fun seekTo(source: FrameSource, time: Long) {
        LogUtil.debug(TAG, "${source.javaClass.simpleName} seekTo $time")
    }
}
