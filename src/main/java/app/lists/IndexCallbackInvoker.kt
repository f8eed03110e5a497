package app.lists

/**
 * Holds a callback reference and an index value, invoking the callback with the index.
 */
class IndexCallbackInvoker(
    private val callback: (Int) -> Unit,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        // The index is fixed at construction, so every call passes the same value.
        callback(index)
    }
}
