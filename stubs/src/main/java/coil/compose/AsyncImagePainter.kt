// Stand-in for Coil's AsyncImagePainter and rememberAsyncImagePainter: loads the model (URL, file, Uri, bytes, drawable id, ImageRequest) off the main thread, decodes it with Skia and draws it; placeholder while loading, fallback for no data, error when it fails.
package coil.compose

import android.content.Context
import android.net.Uri
import android.util.LruCache
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.toComposeImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import coil.request.CachePolicy
import coil.request.ImageRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.net.URL

open class AsyncImagePainter internal constructor(placeholder: Painter?) : Painter() {
    internal var current by mutableStateOf(placeholder)
    private var alpha = 1f
    private var colorFilter: ColorFilter? = null

    override val intrinsicSize: Size get() = current?.intrinsicSize ?: Size.Unspecified

    override fun applyAlpha(alpha: Float): Boolean { this.alpha = alpha; return true }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean { this.colorFilter = colorFilter; return true }

    override fun DrawScope.onDraw() {
        current?.run { draw(size, alpha, colorFilter) }
    }
}

@Composable
fun rememberAsyncImagePainter(
    model: Any?,
    placeholder: Painter? = null,
    error: Painter? = null,
    fallback: Painter? = error,
): AsyncImagePainter = rememberLoadedPainter(model, placeholder, error, fallback) { AsyncImagePainter(it) }

/** The loading behind rememberAsyncImagePainter, for painters of any AsyncImagePainter kind. */
@Composable
internal fun <P : AsyncImagePainter> rememberLoadedPainter(
    model: Any?,
    placeholder: Painter?,
    error: Painter?,
    fallback: Painter?,
    create: (Painter?) -> P,
): P {
    // Only the request's data and memory cache policy are read here; its crossfade, disk cache
    // policy and placeholder, error and fallback resource ids are ignored, whereas Coil applies
    // them.
    val request = model as? ImageRequest
    val data = if (request != null) request.data else model
    val context = LocalContext.current
    val resource = (data as? Int)?.let { painterResource(it) }
    val painter = remember(data) { create(placeholder) }
    LaunchedEffect(painter, data) {
        painter.current = when {
            resource != null -> resource
            data == null || data == "" -> fallback
            else -> withContext(Dispatchers.IO) {
                ImageLoading.load(context, data, request?.memoryCachePolicy ?: CachePolicy.ENABLED)
            }?.let { BitmapPainter(it) } ?: error
        }
    }
    return painter
}

internal object ImageLoading {
    /**
     * The only cache is this in-memory one, holding up to 64 images keyed by data.toString();
     * nothing is cached on disk, unlike Coil's default image loader.
     */
    private val memory = LruCache<String, ImageBitmap>(64)

    /** The decoded image, or null when the data can't be read or decoded. */
    fun load(context: Context, data: Any, policy: CachePolicy): ImageBitmap? {
        val key = data.toString()
        if (policy.readEnabled) memory.get(key)?.let { return it }
        val image = runCatching {
            org.jetbrains.skia.Image.makeFromEncoded(bytes(context, data)).toComposeImageBitmap()
        }.getOrNull() ?: return null
        if (policy.writeEnabled) memory.put(key, image)
        return image
    }

    private fun bytes(context: Context, data: Any): ByteArray = when (data) {
        is ByteArray -> data
        is File -> data.readBytes()
        is Uri -> context.contentResolver.openInputStream(data)!!.use { it.readBytes() }
        else -> {
            val s = data.toString()
            when {
                s.startsWith("http://") || s.startsWith("https://") -> URL(s).openConnection().run {
                    connectTimeout = 15_000; readTimeout = 15_000
                    getInputStream().use { it.readBytes() }
                }
                s.contains("://") -> context.contentResolver.openInputStream(Uri.parse(s))!!.use { it.readBytes() }
                else -> File(s).readBytes()
            }
        }
    }
}
