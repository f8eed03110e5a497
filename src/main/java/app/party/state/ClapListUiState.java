/*
 * Holds an immutable paging state for a list of ClapUser entries: refreshing, can-load-more,
 * loading-more and first-load flags, plus the list itself. New states come from the five-argument
 * constructor, from the masked default constructor or from copy$default. Each of these paths goes
 * through the constructor, which rejects a null list. Equality and hash cover all five fields, so
 * any change to a flag or to list contents gives a different state.
 */
package app.party.state;

import com.fensalin.singlite.function.party.models.ClapUser;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.DefaultConstructorMarker;

final public  class ClapListUiState {
    private final boolean canLoadMore;
    private final boolean isFirstLoad;
    private final boolean isLoadingMore;
    private final boolean isRefreshing;
    private final List<ClapUser> list;

    public ClapListUiState(boolean isRefreshing, boolean canLoadMore, boolean isLoadingMore, boolean isFirstLoad, List<ClapUser> list) {
        // A null list throws here, so getList never returns null.
        Intrinsics.checkNotNullParameter(list, "list");
        this.isRefreshing = isRefreshing;
        this.canLoadMore = canLoadMore;
        this.isLoadingMore = isLoadingMore;
        this.isFirstLoad = isFirstLoad;
        this.list = list;
    }

    // mask 中置位的参数取默认值
    public ClapListUiState(boolean refreshing, boolean loadMore, boolean loadingMore, boolean firstLoad, List list, int mask, DefaultConstructorMarker marker) {
        // Only the four flags have mask bits (1, 2, 4, 8) and default to false; the list has no
        // default and is always taken from the argument.
        this((mask & 1) != 0 ? false : refreshing, (mask & 2) != 0 ? false : loadMore, (mask & 4) != 0 ? false : loadingMore, (mask & 8) != 0 ? false : firstLoad, list);
    }

    // mask 中置位的参数沿用原对象的值
    public static ClapListUiState copy$default(ClapListUiState clapListUiState, boolean refreshing, boolean loadMore, boolean loadingMore, boolean firstLoad, List list, int mask, Object obj) {
        if ((mask & 1) != 0) {
            refreshing = clapListUiState.isRefreshing;
        }
        if ((mask & 2) != 0) {
            loadMore = clapListUiState.canLoadMore;
        }
        if ((mask & 4) != 0) {
            loadingMore = clapListUiState.isLoadingMore;
        }
        if ((mask & 8) != 0) {
            firstLoad = clapListUiState.isFirstLoad;
        }
        // Bit 16 reuses the old list; without it, the new list still passes the null check in
        // copy.
        if ((mask & 16) != 0) {
            list = clapListUiState.list;
        }
        // Example: mask 29 (1+4+8+16) keeps every field except canLoadMore, which takes loadMore.
        return clapListUiState.copy(refreshing, loadMore, loadingMore, firstLoad, list);
    }

    public final ClapListUiState copy(boolean isRefreshing, boolean canLoadMore, boolean isLoadingMore, boolean isFirstLoad, List<ClapUser> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        return new ClapListUiState(isRefreshing, canLoadMore, isLoadingMore, isFirstLoad, list);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ClapListUiState)) {
            return false;
        }
        ClapListUiState clapListUiState = (ClapListUiState) other;
        return this.isRefreshing == clapListUiState.isRefreshing && this.canLoadMore == clapListUiState.canLoadMore && this.isLoadingMore == clapListUiState.isLoadingMore && this.isFirstLoad == clapListUiState.isFirstLoad && Intrinsics.areEqual(this.list, clapListUiState.list);
    }

    @Override
    public int hashCode() {
        int result = (this.isRefreshing ? 1 : 0) * 31;
        result = (result + (this.canLoadMore ? 1 : 0)) * 31;
        result = (result + (this.isLoadingMore ? 1 : 0)) * 31;
        // Worked case: only isRefreshing true gives ((1*31)*31)*31*31 + list.hashCode(), so flag
        // order changes the hash.
        return (result + (this.isFirstLoad ? 1 : 0)) * 31 + this.list.hashCode();
    }

    @Override
    public String toString() {
        return "ClapListUiState(isRefreshing=" + this.isRefreshing + ", canLoadMore=" + this.canLoadMore + ", isLoadingMore=" + this.isLoadingMore + ", isFirstLoad=" + this.isFirstLoad + ", list=" + this.list + ')';
    }

    public final boolean isLoadingMore() {
        return this.isLoadingMore;
    }

    public final boolean isFirstLoad() {
        return this.isFirstLoad;
    }

    public final boolean getCanLoadMore() {
        return this.canLoadMore;
    }

    public final List<ClapUser> getList() {
        return this.list;
    }

    /**
     * Kotlin-style getter naming: canLoadMore is exposed as getCanLoadMore and the other flags as
     * isX.
     */
    public final boolean isRefreshing() {
        return this.isRefreshing;
    }
}
