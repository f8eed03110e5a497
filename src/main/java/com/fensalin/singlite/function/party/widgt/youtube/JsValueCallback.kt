/*
 * Turns a WebView evaluateJavascript callback into a coroutine result. A Kotlin null or a parser
 * exception resumes the continuation with the fallback. A JS null arrives as the text "null",
 * which a Float parser rejects, so it also yields the fallback.
 */
package com.fensalin.singlite.function.party.widgt.youtube

import android.webkit.ValueCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class JsValueCallback<T>(
    private val continuation: CancellableContinuation<T>,
    private val parser: (String) -> T,
    private val fallback: T
) : ValueCallback<String> {

    override fun onReceiveValue(value: String?) {
        if (value == null) continuation.resume(fallback)
        else {
            val result = try {
                parser(value)
            } catch (e: Exception) {
                fallback
            }
            continuation.resume(result)
        }
    }
}
