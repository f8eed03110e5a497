// Stands for androidx.paging's LoadState and CombinedLoadStates (paging 3): the state of a list's first load and of its appends.
package androidx.paging

sealed class LoadState(val endOfPaginationReached: Boolean) {
    class NotLoading(endOfPaginationReached: Boolean) : LoadState(endOfPaginationReached) {
        override fun equals(other: Any?) = other is NotLoading && other.endOfPaginationReached == endOfPaginationReached
        override fun hashCode() = endOfPaginationReached.hashCode()
        override fun toString() = "NotLoading(endOfPaginationReached=$endOfPaginationReached)"
    }

    object Loading : LoadState(false) {
        override fun toString() = "Loading"
    }

    class Error(val error: Throwable) : LoadState(false) {
        override fun equals(other: Any?) = other is Error && other.error == error
        override fun hashCode() = error.hashCode()
        override fun toString() = "Error(error=$error)"
    }
}

/** The states of the first load (refresh) and of the loads that add pages at the end (append). */
class CombinedLoadStates(val refresh: LoadState, val append: LoadState) {
    override fun equals(other: Any?) = other is CombinedLoadStates && other.refresh == refresh && other.append == append
    override fun hashCode() = refresh.hashCode() * 31 + append.hashCode()
    override fun toString() = "CombinedLoadStates(refresh=$refresh, append=$append)"

    internal companion object {
        val IDLE = CombinedLoadStates(LoadState.NotLoading(false), LoadState.NotLoading(false))
    }
}
