/*
 * Immutable snapshot of one work card: user and work beans, focus, owner and like flags, like and
 * comment counts and a comment list. Changes are made by building a new instance through copy or
 * copy$default, which take each field from the caller or from the source according to a bit mask.
 * Equals and hashCode cover all eight fields, so two snapshots with the same values compare equal
 * and hash alike.
 */
package com.fensalin.singlite.function.discover.focus.ui;

import com.fensalin.singlite.common.bean.WorkBean;
import com.fensalin.singlite.datacenter.bean.UserBean;
import com.fensalin.singlite.function.squre.model.FeedComment;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WorkPlayingCardState {
    private final int commentCount;
    private final List<FeedComment> commentList;
    private final boolean hasLike;
    private final boolean isFocused;
    private final boolean isOwner;
    private final int likeCount;
    private final UserBean userBean;
    private final WorkBean workBean;

    /**
     * Only userBean and workBean are checked for null. commentList may be null, and hashCode and
     * equals handle that case.
     */
    public WorkPlayingCardState(UserBean userBean, WorkBean workBean, boolean isFocused, boolean isOwner, boolean hasLike, int likeCount, int commentCount, List<FeedComment> commentList) {
        Intrinsics.checkNotNullParameter(userBean, "userBean");
        Intrinsics.checkNotNullParameter(workBean, "workBean");
        this.userBean = userBean;
        this.workBean = workBean;
        this.isFocused = isFocused;
        this.isOwner = isOwner;
        this.hasLike = hasLike;
        this.likeCount = likeCount;
        this.commentCount = commentCount;
        this.commentList = commentList;
    }

    /**
     * Each set bit in i3 replaces one argument with its default: 4 isFocused, 8 isOwner, 16
     * hasLike, 32 likeCount, 64 commentCount, 128 commentList. Bits 1 and 2 are not read, so
     * userBean and workBean always come from the arguments. Example: i3 = 36 (32 + 4) gives
     * isFocused false and likeCount 0, while the other arguments pass through. The marker argument
     * is not read.
     */
    public WorkPlayingCardState(UserBean userBean, WorkBean workBean, boolean z, boolean z2, boolean z3, int i, int i2, List list, int i3, DefaultConstructorMarker defaultConstructorMarker) {
        // A defaulted list becomes CollectionsKt.emptyList(), whereas the main constructor keeps a
        // null that is passed in.
        this(userBean, workBean, (i3 & 4) != 0 ? false : z, (i3 & 8) != 0 ? false : z2, (i3 & 16) != 0 ? false : z3, (i3 & 32) != 0 ? 0 : i, (i3 & 64) != 0 ? 0 : i2, (i3 & 128) != 0 ? CollectionsKt.emptyList() : list);
    }

    public final UserBean getUserBean() {
        return this.userBean;
    }

    public final WorkBean getWorkBean() {
        return this.workBean;
    }

    public final boolean isFocused() {
        return this.isFocused;
    }

    public final boolean isOwner() {
        return this.isOwner;
    }

    public final boolean getHasLike() {
        return this.hasLike;
    }

    public final int getLikeCount() {
        return this.likeCount;
    }

    public final int getCommentCount() {
        return this.commentCount;
    }

    public final List<FeedComment> getCommentList() {
        return this.commentList;
    }

    /**
     * Builds a new instance. The list reference is passed on as is, so both snapshots share the
     * same list object.
     */
    public final WorkPlayingCardState copy(UserBean userBean, WorkBean workBean, boolean isFocused, boolean isOwner, boolean hasLike, int likeCount, int commentCount, List<FeedComment> commentList) {
        Intrinsics.checkNotNullParameter(userBean, "userBean");
        Intrinsics.checkNotNullParameter(workBean, "workBean");
        return new WorkPlayingCardState(userBean, workBean, isFocused, isOwner, hasLike, likeCount, commentCount, commentList);
    }

    public String toString() {
        return "WorkPlayingCardState(userBean=" + this.userBean + ", workBean=" + this.workBean + ", isFocused=" + this.isFocused + ", isOwner=" + this.isOwner + ", hasLike=" + this.hasLike + ", likeCount=" + this.likeCount + ", commentCount=" + this.commentCount + ", commentList=" + this.commentList + ')';
    }

    /**
     * Folds the fields in the order equals compares them, multiplying by 31 between steps, with
     * booleans as 1 or 0. Example: with all flags false, counts 0 and a null list, the result is
     * (userBean hash * 31 + workBean hash) multiplied by 31 six more times, and int overflow
     * wraps.
     */
    public int hashCode() {
        int hash = ((this.userBean.hashCode() * 31) + this.workBean.hashCode()) * 31;
        int focused = this.isFocused ? 1 : 0;
        int i3 = (hash + focused) * 31;
        int owner = this.isOwner ? 1 : 0;
        int i5 = (i3 + owner) * 31;
        int like = this.hasLike ? 1 : 0;
        int hash2 = (((((i5 + like) * 31) + this.likeCount) * 31) + this.commentCount) * 31;
        List<FeedComment> list = this.commentList;
        // A null commentList contributes 0, which matches equals, where Intrinsics.areEqual treats
        // two nulls as equal.
        return hash2 + (list == null ? 0 : list.hashCode());
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WorkPlayingCardState)) {
            return false;
        }
        WorkPlayingCardState workPlayingCardState = (WorkPlayingCardState) other;
        // Any single differing field, counts included, makes the snapshots unequal. Beans and
        // lists are compared with their own equals.
        if (!Intrinsics.areEqual(this.userBean, workPlayingCardState.userBean) || !Intrinsics.areEqual(this.workBean, workPlayingCardState.workBean) || this.isFocused != workPlayingCardState.isFocused || this.isOwner != workPlayingCardState.isOwner || this.hasLike != workPlayingCardState.hasLike || this.likeCount != workPlayingCardState.likeCount || this.commentCount != workPlayingCardState.commentCount || !Intrinsics.areEqual(this.commentList, workPlayingCardState.commentList)) {
            return false;
        }
        return true;
    }

    /**
     * Mask bits 1 to 128 map to the eight fields in constructor order. A set bit keeps the
     * source's value and ignores the argument passed for it. Example: mask 32 with likeCount 99
     * keeps the source's like count and uses the passed values for the other seven fields. obj is
     * not read.
     */
    public static WorkPlayingCardState copy$default(WorkPlayingCardState workPlayingCardState, UserBean userBean, WorkBean workBean, boolean z, boolean z2, boolean z3, int i, int i2, List list, int i3, Object obj) {
        if ((i3 & 1) != 0) {
            userBean = workPlayingCardState.userBean;
        }
        if ((i3 & 2) != 0) {
            workBean = workPlayingCardState.workBean;
        }
        if ((i3 & 4) != 0) {
            z = workPlayingCardState.isFocused;
        }
        if ((i3 & 8) != 0) {
            z2 = workPlayingCardState.isOwner;
        }
        if ((i3 & 16) != 0) {
            z3 = workPlayingCardState.hasLike;
        }
        if ((i3 & 32) != 0) {
            i = workPlayingCardState.likeCount;
        }
        if ((i3 & 64) != 0) {
            i2 = workPlayingCardState.commentCount;
        }
        if ((i3 & 128) != 0) {
            list = workPlayingCardState.commentList;
        }
        // Goes through copy, so the null checks on userBean and workBean also apply to the merged
        // values.
        return workPlayingCardState.copy(userBean, workBean, z, z2, z3, i, i2, list);
    }
}
