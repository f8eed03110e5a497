/*
 * Holds one immutable snapshot of the moment feed: the current user, four loading flags, the feed
 * list and its comments. An instance is never changed in place. Instead, copy, or copyDefault with
 * a bit mask, builds a new one with some fields replaced. equals and hashCode cover all seven
 * fields in the same order, so two snapshots with equal contents compare equal and hash alike.
 */
package com.fensalin.singlite.function.community.moment;

import com.fensalin.singlite.datacenter.bean.UserBean;
import com.fensalin.singlite.function.squre.model.FeedDTO;
import com.fensalin.singlite.function.squre.model.MomentComment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * 瞬间状态
 *
 */
public final class MomentState {

    // 我的用户信息
    private final UserBean myUserBean;

    // 是否正在加载更多动态
    private final boolean isLoadingMore;

    // 是否还可以加载更多
    private final boolean canLoadMore;

    // 是否正在加载动态列表
    private final boolean isLoading;

    // 是否第一次进入动态列表
    private final boolean isFirstLoad;

    // 动态列表
    private final List<FeedDTO> feedList;

    // 动态评论列表
    private final List<MomentComment> comments;

    /**
     * myUserBean may be null, but Intrinsics.checkNotNullParameter rejects a null feedList or
     * comments. Both lists are stored by reference, so later changes to the passed lists show
     * through this state.
     */
    public MomentState(
            UserBean myUserBean,
            boolean isLoadingMore,
            boolean canLoadMore,
            boolean isLoading,
            boolean isFirstLoad,
            List<FeedDTO> feedList,
            List<MomentComment> comments
    ) {
        Intrinsics.checkNotNullParameter(feedList, "feedList");
        Intrinsics.checkNotNullParameter(comments, "comments");
        this.myUserBean = myUserBean;
        this.isLoadingMore = isLoadingMore;
        this.canLoadMore = canLoadMore;
        this.isLoading = isLoading;
        this.isFirstLoad = isFirstLoad;
        this.feedList = feedList;
        this.comments = comments;
    }

    // 带默认参数的构造：mask 中置位的参数使用默认值
    public MomentState(UserBean userBean, boolean isLoadingMore, boolean canLoadMore, boolean isLoading, boolean isFirstLoad, List feedList, List comments, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // Bits 1, 2, 4 and 8 set the user to null and isLoadingMore, canLoadMore and isLoading to
        // false, and bit 16 sets isFirstLoad to true. The two lists have no bit and are always
        // passed through. For example, mask 17 gives a null user and isFirstLoad true, with the
        // other flags taken from the arguments.
        this((mask & 1) != 0 ? null : userBean, (mask & 2) != 0 ? false : isLoadingMore, (mask & 4) != 0 ? false : canLoadMore, (mask & 8) != 0 ? false : isLoading, (mask & 16) != 0 ? true : isFirstLoad, feedList, comments);
    }

    /**
     * Here a set bit keeps the value already in momentState, the opposite of the constructor
     * above. Bit 1 is the user, 2 to 16 are the four flags in declaration order, 32 is the feed
     * list and 64 is the comments. For example, mask 126 keeps everything but the user, and mask
     * 127 yields an equal copy.
     */
    public static MomentState copyDefault(MomentState momentState, UserBean userBean, boolean isLoadingMore, boolean canLoadMore, boolean isLoading, boolean isFirstLoad, List feedList, List comments, int mask, Object obj) {
        return momentState.copy((mask & 1) != 0 ? momentState.myUserBean : userBean, (mask & 2) != 0 ? momentState.isLoadingMore : isLoadingMore, (mask & 4) != 0 ? momentState.canLoadMore : canLoadMore, (mask & 8) != 0 ? momentState.isLoading : isLoading, (mask & 16) != 0 ? momentState.isFirstLoad : isFirstLoad, (mask & 32) != 0 ? momentState.feedList : feedList, (mask & 64) != 0 ? momentState.comments : comments);
    }

    /**
     * Leaves this instance unchanged and applies the same list null checks as the constructor.
     */
    public final MomentState copy(UserBean userBean, boolean isLoadingMore, boolean canLoadMore, boolean isLoading, boolean isFirstLoad, List<FeedDTO> feedList, List<MomentComment> comments) {
        Intrinsics.checkNotNullParameter(feedList, "feedList");
        Intrinsics.checkNotNullParameter(comments, "comments");
        return new MomentState(userBean, isLoadingMore, canLoadMore, isLoading, isFirstLoad, feedList, comments);
    }

    public final boolean isLoadingMore() {
        return this.isLoadingMore;
    }

    public final boolean isLoading() {
        return this.isLoading;
    }

    public final boolean isFirstLoad() {
        return this.isFirstLoad;
    }

    public final boolean getCanLoadMore() {
        return this.canLoadMore;
    }

    public final List<MomentComment> getComments() {
        return this.comments;
    }

    public final List<FeedDTO> getFeedList() {
        return this.feedList;
    }

    @Override
    public int hashCode() {

        UserBean user = this.myUserBean;

        int result = (user == null ? 0 : user.hashCode()) * 31;
        boolean loadingMore = this.isLoadingMore;

        int loadingMoreToInt = loadingMore ? 1 : 0;
        boolean canLoad = this.canLoadMore;

        int canLoadToInt = canLoad ? 1 : 0;
        boolean loading = this.isLoading;

        int loadingToInt = loading ? 1 : 0;
        boolean firstLoad = this.isFirstLoad;

        int firstLoadToInt = firstLoad ? 1 : 0;
        // Folds the fields with multiplier 31 in declaration order, counting a null user as 0 and
        // each flag as 1 or 0. For example, a null user, all flags false and two empty lists (each
        // hashing to 1 by the List contract) give 1 * 31 + 1 = 32, and setting only isFirstLoad
        // gives 993.
        return ((((((((((result + loadingMoreToInt) * 31) + canLoadToInt)
                * 31) + loadingToInt) * 31) + firstLoadToInt) * 31)
                + this.feedList.hashCode()) * 31)
                + this.comments.hashCode();
    }

    @Override
    public String toString() {
        return "MomentState(myUserBean=" + myUserBean + ", isLoadingMore=" + isLoadingMore + ", canLoadMore=" + canLoadMore + ", isLoading=" + isLoading + ", isFirstLoad=" + isFirstLoad + ", feedList=" + feedList + ", comments=" + comments + ")";
    }

    public final UserBean getMyUserBean() {
        return this.myUserBean;
    }

    /**
     * Checks fields in the same order as hashCode and returns at the first difference.
     * Intrinsics.areEqual treats two null users as equal and compares the lists element by element
     * through List.equals.
     */
    @Override
    public boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MomentState)) {
            return false;
        }
        MomentState momentState = (MomentState) obj;

        if (!Intrinsics.areEqual(this.myUserBean, momentState.myUserBean)) {
            return false;
        }

        if (this.isLoadingMore != momentState.isLoadingMore) {
            return false;
        }

        if (this.canLoadMore != momentState.canLoadMore) {
            return false;
        }
        if (this.isLoading != momentState.isLoading) {
            return false;
        }
        if (this.isFirstLoad != momentState.isFirstLoad) {
            return false;
        }
        if (!Intrinsics.areEqual(this.feedList, momentState.feedList)) {
            return false;
        }
        return Intrinsics.areEqual(this.comments, momentState.comments);
    }
}
