package app.lists

import kotlin.jvm.internal.Lambda

/** Passes [item] to [onClick] when invoked. */
internal class InvokeWithItemAction(
    private val onClick: (MyDataRecordBean) -> Unit,
    private val item: MyDataRecordBean
) : Lambda<Unit>(0), () -> Unit {
    /**
     * Binds item up front so a zero-argument callback can run onClick.
     */
    override fun invoke() {
        onClick.invoke(item)
    }
}
