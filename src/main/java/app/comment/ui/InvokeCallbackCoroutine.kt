/*
 * Runs a plain callback from suspend code, synchronously and without suspending.
 */
package app.comment.ui

internal class InvokeCallbackCoroutine(private val callback: () -> Unit) {
    suspend fun invokeSuspend() = callback()
}
