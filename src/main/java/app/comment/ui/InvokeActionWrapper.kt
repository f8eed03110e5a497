/*
 * Function object that forwards each call to the wrapped action.
 */
package app.comment.ui

// 封装事件回调的包装器
private class InvokeActionWrapper(private val action: () -> Unit) : () -> Unit {
    override fun invoke() = action()
}
