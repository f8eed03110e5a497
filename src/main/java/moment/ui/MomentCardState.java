/*
 * Holds one moment card's data: the author, the moment, an id and timestamp, an official marker,
 * like and comment figures, focus and ownership flags, and an optional comment list. All fields
 * are final, and the list is stored as given. Only user and moment are required non-null. comments
 * may be null, and equals, hashCode and toString all accept that. Equality and hashing cover all
 * eleven fields in declaration order, so states differing in any single value are unequal.
 */
package moment.ui;

import com.fensalin.singlite.datacenter.bean.UserBean;
import com.fensalin.singlite.function.squre.model.FeedComment;
import com.fensalin.singlite.function.squre.model.Moment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MomentCardState {
    private final UserBean user;
    private final Moment moment;
    private final long id;
    private final long timestamp;
    /**
     * isOfficial is an int, not a boolean. It is compared and hashed by its numeric value.
     */
    private final int isOfficial;
    private final boolean hasLike;
    private final int likeCount;
    private final int commentCount;
    private final boolean focused;
    private final boolean isOwner;
    /**
     * comments may be null. equals treats two null lists as equal, and hashCode counts null as 0.
     */
    private final List<FeedComment> comments;

    public MomentCardState(UserBean user, Moment moment, long id , long timestamp, int isOfficial, boolean hasLike, int likeCount, int commentCount, boolean isFocused, boolean isOwner, List<FeedComment> comments) {
        // A null user or moment throws here, so every instance carries both.
        Intrinsics.checkNotNullParameter(user, "user");
        Intrinsics.checkNotNullParameter(moment, "moment");
        this.user = user;
        this.moment = moment;
        this.id = id;
        this.timestamp = timestamp;
        this.isOfficial = isOfficial;
        this.hasLike = hasLike;
        this.likeCount = likeCount;
        this.commentCount = commentCount;
        // The isFocused argument is stored in focused. toString prints it under the label
        // isFocused.
        this.focused = isFocused;
        this.isOwner = isOwner;
        this.comments = comments;
    }

    public final int getCommentCount() {
        return this.commentCount;
    }

    public final List<FeedComment> getComments() {
        return this.comments;
    }

    public final boolean hasLike() {
        return this.hasLike;
    }

    public final int getLikeCount() {
        return this.likeCount;
    }

    public final Moment getMoment() {
        return this.moment;
    }
@Override
public boolean equals(Object obj) {
    if (this == obj) {
        return true;
    }
    // The instanceof test also rejects null, so a null argument returns false without reaching any
    // field access.
    if (!(obj instanceof MomentCardState)) {
        return false;
    }

    MomentCardState momentCardState = (MomentCardState) obj;
    // Fields are compared in declaration order, and the method returns at the first mismatch.
    // Object fields go through Intrinsics.areEqual, which accepts nulls.
    if (!Intrinsics.areEqual((Object) this.user, (Object) momentCardState.user)) {
        return false;
    }
    if (!Intrinsics.areEqual((Object) this.moment, (Object) momentCardState.moment)) {
        return false;
    }
    if (this.id != momentCardState.id) {
        return false;
    }
    if (this.timestamp != momentCardState.timestamp) {
        return false;
    }
    if (this.isOfficial != momentCardState.isOfficial) {
        return false;
    }
    if (this.hasLike != momentCardState.hasLike) {
        return false;
    }
    if (this.likeCount != momentCardState.likeCount) {
        return false;
    }
    if (this.commentCount != momentCardState.commentCount) {
        return false;
    }
    if (this.focused != momentCardState.focused) {
        return false;
    }
    if (this.isOwner != momentCardState.isOwner) {
        return false;
    }
    if (!Intrinsics.areEqual(this.comments, momentCardState.comments)) {
        return false;
    }
    return true;
}

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final UserBean getUser() {
        return this.user;
    }

    public final boolean isFocused() {
        return this.focused;
    }

@Override
    public int hashCode() {
        // The 31-multiplier chain is split over two statements. The first already ends with *31,
        // so the second adds commentCount directly. Booleans contribute 1 or 0, and longs
        // contribute Long.hashCode.
        int hashCode = ((((((((((((this.user.hashCode() * 31) + this.moment.hashCode()) * 31) + Long.hashCode(this.id)) * 31) + Long.hashCode(this.timestamp)) * 31) + this.isOfficial) * 31) + (this.hasLike ? 1 : 0)) * 31) + this.likeCount) * 31;
        return ((((((hashCode + this.commentCount) * 31) + (this.focused ? 1 : 0)) * 31) + (this.isOwner ? 1 : 0)) * 31) + (this.comments == null ? 0 : this.comments.hashCode());
    }

    /**
     * Returns the raw int rather than a boolean, and callers must interpret its value themselves.
     */
    public final int isOfficial() {
        return this.isOfficial;
    }

    public final boolean isOwner() {
        return this.isOwner;
    }

    public String toString() {
        return "MomentCardState(user=" + this.user + ", moment=" + this.moment + ", id=" + this.id + ", timestamp=" + this.timestamp + ", isOfficial=" + this.isOfficial + ", hasLike=" + this.hasLike + ", likeCount=" + this.likeCount + ", commentCount=" + this.commentCount + ", isFocused=" + this.focused + ", isOwner=" + this.isOwner + ", comments=" + this.comments + ')';
    }
}
