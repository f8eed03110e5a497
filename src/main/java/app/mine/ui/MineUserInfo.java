/*
 * Carries the data behind a user's profile: gifts, game records and a user bean, plus a ring
 * count, a win rate and two lists of ring statistics segments. The annotations map the JSON keys
 * "gift", "records" and "uinfo" to their fields for both Gson and Moshi. The other fields carry no
 * mapping annotation.
 */
package app.mine.ui;

import com.fensalin.singlite.datacenter.bean.UserBean;
import com.fensalin.singlite.deprecate.views.RingStatisticsView;
import com.fensalin.singlite.function.mine.repo.MineService;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.Json;

public final class MineUserInfo {
    @com.google.gson.annotations.SerializedName("gift")
    @Json(name = "gift")
    private List<MineService.ReceivedGiftSingleBean> gifts;
    @com.google.gson.annotations.SerializedName("records")
    @Json(name = "records")
    private List<MineService.GameRecordBean> records;
    private int ringCount;
    private List<RingStatisticsView.Segment> statsFirst;
    private List<RingStatisticsView.Segment> statsSecond;
    @com.google.gson.annotations.SerializedName("uinfo")
    @Json(name = "uinfo")
    private UserBean userInfo;
    /**
     * This starts as "0%" until set, and setWinRate rejects null. ringCount starts at 0 and the
     * remaining fields start at null.
     */
    private String winRate = "0%";

    public final List<MineService.ReceivedGiftSingleBean> getGifts() {
        return this.gifts;
    }

    public final List<MineService.GameRecordBean> getRecords() {
        return this.records;
    }

    public final int getRingCount() {
        return this.ringCount;
    }

    public final String getWinRate() {
        return this.winRate;
    }

    public final UserBean getUserInfo() {
        return this.userInfo;
    }

    public final void setRecords(List<MineService.GameRecordBean> records) {
        this.records = records;
    }

    public final void setRingCount(int ringCount) {
        this.ringCount = ringCount;
    }

    public final void setWinRate(String winRate) {
        Intrinsics.checkNotNullParameter(winRate, "<set-?>");
        this.winRate = winRate;
    }

    public final void setStatsFirst(List<RingStatisticsView.Segment> statsFirst) {
        this.statsFirst = statsFirst;
    }

    public final void setStatsSecond(List<RingStatisticsView.Segment> statsSecond) {
        this.statsSecond = statsSecond;
    }
}
