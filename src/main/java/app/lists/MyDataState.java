/*
 * Holds four Compose SnapshotStateList collections for titles, recently played entries, gifts and
 * records. Each is created once in the constructor and handed out by its getter, so callers read
 * and mutate the same list instances, and Compose readers of a list see changes made through it.
 */
package app.lists;

import g0.d3_2;

import androidx.compose.runtime.snapshots.SnapshotStateList;

public final class MyDataState {
    private final SnapshotStateList<MyDataGiftBean> giftItems;
    private final SnapshotStateList<RecentlyPlayedBean> recentlyPlayed;
    private final SnapshotStateList<MyDataRecordBean> records;
    private final SnapshotStateList<String> titles;

    /**
     * The fields are final and assigned only here, so a list can never be swapped for another;
     * updates must go through the list's own mutators.
     */
    public MyDataState() {
        SnapshotStateList<String> titles = d3_2.f();
        this.titles = titles;
        SnapshotStateList<RecentlyPlayedBean> recentlyPlayed = d3_2.f();
        this.recentlyPlayed = recentlyPlayed;
        SnapshotStateList<MyDataGiftBean> giftItems = d3_2.f();
        this.giftItems = giftItems;
        SnapshotStateList<MyDataRecordBean> records = d3_2.f();
        this.records = records;
    }

    public final SnapshotStateList<MyDataGiftBean> getGiftItems() {
        return this.giftItems;
    }

    public final SnapshotStateList<RecentlyPlayedBean> getRecentlyPlayed() {
        return this.recentlyPlayed;
    }

    public final SnapshotStateList<MyDataRecordBean> getRecords() {
        return this.records;
    }

    public final SnapshotStateList<String> getTitles() {
        return this.titles;
    }
}
