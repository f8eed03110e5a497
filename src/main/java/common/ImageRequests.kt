package common

import coil.request.CachePolicy
import coil.request.ImageRequest

/** The app's usual image request settings: crossfade, memory and disk caches on. */
fun ImageRequest.Builder.applyDefaults(): ImageRequest.Builder =
    crossfade(true)
        .memoryCachePolicy(CachePolicy.ENABLED)
        .diskCachePolicy(CachePolicy.ENABLED)

/** Shows the drawable while the image of the request builder loads. */
fun ImageRequest.Builder.withPlaceholder(drawableResId: Int): ImageRequest.Builder = placeholder(drawableResId)
