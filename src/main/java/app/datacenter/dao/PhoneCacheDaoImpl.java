/*
 * Stores and reads PhoneCache rows through Room, where uid picks out a row. The constructor builds
 * three statement adapters over the shared database. insert and update each run their write inside
 * their own transaction. fetchPhoneCache and observePhoneCache run the same query for the row with
 * the newest timestamp. fetchPhoneCache reads it once as a suspend call, and observePhoneCache
 * returns it as a Flow that re-reads after every change to the table. Both give null when the
 * table is empty.
 */
package app.datacenter.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import kotlin.Unit;

import com.fensalin.singlite.datacenter.bean.PhoneCache;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import kotlin.coroutines.Continuation;

import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PhoneCacheDaoImpl extends PhoneCacheDaoBase {
  // Database shared by every adapter and query in this class; all reads and writes go through it.
  private final RoomDatabase __db;

  // Used by insert; OR REPLACE means that inserting an entity whose uid already exists overwrites
  // that row instead of failing.
  private final EntityInsertionAdapter<PhoneCache> __insertionAdapterOfPhoneCache;

  // Removes a row by uid alone; no other field of the passed entity is read.
  private final EntityDeletionOrUpdateAdapter<PhoneCache> __deletionAdapterOfPhoneCache;

  // Used by update; it rewrites every column of the row matched by the entity's uid.
  private final EntityDeletionOrUpdateAdapter<PhoneCache> __updateAdapterOfPhoneCache;

  public PhoneCacheDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPhoneCache = new EntityInsertionAdapter<PhoneCache>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `PhoneCache` (`uid`,`phoneNum`,`zoneCode`,`zoneName`,`fsCode`,`fs_name`,`timestamp`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PhoneCache entity) {
        // Parameter indexes must match the column order in createQuery: uid 1, phoneNum 2,
        // zoneCode 3, zoneName 4, fsCode 5, fs_name 6, timestamp 7.
        stmt.bindLong(1, entity.getUid());
        // Each nullable String field is bound as SQL NULL when absent rather than passed to
        // bindString.
        if (entity.getPhoneNum() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getPhoneNum());
        }
        stmt.bindLong(3, entity.getZoneCode());
        if (entity.getZoneName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getZoneName());
        }
        if (entity.getFsCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getFsCode());
        }
        if (entity.getFs_name() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getFs_name());
        }
        stmt.bindLong(7, entity.getTimestamp());
      }
    };
    this.__deletionAdapterOfPhoneCache = new EntityDeletionOrUpdateAdapter<PhoneCache>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `PhoneCache` WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PhoneCache entity) {
        stmt.bindLong(1, entity.getUid());
      }
    };
    this.__updateAdapterOfPhoneCache = new EntityDeletionOrUpdateAdapter<PhoneCache>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE makes a constraint conflict skip the row silently; an entity whose uid matches
        // no row changes nothing.
        return "UPDATE OR IGNORE `PhoneCache` SET `uid` = ?,`phoneNum` = ?,`zoneCode` = ?,`zoneName` = ?,`fsCode` = ?,`fs_name` = ?,`timestamp` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PhoneCache entity) {
        stmt.bindLong(1, entity.getUid());
        if (entity.getPhoneNum() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getPhoneNum());
        }
        stmt.bindLong(3, entity.getZoneCode());
        if (entity.getZoneName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getZoneName());
        }
        if (entity.getFsCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getFsCode());
        }
        if (entity.getFs_name() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getFs_name());
        }
        stmt.bindLong(7, entity.getTimestamp());
        // Index 8 feeds the WHERE clause, so the row is found by the same uid that is written back
        // at index 1, and the key itself never changes.
        stmt.bindLong(8, entity.getUid());
      }
    };
  }

  // Empty because every column maps to an int, long or String, so no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object fetchPhoneCache(Continuation<? super PhoneCache> continuation) {
    // The newest row wins: with rows at timestamps 100 and 200 stored, the 200 row is returned,
    // and an empty table yields null.
    final String _sql = "select * from PhoneCache order by timestamp desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets Room cancel the running SQLite query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false: a single read runs without a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<PhoneCache>() {
      @Override
      public PhoneCache call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by name because select * does not fix the column order; a
          // missing column throws instead of reading the wrong field.
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfPhoneNum = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNum");
          final int _cursorIndexOfZoneCode = CursorUtil.getColumnIndexOrThrow(_cursor, "zoneCode");
          final int _cursorIndexOfZoneName = CursorUtil.getColumnIndexOrThrow(_cursor, "zoneName");
          final int _cursorIndexOfFsCode = CursorUtil.getColumnIndexOrThrow(_cursor, "fsCode");
          final int _cursorIndexOfFsName = CursorUtil.getColumnIndexOrThrow(_cursor, "fs_name");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final PhoneCache _result;
          // Only the first row is read, and limit 1 leaves at most one.
          if (_cursor.moveToFirst()) {
            final int _tmpUid;
            _tmpUid = _cursor.getInt(_cursorIndexOfUid);
            final String _tmpPhoneNum;
            // String columns are checked for NULL first; int and long columns are read directly.
            if (_cursor.isNull(_cursorIndexOfPhoneNum)) {
              _tmpPhoneNum = null;
            } else {
              _tmpPhoneNum = _cursor.getString(_cursorIndexOfPhoneNum);
            }
            final int _tmpZoneCode;
            _tmpZoneCode = _cursor.getInt(_cursorIndexOfZoneCode);
            final String _tmpZoneName;
            if (_cursor.isNull(_cursorIndexOfZoneName)) {
              _tmpZoneName = null;
            } else {
              _tmpZoneName = _cursor.getString(_cursorIndexOfZoneName);
            }
            final String _tmpFsCode;
            if (_cursor.isNull(_cursorIndexOfFsCode)) {
              _tmpFsCode = null;
            } else {
              _tmpFsCode = _cursor.getString(_cursorIndexOfFsCode);
            }
            final String _tmpFs_name;
            if (_cursor.isNull(_cursorIndexOfFsName)) {
              _tmpFs_name = null;
            } else {
              _tmpFs_name = _cursor.getString(_cursorIndexOfFsName);
            }
            // The constructor takes six fields, so timestamp is applied afterwards through its
            // setter.
            _result = new PhoneCache(_tmpUid,_tmpPhoneNum,_tmpZoneCode,_tmpZoneName,_tmpFsCode,_tmpFs_name);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            _result.setTimestamp(_tmpTimestamp);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Cursor and statement are both released here because this query runs only once; the
          // Flow variant keeps its statement alive instead.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Flow<PhoneCache> observePhoneCache() {
    final String _sql = "select * from PhoneCache order by timestamp desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Flow re-runs this callable each time the PhoneCache table is written, emitting the
    // newest row, or null once the table is empty.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"PhoneCache"}, new Callable<PhoneCache>() {
      @Override
      public PhoneCache call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfPhoneNum = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNum");
          final int _cursorIndexOfZoneCode = CursorUtil.getColumnIndexOrThrow(_cursor, "zoneCode");
          final int _cursorIndexOfZoneName = CursorUtil.getColumnIndexOrThrow(_cursor, "zoneName");
          final int _cursorIndexOfFsCode = CursorUtil.getColumnIndexOrThrow(_cursor, "fsCode");
          final int _cursorIndexOfFsName = CursorUtil.getColumnIndexOrThrow(_cursor, "fs_name");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final PhoneCache _result;
          if (_cursor.moveToFirst()) {
            final int _tmpUid;
            _tmpUid = _cursor.getInt(_cursorIndexOfUid);
            final String _tmpPhoneNum;
            if (_cursor.isNull(_cursorIndexOfPhoneNum)) {
              _tmpPhoneNum = null;
            } else {
              _tmpPhoneNum = _cursor.getString(_cursorIndexOfPhoneNum);
            }
            final int _tmpZoneCode;
            _tmpZoneCode = _cursor.getInt(_cursorIndexOfZoneCode);
            final String _tmpZoneName;
            if (_cursor.isNull(_cursorIndexOfZoneName)) {
              _tmpZoneName = null;
            } else {
              _tmpZoneName = _cursor.getString(_cursorIndexOfZoneName);
            }
            final String _tmpFsCode;
            if (_cursor.isNull(_cursorIndexOfFsCode)) {
              _tmpFsCode = null;
            } else {
              _tmpFsCode = _cursor.getString(_cursorIndexOfFsCode);
            }
            final String _tmpFs_name;
            if (_cursor.isNull(_cursorIndexOfFsName)) {
              _tmpFs_name = null;
            } else {
              _tmpFs_name = _cursor.getString(_cursorIndexOfFsName);
            }
            _result = new PhoneCache(_tmpUid,_tmpPhoneNum,_tmpZoneCode,_tmpZoneName,_tmpFsCode,_tmpFs_name);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            _result.setTimestamp(_tmpTimestamp);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed on each run; the statement must survive for later re-runs of
          // the query.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object insert(final PhoneCache phoneCache, Continuation<? super Unit> continuation) {
    // true marks this as a write, so Room runs it within its transaction context.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // An explicit transaction wraps the single insert so that a failure rolls it back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfPhoneCache.insert(phoneCache);
          // Reached only if the insert returns; if insert throws, this is skipped and
          // endTransaction rolls the write back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Runs on both success and failure, so the transaction is never left open.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final PhoneCache phoneCache, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle runs the UPDATE OR IGNORE statement keyed by the entity's uid inside this
          // transaction.
          __updateAdapterOfPhoneCache.handle(phoneCache);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }
}
