/*
 * Immutable snapshot of a work list screen: a user bean, refresh and paging flags, a scroll-to-top
 * stamp and the feed items. Changes go through copy, which builds a new instance with fields
 * replaced. copy$default and the mask constructor fill in left-out arguments from a bit mask.
 * equals, hashCode and toString cover all seven fields, so two states with the same values compare
 * equal.
 */
package app.work;

import com.fensalin.singlite.datacenter.bean.UserBean;
import com.fensalin.singlite.function.squre.model.FeedDTO;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WorkListUiState {
   private final UserBean myUserBean;
   private final boolean isRefreshing;
   private final boolean canLoadMore;
   private final boolean isLoadingMore;
   private final boolean isFirstLoad;
   /**
    * Both equals and hashCode include this field, so changing only this long makes a state unequal
    * to the previous one.
    */
   private final long forceScrollTopMil;
   private final List<FeedDTO> feedList;

   public WorkListUiState(UserBean myUserBean, boolean isRefreshing, boolean canLoadMore, boolean isLoadingMore, boolean isFirstLoad, long forceScrollTopMil, List<FeedDTO> feedList) {
      // feedList must be non-null, and the check throws before any field is set. myUserBean may be
      // null.
      Intrinsics.checkNotNullParameter(feedList, "feedList");
      this.myUserBean = myUserBean;
      this.isRefreshing = isRefreshing;
      this.canLoadMore = canLoadMore;
      this.isLoadingMore = isLoadingMore;
      this.isFirstLoad = isFirstLoad;
      this.forceScrollTopMil = forceScrollTopMil;
      this.feedList = feedList;
   }

   /**
    * Mask bits 1 through 32 replace the first six arguments with null, false or 0L. feedList has
    * no bit and is always passed through, so it still has to be non-null. marker is not read.
    */
   public WorkListUiState(UserBean myUserBean, boolean isRefreshing, boolean canLoadMore, boolean isLoadingMore, boolean isFirstLoad, long forceScrollTopMil, List feedList, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? null : myUserBean,
              (mask & 2) != 0 ? false : isRefreshing,
              (mask & 4) != 0 ? false : canLoadMore,
              (mask & 8) != 0 ? false : isLoadingMore,
              (mask & 16) != 0 ? false : isFirstLoad,
              (mask & 32) != 0 ? 0L : forceScrollTopMil,
              feedList);
   }

   public final UserBean getMyUserBean() {
      return this.myUserBean;
   }

   public final boolean isRefreshing() {
      return this.isRefreshing;
   }

   public final boolean getCanLoadMore() {
      return this.canLoadMore;
   }

   public final boolean isLoadingMore() {
      return this.isLoadingMore;
   }

   public final boolean isFirstLoad() {
      return this.isFirstLoad;
   }

   public final List<FeedDTO> getFeedList() {
      return this.feedList;
   }

   public final long getForceScrollTopMil() {
      return this.forceScrollTopMil;
   }

   /**
    * Each set bit from 1 to 64 keeps the state's current field in place of the argument. Example:
    * mask 125 sets every bit except 2, so only isRefreshing comes from the arguments.
    */
   public static WorkListUiState copy$default(WorkListUiState state, UserBean myUserBean, boolean isRefreshing, boolean canLoadMore, boolean isLoadingMore, boolean isFirstLoad, long forceScrollTopMil, List feedList, int mask, Object marker) {
      if ((mask & 1) != 0) {
         myUserBean = state.myUserBean;
      }

      if ((mask & 2) != 0) {
         isRefreshing = state.isRefreshing;
      }

      if ((mask & 4) != 0) {
         canLoadMore = state.canLoadMore;
      }

      if ((mask & 8) != 0) {
         isLoadingMore = state.isLoadingMore;
      }

      if ((mask & 16) != 0) {
         isFirstLoad = state.isFirstLoad;
      }

      if ((mask & 32) != 0) {
         forceScrollTopMil = state.forceScrollTopMil;
      }

      if ((mask & 64) != 0) {
         feedList = state.feedList;
      }

      return state.copy(myUserBean, isRefreshing, canLoadMore, isLoadingMore, isFirstLoad, forceScrollTopMil, feedList);
   }

   public final WorkListUiState copy(UserBean myUserBean, boolean isRefreshing, boolean canLoadMore, boolean isLoadingMore, boolean isFirstLoad, long forceScrollTopMil, List<FeedDTO> feedList) {
      Intrinsics.checkNotNullParameter(feedList, "feedList");
      return new WorkListUiState(myUserBean, isRefreshing, canLoadMore, isLoadingMore, isFirstLoad, forceScrollTopMil, feedList);
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof WorkListUiState)) {
         return false;
      } else {
         WorkListUiState that = (WorkListUiState)other;
         // Fields are compared in declaration order, and the first mismatch returns false.
         // areEqual treats two nulls as equal.
         if (!Intrinsics.areEqual(this.myUserBean, that.myUserBean)) {
            return false;
         } else if (this.isRefreshing != that.isRefreshing) {
            return false;
         } else if (this.canLoadMore != that.canLoadMore) {
            return false;
         } else if (this.isLoadingMore != that.isLoadingMore) {
            return false;
         } else if (this.isFirstLoad != that.isFirstLoad) {
            return false;
         } else if (this.forceScrollTopMil != that.forceScrollTopMil) {
            return false;
         } else {
            return Intrinsics.areEqual(this.feedList, that.feedList);
         }
      }
   }

   public int hashCode() {
      UserBean userBean = this.myUserBean;
      // Each field is folded in with a multiplier of 31, with null counted as 0 and booleans as 1
      // or 0. Example: a null user, all flags false, a stamp of 0 and an empty list give 1, the
      // empty list's own hash.
      int result = (userBean == null ? 0 : userBean.hashCode()) * 31;
      result = (result + (this.isRefreshing ? 1 : 0)) * 31;
      result = (result + (this.canLoadMore ? 1 : 0)) * 31;
      result = (result + (this.isLoadingMore ? 1 : 0)) * 31;
      result = ((result + (this.isFirstLoad ? 1 : 0)) * 31 + Long.hashCode(this.forceScrollTopMil)) * 31 + this.feedList.hashCode();
      return result;
   }

   public String toString() {
      // Prints every field by name in declaration order; feedList uses its own toString.
      return "WorkListUiState(myUserBean=" + this.myUserBean + ", isRefreshing=" + this.isRefreshing + ", canLoadMore=" + this.canLoadMore + ", isLoadingMore=" + this.isLoadingMore + ", isFirstLoad=" + this.isFirstLoad + ", forceScrollTopMil=" + this.forceScrollTopMil + ", feedList=" + this.feedList + ')';
   }
}
