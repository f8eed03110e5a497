/*
 * Holds the coin-rank list state: the viewer's own entry, up to three top entries, the remaining
 * entries, and three boolean state flows for loading, refreshing and whether more data exists. The
 * three rank values sit in n1_2 holders and change only through setValue with a new persistent
 * list, not by editing the current one. replaceRanks clears both lists and hands off to
 * appendRanks, which fills the top list first and spills the rest into the other list, so repeated
 * appends across pages keep the top-three split.
 */
package com.fensalin.singlite.function.ranklist.ui.coinrank.common;

import com.fensalin.singlite.datacenter.bean.UserBean;

import g0.d3_2;
import g0.n1_2;

import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.collections.immutable.ExtensionsKt;
import kotlinx.collections.immutable.PersistentList;

public final class CoinRankViewModel {
    /**
     * Starts as null, so getMyRank returns null until setMyRank is called.
     */
    private final n1_2 myRank = d3_2.j(null, null, 2, null);
    private final n1_2 topRanks = d3_2.j(ExtensionsKt.persistentListOf(), null, 2, null);
    private final n1_2 otherRanks = d3_2.j(ExtensionsKt.persistentListOf(), null, 2, null);
    private final MutableStateFlow<Boolean> loadingFlow = StateFlowKt.MutableStateFlow(false);
    private final MutableStateFlow<Boolean> refreshingFlow = StateFlowKt.MutableStateFlow(false);
    private final MutableStateFlow<Boolean> hasMoreFlow = StateFlowKt.MutableStateFlow(false);

    /**
     * Clearing the top list first leaves appendRanks three free slots, so the new list's first
     * three entries become the top ranks.
     */
    public final void replaceRanks(List<UserBeanWithCoin> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        setTopRanks(ExtensionsKt.persistentListOf());
        setOtherRanks(ExtensionsKt.persistentListOf());
        appendRanks(list);
    }

    // The first three entries go to the top ranks, the rest to the other ranks.
    public final void appendRanks(List<UserBeanWithCoin> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        // Empty input leaves both lists untouched.
        if(list.isEmpty()){
            return;
        }
        // E.g. one top entry already held and a five-item list: freeSlots is 2, so items 0-1 join
        // the top ranks and items 2-4 the other ranks.
        int freeSlots = 3 - getTopRanks().size();
        if (freeSlots > 0) {
            setTopRanks(getTopRanks().addAll(list.subList(0, Math.min(list.size(), freeSlots))));
            // Math.min covers lists shorter than the free slots: one item with three slots free
            // goes to the top, and the tail sublist is empty.
            setOtherRanks(getOtherRanks().addAll(list.subList(Math.min(list.size(), freeSlots), list.size())));
        }else {
            setOtherRanks(getOtherRanks().addAll(list));
        }
    }

    public final MutableStateFlow<Boolean> getLoadingFlow(){
        return loadingFlow;
    }

    public final MyRank getMyRank() {
        return (MyRank) myRank.getValue();
    }

    public final PersistentList<UserBeanWithCoin> getOtherRanks() {
        return (PersistentList) otherRanks.getValue();
    }

    public final PersistentList<UserBeanWithCoin> getTopRanks() {
        return (PersistentList) topRanks.getValue();
    }

    public final MutableStateFlow<Boolean> getRefreshingFlow() {
        return refreshingFlow;
    }

    public final MutableStateFlow<Boolean> getHasMoreFlow() {
        return hasMoreFlow;
    }

    private final void setOtherRanks(PersistentList<UserBeanWithCoin> ranks) {
        otherRanks.setValue(ranks);
    }

    private final void setTopRanks(PersistentList<UserBeanWithCoin> ranks) {
        topRanks.setValue(ranks);
    }

    public final void setMyRank(MyRank myRank) {
        this.myRank.setValue(myRank);
    }

    /**
     * Rank row value: equality and hash cover both user and score, and user must not be null.
     */
    public static final class UserBeanWithCoin {
        private final UserBean user;
        private final long score;

        public UserBeanWithCoin(UserBean user, long score) {
            Intrinsics.checkNotNullParameter(user, "userBean");
            this.user = user;
            this.score = score;
        }

        public final long getScore() {
            return this.score;
        }

        public final UserBean getUser() {
            return this.user;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof UserBeanWithCoin)) {
                return false;
            }
            UserBeanWithCoin userBeanWithCoin = (UserBeanWithCoin) other;
            return Intrinsics.areEqual(this.user, userBeanWithCoin.user) && this.score == userBeanWithCoin.score;
        }

        @Override
        public int hashCode() {
            return (this.user.hashCode() * 31) + Long.hashCode(this.score);
        }

        @Override
        public String toString() {
            return "UserBeanWithCoin(userBean=" + this.user + ", score=" + this.score + ')';
        }
    }
}
