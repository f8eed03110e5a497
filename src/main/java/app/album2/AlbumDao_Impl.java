/*
 * Implements AlbumDao on a Room database. Each of the three write calls runs through
 * CoroutinesRoom.execute inside an explicit transaction, using statements and adapters built once
 * in the constructor. observeAlbums returns a Flow that reruns its query whenever the AlbumBean
 * table changes and maps each row back to an AlbumBean. The insert and delete adapters bind bean
 * fields in the same order as the placeholders in their SQL.
 */
package app.album2;

import android.database.Cursor;

import kotlin.Unit;

import com.fensalin.singlite.function.mine.album.repo.AlbumBean;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

/**
 * Dao的实现
 */
public final class AlbumDao_Impl implements AlbumDao {
  private final RoomDatabase __db;

  /**
   * INSERT OR REPLACE means a row that conflicts with an existing one replaces it instead of
   * failing the batch.
   */
  private final EntityInsertionAdapter<AlbumBean> __insertAdapteroOfAlbumBean;

  private final EntityDeletionOrUpdateAdapter<AlbumBean> __deletionAdapterOfAlbumBean;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByUid;

  public AlbumDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapteroOfAlbumBean = new EntityInsertionAdapter<AlbumBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `AlbumBean` (`id`,`uid`,`path`,`createAt`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AlbumBean value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUid());
        // A null path is bound as SQL NULL, which observeAlbums reads back as a null path.
        if (value.getPath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPath());
        }
        stmt.bindLong(4, value.getCreateAt());
      }
    };
    // Matches on both uid and id, so a bean whose uid differs from the stored row deletes nothing.
    // uid goes to placeholder 1 and id to placeholder 2 to follow the WHERE clause.
    this.__deletionAdapterOfAlbumBean = new EntityDeletionOrUpdateAdapter<AlbumBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `AlbumBean` WHERE `uid` = ? AND `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AlbumBean value) {
        stmt.bindLong(1, value.getUid());
        stmt.bindLong(2, value.getId());
      }
    };
    // One compiled statement is shared by every deleteByUid call, so each call must acquire it and
    // release it when done.
    this.__preparedStmtOfDeleteByUid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM AlbumBean WHERE uid = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertAll(final List<AlbumBean> list, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The whole list is inserted in one transaction. If any insert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back every row of the
        // batch.
        __db.beginTransaction();
        try {
          __insertAdapteroOfAlbumBean.insert(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final AlbumBean albumBean, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Deletes the row matching the bean's uid and id; the count of deleted rows is
          // discarded.
          __deletionAdapterOfAlbumBean.handle(albumBean);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteByUid(final int uid, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUid.acquire();
        int _argIndex = 1;
        // The uid must be bound before execution. The statement is released in the finally block
        // after the transaction ends, so it is returned even when the delete throws.
        _stmt.bindLong(_argIndex, uid);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteByUid.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Flow<List<AlbumBean>> observeAlbums(final int uid) {
    final String _sql = "SELECT * FROM AlbumBean WHERE uid = ? ORDER BY createAt DESC";
    // The query object is acquired once per Flow and reused by every rerun, so it is released in
    // finalize rather than after each call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    // false runs the query outside a transaction. Listing the AlbumBean table makes Room rerun the
    // query after any write to that table, with the newest createAt first.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"AlbumBean"}, new Callable<List<AlbumBean>>() {
      @Override
      public List<AlbumBean> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name on each run, and a missing column throws
          // instead of reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createAt");
          final List<AlbumBean> _result = new ArrayList<AlbumBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AlbumBean _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpUid;
            _tmpUid = _cursor.getInt(_cursorIndexOfUid);
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            final long _tmpCreateAt;
            _tmpCreateAt = _cursor.getLong(_cursorIndexOfCreateAt);
            _item = new AlbumBean(_tmpId,_tmpUid,_tmpPath,_tmpCreateAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, since every column maps to an int, a long or a String.
    return Collections.emptyList();
  }
}
