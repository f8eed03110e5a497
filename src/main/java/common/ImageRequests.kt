package common

import coil.request.CachePolicy
import coil.request.ImageRequest

/** The app's usual image request settings: crossfade, memory and disk caches on. */
fun ImageRequest.Builder.applyDefaults(): ImageRequest.Builder =
    crossfade(true)
        .memoryCachePolicy(CachePolicy.ENABLED)
        .diskCachePolicy(CachePolicy.ENABLED)

/** applyDefaults on the shrunk request builder (x4.h_2.a_2) that the decompiled composables build. */
fun x4.h_2.a_2.applyDefaults(): x4.h_2.a_2 = c(true).f(x4.a_2.ENABLED)

/** Shows the drawable while the image of the shrunk request builder loads. */
fun x4.h_2.a_2.withPlaceholder(drawableResId: Int): x4.h_2.a_2 = placeholder(drawableResId)
