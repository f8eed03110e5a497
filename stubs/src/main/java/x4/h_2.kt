// Stand-in for Coil's ImageRequest under its shrunk name h_2, with its Builder a_2 (a build, c crossfade, d data, f memoryCachePolicy, g error, h fallback, i placeholder); wraps the coil.request one.
package x4

import android.content.Context
import coil.request.ImageRequest

class h_2 internal constructor(val request: ImageRequest) {

    class a_2(context: Context) {
        private val builder = ImageRequest.Builder(context)

        fun c(enable: Boolean) = apply { builder.crossfade(enable) }
        fun d(data: Any?) = apply { builder.data(data) }
        fun f(policy: x4.a_2) = apply { builder.memoryCachePolicy(policy.policy) }
        fun placeholder(drawableResId: Int) = apply { builder.placeholder(drawableResId) }
        /** error, fallback and placeholder by drawable id (their letters taken in that order; the one caller passes one drawable to all three). */
        fun g(drawableResId: Int) = apply { builder.error(drawableResId) }
        fun h(drawableResId: Int) = apply { builder.fallback(drawableResId) }
        fun i(drawableResId: Int) = apply { builder.placeholder(drawableResId) }
        fun a() = h_2(builder.build())
    }
}
