package app.datacenter.dao;

import kotlin.Unit;

import com.fensalin.singlite.datacenter.bean.RecentRoom;

import kotlin.coroutines.Continuation;

/**
 * Rows are keyed by uid_rid, the column the delete and update statements match on.
 */
public abstract class RecentRoomDao implements WriteDao<RecentRoom> {

    // Deletes every room outside the `limit` newest rows by timestamp.
    public abstract Object keepLatest(int limit, Continuation<? super Unit> continuation);

}
