/*
 * Shares one lazily built Glide bitmap pool across the app and hands out bitmaps from it, falling
 * back to a direct allocation when the pool attempt runs out of memory.
 */
package app.media2

import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap
import com.fensalin.singlite.App
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool

class BitmapPool {

    companion object factory {
        /**
         * Sized once on first access from memory free at that moment, e.g. 1.6 GB free gives a 100
         * MB pool.
         */
        private val poolLazy: Lazy<LruBitmapPool> = lazy {
            val memoryInfo = ActivityManager.MemoryInfo()
            val activityManagerService = App.instance.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            activityManagerService.getMemoryInfo(memoryInfo)
            // 缓存十六分之一可用内存
            LruBitmapPool(memoryInfo.availMem / 16)
        }

        val pool: LruBitmapPool
            get() = poolLazy.value

        fun obtain(width: Int, height: Int): Bitmap? {
            return obtainWithConfig(width, height, Bitmap.Config.ARGB_8888)
        }

        fun obtainWithConfig(
            width: Int,
            height: Int,
            config: Bitmap.Config
        ): Bitmap? {
            var bitmap: Bitmap?
            bitmap = try {
                pool.get(width, height, config)
            } catch (e: OutOfMemoryError) {
                // Clearing frees pooled bitmaps before the direct retry; a second failure returns
                // null.
                pool.clearMemory()
                try {
                    Bitmap.createBitmap(width, height, config)
                } catch (e1: OutOfMemoryError) {
                    null
                }
            }
            return bitmap
        }

        fun recycle(bitmap: Bitmap) {
            pool.put(bitmap)
        }
    }
}
