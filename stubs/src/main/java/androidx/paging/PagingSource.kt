// Stands for androidx.paging's PagingSource (paging 3): loads one page for a key and says the keys of the pages around it.
package androidx.paging

abstract class PagingSource<Key : Any, Value : Any> {

    /** What a load asks for: the page's key (null for the first page) and how many items. */
    class LoadParams<Key : Any>(val key: Key?, val loadSize: Int)

    sealed class LoadResult<Key : Any, Value : Any> {
        class Error<Key : Any, Value : Any>(val throwable: Throwable) : LoadResult<Key, Value>()

        class Page<Key : Any, Value : Any>(
            val data: List<Value>,
            val prevKey: Key?,
            val nextKey: Key?
        ) : LoadResult<Key, Value>()
    }

    abstract suspend fun load(params: LoadParams<Key>): LoadResult<Key, Value>
}
