package app.lists

import kotlin.jvm.internal.Lambda

/** Callback that does nothing with the given item. */
internal object IgnoreItemAction : Lambda<Unit>(1), (RecentlyPlayedBean) -> Unit {
    fun accept(it: RecentlyPlayedBean) {
    }

    /**
     * Usable as ListRowContent's onClick when a click should do nothing.
     */
    override fun invoke(item: RecentlyPlayedBean) {
        accept(item)
    }
}
