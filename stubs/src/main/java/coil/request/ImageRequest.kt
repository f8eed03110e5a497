// Stand-in for Coil's ImageRequest and its Builder (the members the app calls).
package coil.request

import android.content.Context

class ImageRequest private constructor(
    val context: Context,
    val data: Any?,
    val crossfade: Boolean,
    val memoryCachePolicy: CachePolicy,
    val diskCachePolicy: CachePolicy,
    val allowHardware: Boolean,
    val placeholderResId: Int? = null,
    val errorResId: Int? = null,
    val fallbackResId: Int? = null,
) {
    class Builder(private val context: Context) {
        private var data: Any? = null
        private var crossfade = false
        private var memoryCachePolicy = CachePolicy.ENABLED
        private var diskCachePolicy = CachePolicy.ENABLED
        private var allowHardware = true
        private var placeholderResId: Int? = null
        private var errorResId: Int? = null
        private var fallbackResId: Int? = null

        fun data(data: Any?) = apply { this.data = data }
        fun crossfade(enable: Boolean) = apply { crossfade = enable }
        fun memoryCachePolicy(policy: CachePolicy) = apply { memoryCachePolicy = policy }
        fun diskCachePolicy(policy: CachePolicy) = apply { diskCachePolicy = policy }
        fun allowHardware(enable: Boolean) = apply { allowHardware = enable }
        fun placeholder(drawableResId: Int) = apply { placeholderResId = drawableResId }
        fun error(drawableResId: Int) = apply { errorResId = drawableResId }
        fun fallback(drawableResId: Int) = apply { fallbackResId = drawableResId }

        fun build() = ImageRequest(context, data, crossfade, memoryCachePolicy, diskCachePolicy, allowHardware, placeholderResId, errorResId, fallbackResId)
    }
}
