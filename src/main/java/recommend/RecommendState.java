/*
 * Immutable snapshot of the recommend feed: the current user, flags for refreshing, loading more,
 * loading and first load, whether more can be loaded, a long value named forceScrollTopMil, and
 * the feed list. New states are made through copy rather than mutation, and the masked constructor
 * supplies defaults for a fresh state. Equality and hashing cover all eight fields.
 */
package recommend;

import com.fensalin.singlite.datacenter.bean.UserBean;
import com.fensalin.singlite.function.squre.model.FeedDTO;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RecommendState {
    private final boolean canLoadMore;
    private final List<FeedDTO> feedList;
    private final long forceScrollTopMil;
    private final boolean isFirstLoad;
    private final boolean isLoading;
    private final boolean isLoadingMore;
    private final boolean isRefreshing;
    /**
     * The only field that may be null. equals compares it with a null-aware check, and hashCode
     * counts a null user as 0.
     */
    private final UserBean myUser;

    // Each set bit of the mask keeps the current value of the matching field
    public static RecommendState copy$default(RecommendState recommendState, UserBean userBean, boolean z, boolean z2, boolean z3, boolean z4, boolean z5, long j, List list, int i, Object obj) {
        UserBean myUser = (i & 1) != 0 ? recommendState.myUser : userBean;
        boolean isRefreshing = (i & 2) != 0 ? recommendState.isRefreshing : z;
        boolean isLoadingMore = (i & 4) != 0 ? recommendState.isLoadingMore : z2;
        // Example: a mask of 2 | 64 = 66 keeps isRefreshing and forceScrollTopMil from the source
        // and takes the other six values as passed. A mask of 0 takes every argument, and 255
        // returns a state equal to the source.
        return recommendState.copy(myUser, isRefreshing, isLoadingMore, (i & 8) != 0 ? recommendState.canLoadMore : z3, (i & 16) != 0 ? recommendState.isLoading : z4, (i & 32) != 0 ? recommendState.isFirstLoad : z5, (i & 64) != 0 ? recommendState.forceScrollTopMil : j, (i & 128) != 0 ? recommendState.feedList : list);
    }

    /**
     * A null feedList throws before the new state is built. The list reference itself is shared
     * with the new state.
     */
    public final RecommendState copy(UserBean myUser, boolean isRefreshing, boolean isLoadingMore, boolean canLoadMore, boolean isLoading, boolean isFirstLoad, long forceScrollTopMil, List<FeedDTO> feedList) {
        Intrinsics.checkNotNullParameter(feedList, "feedList");
        return new RecommendState(myUser, isRefreshing, isLoadingMore, canLoadMore, isLoading, isFirstLoad, forceScrollTopMil, feedList);
    }

    public final boolean getCanLoadMore() {
        return this.canLoadMore;
    }

    public final List<FeedDTO> getFeedList() {
        return this.feedList;
    }

    public final long getForceScrollTopMil() {
        return this.forceScrollTopMil;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RecommendState)) {
            return false;
        }
        RecommendState recommendState = (RecommendState) other;
        if (!Intrinsics.areEqual(this.myUser, recommendState.myUser)) {
            return false;
        }
        if (this.isRefreshing != recommendState.isRefreshing) {
            return false;
        }
        if (this.isLoadingMore != recommendState.isLoadingMore) {
            return false;
        }
        if (this.canLoadMore != recommendState.canLoadMore) {
            return false;
        }
        if (this.isLoading != recommendState.isLoading) {
            return false;
        }
        if (this.isFirstLoad != recommendState.isFirstLoad) {
            return false;
        }
        if (this.forceScrollTopMil != recommendState.forceScrollTopMil) {
            return false;
        }
        return Intrinsics.areEqual(this.feedList, recommendState.feedList);
    }

    public final UserBean getMyUser() {
        return this.myUser;
    }

    public final boolean isFirstLoad() {
        return this.isFirstLoad;
    }

    public final boolean isLoading() {
        return this.isLoading;
    }

    public final boolean isLoadingMore() {
        return this.isLoadingMore;
    }

    public final boolean isRefreshing() {
        return this.isRefreshing;
    }

    @Override
    public int hashCode() {
        UserBean userBean = this.myUser;
        // Folds all eight fields in the order equals checks them, counting booleans as 1 or 0 and
        // using Long.hashCode for the long value.
        return ((((((((((((((userBean == null ? 0 : userBean.hashCode()) * 31) + (this.isRefreshing ? 1 : 0)) * 31) + (this.isLoadingMore ? 1 : 0)) * 31) + (this.canLoadMore ? 1 : 0)) * 31) + (this.isLoading ? 1 : 0)) * 31) + (this.isFirstLoad ? 1 : 0)) * 31) + Long.hashCode(this.forceScrollTopMil)) * 31) + this.feedList.hashCode();
    }

    @Override
    public String toString() {
        return "RecommendState(myUserBean=" + this.myUser + ", isRefreshing=" + this.isRefreshing + ", isLoadingMore=" + this.isLoadingMore + ", canLoadMore=" + this.canLoadMore + ", isLoading=" + this.isLoading + ", isFirstLoad=" + this.isFirstLoad + ", forceScrollTopMil=" + this.forceScrollTopMil + ", feedList=" + this.feedList + ")";
    }

    /**
     * Primary constructor. feedList must be non-null, while myUser may be null.
     */
    public RecommendState(UserBean myUser, boolean isRefreshing, boolean isLoadingMore, boolean canLoadMore, boolean isLoading, boolean isFirstLoad, long forceScrollTopMil, List<FeedDTO> feedList) {
        Intrinsics.checkNotNullParameter(feedList, "feedList");
        this.myUser = myUser;
        this.isRefreshing = isRefreshing;
        this.isLoadingMore = isLoadingMore;
        this.canLoadMore = canLoadMore;
        this.isLoading = isLoading;
        this.isFirstLoad = isFirstLoad;
        this.forceScrollTopMil = forceScrollTopMil;
        this.feedList = feedList;
    }

    // Each set bit of the mask replaces the matching argument with its default value
    public RecommendState(UserBean userBean, boolean z, boolean z2, boolean z3, boolean z4, boolean z5, long j, List list, int i, DefaultConstructorMarker $constructor_marker) {
        // Defaults for set bits are a null user, false for isRefreshing, isLoadingMore,
        // canLoadMore and isLoading, true for isFirstLoad and 0 for the long. feedList has no
        // default and is always taken as passed. Example: mask 127 with list L gives a fresh
        // first-load state holding L.
        this((i & 1) != 0 ? null : userBean, (i & 2) != 0 ? false : z, (i & 4) != 0 ? false : z2, (i & 8) != 0 ? false : z3, (i & 16) != 0 ? false : z4, (i & 32) != 0 ? true : z5, (i & 64) != 0 ? 0L : j, list);
    }
}
