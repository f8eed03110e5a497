/*
 * Stores UserMark rows, each found by the pair uid and scene and carrying markCont and markTime.
 * The constructor prepares insert, delete and update adapters keyed on that pair, and insert and
 * update each run in their own transaction. findByUidAndScene reads the matching row once as a
 * suspend call. observeByUidAndScene returns a Flow that re-reads it whenever the UserMark table
 * changes, and both give null when no row matches.
 */
package app.datacenter.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import kotlin.Unit;

import com.fensalin.singlite.datacenter.bean.UserMark;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserMarkDaoImpl extends UserMarkDao {
  // Shared by every adapter and query in this class.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UserMark> __insertionAdapterOfUserMark;

  private final EntityDeletionOrUpdateAdapter<UserMark> __deletionAdapterOfUserMark;

  private final EntityDeletionOrUpdateAdapter<UserMark> __updateAdapterOfUserMark;

  public UserMarkDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserMark = new EntityInsertionAdapter<UserMark>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE: a second mark for the same uid and scene overwrites the first instead of
        // failing.
        return "INSERT OR REPLACE INTO `UserMark` (`uid`,`scene`,`markCont`,`markTime`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserMark entity) {
        // Indexes follow the INSERT column order; all four fields are numeric, so no NULL checks
        // are needed.
        stmt.bindLong(1, entity.getUid());
        stmt.bindLong(2, entity.getScene());
        stmt.bindLong(3, entity.getMarkCont());
        stmt.bindLong(4, entity.getMarkTime());
      }
    };
    this.__deletionAdapterOfUserMark = new EntityDeletionOrUpdateAdapter<UserMark>(__db) {
      @Override
      public String createQuery() {
        // A row is removed only when both uid and scene match the entity.
        return "DELETE FROM `UserMark` WHERE `uid` = ? AND `scene` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserMark entity) {
        stmt.bindLong(1, entity.getUid());
        stmt.bindLong(2, entity.getScene());
      }
    };
    this.__updateAdapterOfUserMark = new EntityDeletionOrUpdateAdapter<UserMark>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE skips a conflicting row instead of throwing; an entity with no matching uid
        // and scene updates nothing.
        return "UPDATE OR IGNORE `UserMark` SET `uid` = ?,`scene` = ?,`markCont` = ?,`markTime` = ? WHERE `uid` = ? AND `scene` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserMark entity) {
        stmt.bindLong(1, entity.getUid());
        stmt.bindLong(2, entity.getScene());
        stmt.bindLong(3, entity.getMarkCont());
        stmt.bindLong(4, entity.getMarkTime());
        // Indexes 5 and 6 feed the WHERE clause with the same pair written at 1 and 2, so an
        // update never changes the key pair.
        stmt.bindLong(5, entity.getUid());
        stmt.bindLong(6, entity.getScene());
      }
    };
  }

  // Empty because every column maps to an int or long, so no converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object findByUidAndScene(int uid, int scene, Continuation<? super UserMark> continuation) {
    // limit 1 ensures only a single row is read.
    final String _sql = "select * from UserMark where uid = ? and scene = ? limit 1";
    // 2 is the placeholder count, and the values are bound in order: uid 7 and scene 3 give where
    // uid = 7 and scene = 3.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, scene);
    // Lets the query be cancelled together with the calling coroutine.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false: a single read runs without a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<UserMark>() {
      @Override
      public UserMark call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are found by name because select * fixes no order; a missing column
          // throws.
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfScene = CursorUtil.getColumnIndexOrThrow(_cursor, "scene");
          final int _cursorIndexOfMarkCont = CursorUtil.getColumnIndexOrThrow(_cursor, "markCont");
          final int _cursorIndexOfMarkTime = CursorUtil.getColumnIndexOrThrow(_cursor, "markTime");
          final UserMark _result;
          // An empty cursor means no mark exists for this pair, and the call completes with null.
          if (_cursor.moveToFirst()) {
            final int _tmpUid;
            _tmpUid = _cursor.getInt(_cursorIndexOfUid);
            final int _tmpScene;
            _tmpScene = _cursor.getInt(_cursorIndexOfScene);
            final int _tmpMarkCont;
            _tmpMarkCont = _cursor.getInt(_cursorIndexOfMarkCont);
            final long _tmpMarkTime;
            _tmpMarkTime = _cursor.getLong(_cursorIndexOfMarkTime);
            _result = new UserMark(_tmpUid,_tmpScene,_tmpMarkCont,_tmpMarkTime);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // This query runs once, so the cursor and statement are both released here.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Flow<UserMark> observeByUidAndScene(int uid, int scene) {
    final String _sql = "select * from UserMark where uid = ? and scene = ? limit 1";
    // The arguments are bound once; every re-run of the Flow's callable reuses them.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, scene);
    // Each write to UserMark re-runs the callable and emits the current row, or null once the row
    // is gone.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"UserMark"}, new Callable<UserMark>() {
      @Override
      public UserMark call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfScene = CursorUtil.getColumnIndexOrThrow(_cursor, "scene");
          final int _cursorIndexOfMarkCont = CursorUtil.getColumnIndexOrThrow(_cursor, "markCont");
          final int _cursorIndexOfMarkTime = CursorUtil.getColumnIndexOrThrow(_cursor, "markTime");
          final UserMark _result;
          if (_cursor.moveToFirst()) {
            final int _tmpUid;
            _tmpUid = _cursor.getInt(_cursorIndexOfUid);
            final int _tmpScene;
            _tmpScene = _cursor.getInt(_cursorIndexOfScene);
            final int _tmpMarkCont;
            _tmpMarkCont = _cursor.getInt(_cursorIndexOfMarkCont);
            final long _tmpMarkTime;
            _tmpMarkTime = _cursor.getLong(_cursorIndexOfMarkTime);
            _result = new UserMark(_tmpUid,_tmpScene,_tmpMarkCont,_tmpMarkTime);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed on each run; the statement stays bound for later runs.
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
  public Object insert(final UserMark userMark, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Wraps the insert so an exception rolls it back; setTransactionSuccessful is reached only
        // when the insert returns.
        __db.beginTransaction();
        try {
          __insertionAdapterOfUserMark.insert(userMark);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final UserMark userMark, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle executes the UPDATE OR IGNORE for the entity's uid and scene inside this
          // transaction.
          __updateAdapterOfUserMark.handle(userMark);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }
}
