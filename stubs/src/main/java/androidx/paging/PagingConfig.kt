// Stands for androidx.paging's PagingConfig (paging 3): page size and how close to the end the next page is asked for.
package androidx.paging

class PagingConfig(
    val pageSize: Int,
    val prefetchDistance: Int = pageSize,
    val enablePlaceholders: Boolean = true
) {
    /** The first load asks for three pages, as paging does by default. */
    internal val initialLoadSize: Int get() = pageSize * 3
}
