/*
 * Value object for the viewer's own rank entry: a required user with an optional rank and score,
 * compared and hashed on all three fields.
 */
package com.fensalin.singlite.function.ranklist.ui.coinrank.common;

import com.fensalin.singlite.datacenter.bean.UserBean;

import kotlin.jvm.internal.Intrinsics;

public final class MyRank {
    private final UserBean user;
    private final Integer rank;
    private final Long score;

    /**
     * Only userBean is checked; rank and score may be null, and MyRankItem shows placeholders for
     * them.
     */
    public MyRank(UserBean userBean, Integer rank, Long score) {
        Intrinsics.checkNotNullParameter(userBean, "userBean");
        this.user = userBean;
        this.rank = rank;
        this.score = score;
    }

    public final Integer getRank() {
        return this.rank;
    }

    public final Long getScore() {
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
        if (!(other instanceof MyRank)) {
            return false;
        }
        MyRank myRank = (MyRank) other;
        // Intrinsics.areEqual treats two nulls as equal, so two entries that both lack a rank
        // still match.
        if (!Intrinsics.areEqual(this.user, myRank.user) || !Intrinsics.areEqual(this.rank, myRank.rank) || !Intrinsics.areEqual(this.score, myRank.score)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int rankHash;
        // Computes (userHash*31 + rankHash)*31 + scoreHash, with 0 for a null rank or score; e.g.
        // a null rank and a null score give user.hashCode() * 961.
        int userHash = this.user.hashCode() * 31;
        Integer rankValue = this.rank;
        int scoreHash = 0;
        if (rankValue == null) {
            rankHash = 0;
        } else {
            rankHash = rankValue.hashCode();
        }
        int result = (userHash + rankHash) * 31;
        Long scoreValue = this.score;
        if (scoreValue != null) {
            scoreHash = scoreValue.hashCode();
        }
        return result + scoreHash;
    }

    @Override
    public String toString() {
        return "MyRank(userBean=" + this.user + ", rank=" + this.rank + ", score=" + this.score + ')';
    }
}
