/*
 * Maintains RecentRoom rows, each keyed by the String uid_rid and carrying a uid and a timestamp.
 * insert and update wrap the matching statement adapter in a transaction. keepLatest trims the
 * table to its newest rows by timestamp through one reusable compiled DELETE. Each call suspends
 * through CoroutinesRoom and completes with Unit.
 */
package app.datacenter.dao;

import kotlin.Unit;

import com.fensalin.singlite.datacenter.bean.RecentRoom;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.CoroutinesRoom;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class RecentRoomDaoImpl extends RecentRoomDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RecentRoom> __insertionAdapterOfRecentRoom;

  private final EntityDeletionOrUpdateAdapter<RecentRoom> __deletionAdapterOfRecentRoom;

  private final EntityDeletionOrUpdateAdapter<RecentRoom> __updateAdapterOfRecentRoom;

  /**
   * Compiled once and handed out through acquire and release, so repeated trims reuse the same
   * statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfKeepLatest;

  public RecentRoomDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecentRoom = new EntityInsertionAdapter<RecentRoom>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE: re-inserting an existing uid_rid with a newer timestamp overwrites the row
        // and moves it up in the order that keepLatest uses.
        return "INSERT OR REPLACE INTO `RecentRoom` (`uid_rid`,`uid`,`timestamp`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecentRoom entity) {
        // A null uid_rid is bound as SQL NULL rather than passed to bindString.
        if (entity.getUid_rid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getUid_rid());
        }
        stmt.bindLong(2, entity.getUid());
        stmt.bindLong(3, entity.getTimestamp());
      }
    };
    this.__deletionAdapterOfRecentRoom = new EntityDeletionOrUpdateAdapter<RecentRoom>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `RecentRoom` WHERE `uid_rid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecentRoom entity) {
        if (entity.getUid_rid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getUid_rid());
        }
      }
    };
    this.__updateAdapterOfRecentRoom = new EntityDeletionOrUpdateAdapter<RecentRoom>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR IGNORE `RecentRoom` SET `uid_rid` = ?,`uid` = ?,`timestamp` = ? WHERE `uid_rid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecentRoom entity) {
        if (entity.getUid_rid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getUid_rid());
        }
        stmt.bindLong(2, entity.getUid());
        stmt.bindLong(3, entity.getTimestamp());
        // Index 4 is the WHERE key and repeats uid_rid from index 1, so an update never changes
        // the key itself.
        if (entity.getUid_rid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getUid_rid());
        }
      }
    };
    this.__preparedStmtOfKeepLatest = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With five rows and limit 3, the subquery keeps the three newest uid_rid values and the
        // two oldest rows are deleted. limit 0 deletes every row, and a negative limit means no
        // limit in SQLite, so nothing is deleted.
        final String _query = "delete from RecentRoom where uid_rid not in (select uid_rid from RecentRoom order by timestamp desc limit ?)";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object keepLatest(final int limit, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The acquired statement must be released in the finally block so that later calls can
        // reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfKeepLatest.acquire();
        int _argIndex = 1;
        // limit is bound before the transaction starts, since binding touches only the statement.
        _stmt.bindLong(_argIndex, limit);
        __db.beginTransaction();
        try {
          // The delete runs inside a transaction, so a failure leaves the table unchanged.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Released after endTransaction, on both success and failure.
          __preparedStmtOfKeepLatest.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object insert(final RecentRoom recentRoom, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // OR REPLACE is applied inside this transaction, and an exception rolls it back.
          __insertionAdapterOfRecentRoom.insert(recentRoom);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final RecentRoom recentRoom, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle runs the UPDATE OR IGNORE keyed by uid_rid; a key with no matching row changes
          // nothing.
          __updateAdapterOfRecentRoom.handle(recentRoom);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }
}
