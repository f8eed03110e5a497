package app.lists;

import g0.d3_2;

import p0.s_2;

/**
 * Each field is assigned once here, and each getter returns that same instance, not a copy. Every
 * caller therefore shares one object per list.
 */
public final class MyDataState {
    private final s_2<MyDataGiftBean> giftItems;
    private final s_2<RecentlyPlayedBean> recentlyPlayed;
    private final s_2<MyDataRecordBean> records;
    private final s_2<String> titles;

    public MyDataState() {
        // The four fields are created in the order titles, recentlyPlayed, giftItems, records.
        // Each one uses its own call, so no two fields share an instance.
        s_2<String> titles = d3_2.f();
        this.titles = titles;
        s_2<RecentlyPlayedBean> recentlyPlayed = d3_2.f();
        this.recentlyPlayed = recentlyPlayed;
        s_2<MyDataGiftBean> giftItems = d3_2.f();
        this.giftItems = giftItems;
        s_2<MyDataRecordBean> records = d3_2.f();
        this.records = records;
    }

    public final s_2<MyDataGiftBean> getGiftItems() {
        return this.giftItems;
    }

    public final s_2<RecentlyPlayedBean> getRecentlyPlayed() {
        return this.recentlyPlayed;
    }

    public final s_2<MyDataRecordBean> getRecords() {
        return this.records;
    }

    public final s_2<String> getTitles() {
        return this.titles;
    }
}
