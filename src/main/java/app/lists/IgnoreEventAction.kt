package app.lists

import kotlin.jvm.internal.Lambda

/** Callback that does nothing with the given record. */
internal object IgnoreEventAction : Lambda<Unit>(1), (MyDataRecordBean) -> Unit {
    fun accept(it: MyDataRecordBean) {
    }

    /**
     * Fits any (MyDataRecordBean) -> Unit parameter; the record is discarded.
     */
    override fun invoke(record: MyDataRecordBean) {
        accept(record)
    }
}
