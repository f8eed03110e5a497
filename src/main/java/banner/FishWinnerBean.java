/*
 * Winner record read from JSON with either Gson or Moshi, since each field carries both name
 * annotations for the same key. All fields start null and have only getters. equals and hashCode
 * cover all four fields. The queue priority comes from TimeSource on each call and is not stored.
 */
package banner;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.Nullable;

import com.squareup.moshi.Json;

import task.queue.Prioritized;
import task.queue.TimeSource;

public final class FishWinnerBean implements Prioritized {

    /**
     * Both annotations name the same key, so either parser fills this field.
     */
    @Json(name = "user_nick")
    @SerializedName("user_nick")
    private String userNick;

    @Json(name = "winning_coins")
    @SerializedName("winning_coins")
    private String winningCoins;

    @Json(name = "link")
    @SerializedName("link")
    private String link;

    @Json(name = "white_uid")
    @SerializedName("white_uid")
    private List<Integer> whiteUids;

    public FishWinnerBean() {
    }

    @Nullable
    public final String getLink() {
        return this.link;
    }

    @Nullable
    public final String getUserNick() {
        return this.userNick;
    }

    @Nullable
    public final List<Integer> getWhiteUids() {
        return this.whiteUids;
    }

    @Nullable
    public final String getWinningCoins() {
        return this.winningCoins;
    }

    /**
     * Compares the four fields with null-tolerant areEqual; priority plays no part in equality.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FishWinnerBean)) return false;

        FishWinnerBean that = (FishWinnerBean) other;
        if (!Intrinsics.areEqual(this.userNick, that.userNick)) return false;
        if (!Intrinsics.areEqual(this.winningCoins, that.winningCoins)) return false;
        if (!Intrinsics.areEqual(this.link, that.link)) return false;
        if (!Intrinsics.areEqual(this.whiteUids, that.whiteUids)) return false;
        return true;
    }

    @Override
    public long getPriority() {
        // Recomputed on every call from TimeSource, so it is not a stored property of the record.
        return TimeSource.nowMillis(this);
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier combination, where null fields add 0. For example, a bean with
        // all fields null hashes to 0.
        int result = userNick == null ? 0 : userNick.hashCode();
        result = result * 31 + (winningCoins == null ? 0 : winningCoins.hashCode());
        result = result * 31 + (link == null ? 0 : link.hashCode());
        result = result * 31 + (whiteUids == null ? 0 : whiteUids.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "FishWinnerBean(user_nick=" + userNick
                + ", winning_coins=" + winningCoins
                + ", link=" + link
                + ", white_uid=" + whiteUids + ")";
    }
}
