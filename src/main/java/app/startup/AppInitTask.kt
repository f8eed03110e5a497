/*
 * Runs one-time application setup as a launcher task. It configures the global ImageLoader, sets
 * the hidden-API warning flag, routes VAP player logs into LogUtil, starts the EventDispatcher and
 * prepares the shared SVGA parser. run() performs these steps in a fixed order on whatever thread
 * the launcher uses, with ImageLoader.init called before the others.
 */
package app.startup

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import app.eventbus.EventDispatcher
import app.util.LogUtil
import app.util.ThreadPools
import com.fensalin.singlite.App
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration
import com.nostra13.universalimageloader.core.assist.ImageScaleType
import com.nostra13.universalimageloader.core.assist.QueueProcessingType
import com.opensource.svgaplayer.SVGAParser
import com.tencent.qgame.animplayer.util.ALog
import com.tencent.qgame.animplayer.util.IALog
import launcher.Task as LaunchTask

class AppInitTask : LaunchTask("OTHER") {

    /**
     * Adapts VAP's IALog interface. Every level, including debug and info, is forwarded to
     * LogUtil.error with a VAP prefix on both tag and message.
     */
    class VapLogAdapter : IALog {
        override fun e(tag: String, msg: String) {
            LogUtil.error("VAP：$tag", "VAP：$msg")
        }

        override fun e(tag: String, msg: String, e: Throwable) {

            // Only the throwable's message is kept, not its stack trace.
            LogUtil.error("VAP：$tag", "VAP：$msg,throwable:${e.message}")
        }

        override fun d(tag: String, msg: String) {
            LogUtil.error("VAP：$tag", "VAP：$msg")
        }

        override fun i(tag: String, msg: String) {
            LogUtil.error("VAP：$tag", "VAP：$msg")

        }
    }

    /**
     * Reads the current ActivityThread by reflection and sets its mHiddenApiWarningShown field to
     * true. Any exception, such as the method or field not existing, is swallowed so startup
     * continues.
     */
    @SuppressLint("SoonBlockedPrivateApi")
    private fun disableHiddenApiWarning() {
        try {
            val forName = Class.forName("android.app.ActivityThread")
            val declaredMethod = forName.getDeclaredMethod("currentActivityThread")
            declaredMethod.setAccessible(true)
            val activityThread = declaredMethod.invoke(null)
            val mHiddenApiWarningShown = forName.getDeclaredField("mHiddenApiWarningShown")
            mHiddenApiWarningShown.setAccessible(true)
            mHiddenApiWarningShown.setBoolean(activityThread, true)
        } catch (ignored: Exception) {
        }
    }

    /**
     * 初始化ImageLoader
     */
    private fun initImageLoader(str: Context) {
        // 获取手机该应用占用的内存
        val activityManager =
            App.getContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // 获取分配给app的内存空间
        val memoryClass = activityManager.memoryClass
        Log.i("TEST", "initImageLoader $memoryClass")
        // Memory cache budget in megabytes. A memoryClass of 256 gives 60, so memoryCacheSize
        // below is 1024 * 1024 * 60 = 62,914,560 bytes; a memoryClass of 96 gives 30.
        var cacheSize: Int =
            if (memoryClass >= 128) 60 else 30


        //初始化图片加载角配置
        com.fensalin.singlite.App.callbackHolder =
            DisplayImageOptions.Builder().imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .cacheInMemory(true).cacheOnDisk(false).bitmapConfig(Bitmap.Config.RGB_565).build()

        val radiusDisplayOptions =
            DisplayImageOptions.Builder().imageScaleType(ImageScaleType.EXACTLY)
                .cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build()
        val config =
            ImageLoaderConfiguration.Builder(str).threadPoolSize(3).diskCacheFileNameGenerator(
                Md5FileNameGenerator()
            ).memoryCacheSize(1024 * 1024 * cacheSize).diskCacheSize(1024 * 1024 * 300)
                .tasksProcessingOrder(QueueProcessingType.FIFO)
                .defaultDisplayImageOptions(radiusDisplayOptions).build()
        ImageLoader.getInstance().init(config)
    }

    /**
     * 初始化日志打印
     */
    private fun initVapLogging() {
        ALog.setDebug(true)
        ALog.setLog(VapLogAdapter())
    }

    override fun run() {
        initImageLoader(App.getContext())
        disableHiddenApiWarning()

        initVapLogging()

        EventDispatcher.getInstance().start()
        SVGAParser.shareParser()
            .init(App.getContext())
        // The parser's thread pool is replaced with the app's svgaExecutor after the shared parser
        // has been initialised.
        SVGAParser.setThreadPoolExecutor(
            ThreadPools.getInstance().svgaExecutor
        )

    }

}
