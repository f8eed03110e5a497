/*
 * Immutable snapshot of the focus feed's state. It holds the current user, five progress flags, a
 * login flag, the forceScrollTopMil long, the feed entries and the recommended users. A new state
 * is made through copy or copyDefault rather than by changing fields. copyDefault and the mask
 * constructor use the same bit layout, one bit per field in constructor order. Because equals and
 * hashCode cover every field, two states with the same content compare equal.
 */
package focus;

import com.fensalin.singlite.datacenter.bean.UserBean;
import com.fensalin.singlite.function.squre.model.FeedDTO;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FocusState {
    private final boolean canLoadMore;
    private final List<FeedDTO> feedList;
    /**
     * This value is part of equals, so a state with a new value here is unequal to the previous
     * one even when every other field matches.
     */
    private final long forceScrollTopMil;
    private final boolean loadingMore;
    private final boolean refreshing;
    /**
     * The only nullable field: the constructor does not check it, equals compares it null-safely
     * and hashCode counts null as 0.
     */
    private final UserBean myUserBean;
    private final boolean loading;
    private final boolean firstLoad;
    private final boolean login;
    private final List<RecommendUserBean> recommendUserBeanList;

    public FocusState(UserBean myUserBean,
                      boolean refreshing,
                      boolean loadingMore,
                      boolean canLoadMore,
                      boolean loading,
                      boolean firstLoad,
                      boolean login,
                      long forceScrollTopMil,
                      List<FeedDTO> feedList,
                      List<RecommendUserBean> recommendUserBeanList) {
        // A null list throws at once with the parameter name; myUserBean is left unchecked, and
        // both lists are stored as passed, by reference.
        Intrinsics.checkNotNullParameter(feedList, "feedList");
        Intrinsics.checkNotNullParameter(recommendUserBeanList, "recommendUserBeanList");
        this.myUserBean = myUserBean;
        this.refreshing = refreshing;
        this.loadingMore = loadingMore;
        this.canLoadMore = canLoadMore;
        this.loading = loading;
        this.firstLoad = firstLoad;
        this.login = login;
        this.forceScrollTopMil = forceScrollTopMil;
        this.feedList = feedList;
        this.recommendUserBeanList = recommendUserBeanList;
    }

    /**
     * Builds a new instance only from the ten arguments and never reads the receiver's fields, so
     * keeping existing values is the job of copyDefault.
     */
    public final FocusState copy(UserBean myUserBean,
                                 boolean isRefreshing,
                                 boolean isLoadingMore,
                                 boolean canLoadMore,
                                 boolean isLoading,
                                 boolean isFirstLoad,
                                 boolean isLogin,
                                 long forceScrollTopMil,
                                 List<FeedDTO> feedList,
                                 List<RecommendUserBean> recommendUserBeanList) {
        Intrinsics.checkNotNullParameter(feedList, "feedList");
        Intrinsics.checkNotNullParameter(recommendUserBeanList, "recommendUserBeanList");
        return new FocusState(myUserBean, isRefreshing, isLoadingMore, canLoadMore, isLoading, isFirstLoad, isLogin, forceScrollTopMil, feedList, recommendUserBeanList);
    }

    /**
     * A set bit keeps that field from this_ instead of the argument: 1 is myUserBean, doubling up
     * to 512 for recommendUserBeanList. For example, mask 1021 (1023 minus 2) keeps everything
     * except isRefreshing, so only the passed isRefreshing value changes. marker is never read.
     */
    public static FocusState copyDefault(FocusState this_,
                                         UserBean myUserBean,
                                         boolean isRefreshing,
                                         boolean isLoadingMore,
                                         boolean canLoadMore,
                                         boolean isLoading,
                                         boolean isFirstLoad,
                                         boolean isLogin,
                                         long forceScrollTopMil,
                                         List feedList,
                                         List recommendUserBeanList,
                                         int mask,
                                         Object marker) {
        if ((mask & 1) != 0) {
            myUserBean = this_.myUserBean;
        }

        if ((mask & 2) != 0) {
            isRefreshing = this_.refreshing;
        }

        if ((mask & 4) != 0) {
            isLoadingMore = this_.loadingMore;
        }

        if ((mask & 8) != 0) {
            canLoadMore = this_.canLoadMore;
        }

        if ((mask & 16) != 0) {
            isLoading = this_.loading;
        }

        if ((mask & 32) != 0) {
            isFirstLoad = this_.firstLoad;
        }

        if ((mask & 64) != 0) {
            isLogin = this_.login;
        }

        if ((mask & 128) != 0) {
            forceScrollTopMil = this_.forceScrollTopMil;
        }

        if ((mask & 256) != 0) {
            feedList = this_.feedList;
        }

        if ((mask & 512) != 0) {
            recommendUserBeanList = this_.recommendUserBeanList;
        }

        // Goes through copy, so the list null checks apply to whichever list each field ends up
        // with.
        return this_.copy(myUserBean, isRefreshing, isLoadingMore, canLoadMore, isLoading, isFirstLoad, isLogin, forceScrollTopMil, feedList, recommendUserBeanList);
    }

    public final UserBean getMyUserBean() {
        return myUserBean;
    }

    public final boolean getRefreshing() {
        return refreshing;
    }

    public final boolean getLoadingMore() {
        return loadingMore;
    }

    public final boolean getCanLoadMore() {
        return canLoadMore;
    }

    public final boolean getLoading() {
        return loading;
    }

    public final boolean getFirstLoad() {
        return firstLoad;
    }

    public final boolean getLogin() {
        return login;
    }

    public final long getForceScrollTopMil() {
        return forceScrollTopMil;
    }

    public final List<FeedDTO> getFeedList() {
        return feedList;
    }

    public final List<RecommendUserBean> getRecommendUserBeanList() {
        return recommendUserBeanList;
    }

    /**
     * Field-by-field comparison in constructor order. Object fields use Intrinsics.areEqual, where
     * two nulls are equal, and list equality depends on the elements' own equals.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FocusState)) {
            return false;
        }
        FocusState that = (FocusState) other;
        if (!Intrinsics.areEqual(this.myUserBean, that.myUserBean)) {
            return false;
        }
        if (this.refreshing != that.refreshing) {
            return false;
        }
        if (this.loadingMore != that.loadingMore) {
            return false;
        }
        if (this.canLoadMore != that.canLoadMore) {
            return false;
        }
        if (this.loading != that.loading) {
            return false;
        }
        if (this.firstLoad != that.firstLoad) {
            return false;
        }
        if (this.login != that.login) {
            return false;
        }
        if (this.forceScrollTopMil != that.forceScrollTopMil) {
            return false;
        }
        if (!Intrinsics.areEqual(this.feedList, that.feedList)) {
            return false;
        }
        return Intrinsics.areEqual(this.recommendUserBeanList, that.recommendUserBeanList);
    }

    @Override
    public int hashCode() {
        // Folds the fields with multiplier 31 in constructor order, with each boolean contributing
        // 1 or 0. A null user starts the fold at 0.
        int result = 0;
        UserBean userBean = this.myUserBean;
        if (userBean != null) {
            result = userBean.hashCode();
        }

        int result1 = result * 31;
        boolean isWorkLoading = this.refreshing;
        int isWorkLoadingBinaryResult = isWorkLoading ? 1 : 0;
        result1 = (result1 + isWorkLoadingBinaryResult) * 31;
        boolean isWorkLoading1 = this.loadingMore;
        int isWorkLoadingBinaryResult1 = isWorkLoading1 ? 1 : 0;
        result1 = (result1 + isWorkLoadingBinaryResult1) * 31;
        boolean isWorkLoading2 = this.canLoadMore;
        int isWorkLoadingBinaryResult2 = isWorkLoading2 ? 1 : 0;
        result1 = (result1 + isWorkLoadingBinaryResult2) * 31;
        boolean isWorkLoading3 = this.loading;
        int isWorkLoadingBinaryResult3 = isWorkLoading3 ? 1 : 0;
        result1 = (result1 + isWorkLoadingBinaryResult3) * 31;
        boolean isWorkLoading4 = this.firstLoad;
        int isWorkLoadingBinaryResult4 = isWorkLoading4 ? 1 : 0;
        result1 = (result1 + isWorkLoadingBinaryResult4) * 31;
        boolean isWorkLoading5 = this.login;
        int isWorkLoadingBinaryResult5 = isWorkLoading5 ? 1 : 0;
        result1 += isWorkLoadingBinaryResult5;
        // The last three fields are folded in one expression; Long.hashCode mixes the high and low
        // 32 bits of forceScrollTopMil, and the lists cannot be null here.
        return ((((result1 * 31) + Long.hashCode(this.forceScrollTopMil)) * 31) + this.feedList.hashCode()) * 31 + this.recommendUserBeanList.hashCode();
    }

    /**
     * Labels the boolean fields with isX names, which differ from the field names.
     */
    @Override
    public String toString() {
        return "FocusState(myUserBean=" + this.myUserBean + ", isRefreshing=" + this.refreshing + ", isLoadingMore=" + this.loadingMore + ", canLoadMore=" + this.canLoadMore + ", isLoading=" + this.loading + ", isFirstLoad=" + this.firstLoad + ", isLogin=" + this.login + ", forceScrollTopMil=" + this.forceScrollTopMil + ", feedList=" + this.feedList + ", recommendUserBeanList=" + this.recommendUserBeanList + ")";
    }


    /**
     * Lets callers give only some arguments: a set bit in the low eight positions swaps the
     * argument for its default. The defaults are a null user, false flags except isFirstLoad true,
     * and 0 for forceScrollTopMil. Bits 256 and 512 are ignored, so both lists must always be
     * passed non-null. constructorMarker is unused.
     */
    public FocusState(UserBean userBean,
                      boolean isRefreshing,
                      boolean isLoadingMore,
                      boolean canLoadMore, boolean isLoading,
                      boolean isFirstLoad,
                      boolean isLogin,
                      long forceScrollTopMil,
                      List feedList,
                      List recommendUserBeanList,
                      int mask, DefaultConstructorMarker constructorMarker) {

        // Example: mask 255 with any arguments gives no user, all flags false, isFirstLoad true
        // and forceScrollTopMil 0, holding the given lists.
        this((mask & 1) != 0 ? null : userBean,
                (mask & 2) != 0 ? false : isRefreshing,
                (mask & 4) != 0 ? false : isLoadingMore, (mask & 8) != 0 ? false : canLoadMore, (mask & 16) != 0 ? false : isLoading, (mask & 32) != 0 ? true : isFirstLoad, (mask & 64) != 0 ? false : isLogin, (mask & 128) != 0 ? 0L : forceScrollTopMil, feedList, recommendUserBeanList);
    }
}
