package app.datacenter.dao;

import android.database.Cursor;

import kotlin.Unit;

import com.fensalin.singlite.datacenter.bean.IMLocalMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Reads and writes the IMLocalMessage table. Every select maps the same seven columns. A column
 * added to the table has to be added to the insert, the update and each mapping loop together.
 */
public final class IMLocalMessageDaoImpl implements MessageDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<IMLocalMessage> insertAdapter;

  private final EntityDeletionOrUpdateAdapter<IMLocalMessage> deleteAdapter;

  private final EntityDeletionOrUpdateAdapter<IMLocalMessage> updateAdapter;

  /**
   * Marks rows as read by setting readStatus to 1. None of these four statements ever removes a
   * row.
   */
  private final SharedSQLiteStatement markReadByTypeStatement;

  /**
   * Covers the five types 11001, 101, 103, 131 and 133. getRecentMessages,
   * getMessagesOfConversation and countUnread use the same set, so change them together.
   */
  private final SharedSQLiteStatement markGroupReadStatement;

  /**
   * Covers 101 and 131 together, the same subset that getMessagesAfter reads.
   */
  private final SharedSQLiteStatement markType101131ReadStatement;

  /**
   * Covers 103 and 133 together, the same subset that getMessagesSince reads.
   */
  private final SharedSQLiteStatement markType103133ReadStatement;

  public IMLocalMessageDaoImpl(final RoomDatabase __db) {
    this.database = __db;
    this.insertAdapter = new EntityInsertionAdapter<IMLocalMessage>(__db) {
      @Override
      public String createQuery() {
        // When a row clashes with a unique key, the old row is deleted and this one is written.
        // Inserting the same message twice leaves one row that holds the later values.
        return "INSERT OR REPLACE INTO `IMLocalMessage` (`messageId`,`subject`,`showText`,`type`,`belongUId`,`readStatus`,`timestamp`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final IMLocalMessage entity) {
        // Only the three text fields can be null and take this branch. The integer fields below
        // are bound without a null case.
        if (entity.messageId == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.messageId);
        }
        if (entity.subject == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.subject);
        }
        if (entity.showText == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.showText);
        }
        statement.bindLong(4, entity.type);
        statement.bindLong(5, entity.belongUId);
        statement.bindLong(6, entity.readStatus);
        statement.bindLong(7, entity.getTimestamp());
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<IMLocalMessage>(__db) {
      @Override
      public String createQuery() {
        // If messageId is null, "= ?" never matches in SQL, so nothing is deleted.
        return "DELETE FROM `IMLocalMessage` WHERE `messageId` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final IMLocalMessage entity) {
        if (entity.messageId == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.messageId);
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<IMLocalMessage>(__db) {
      @Override
      public String createQuery() {
        // With OR IGNORE, a change that would break a constraint skips the row silently instead of
        // failing, and the caller is not told.
        return "UPDATE OR IGNORE `IMLocalMessage` SET `messageId` = ?,`subject` = ?,`showText` = ?,`type` = ?,`belongUId` = ?,`readStatus` = ?,`timestamp` = ? WHERE `messageId` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final IMLocalMessage entity) {
        if (entity.messageId == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.messageId);
        }
        if (entity.subject == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.subject);
        }
        if (entity.showText == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.showText);
        }
        statement.bindLong(4, entity.type);
        statement.bindLong(5, entity.belongUId);
        statement.bindLong(6, entity.readStatus);
        statement.bindLong(7, entity.getTimestamp());
        // Placeholder 8 is the WHERE key, so the row updated is the one whose messageId equals the
        // entity's own. If messageId is null, the comparison is never true in SQL and no row
        // changes.
        if (entity.messageId == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.messageId);
        }
      }
    };
    this.markReadByTypeStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "update IMLocalMessage set readStatus = 1 where type = ? and belongUId = ?";
      }
    };
    this.markGroupReadStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "update IMLocalMessage set readStatus = 1 where (type = 11001 or type = 101 or type = 103 or type = 131 or type = 133) and belongUId = ?";
      }
    };
    this.markType101131ReadStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "update IMLocalMessage set readStatus = 1 where (type = 101 or type = 131) and belongUId = ?";
      }
    };
    this.markType103133ReadStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "update IMLocalMessage set readStatus = 1 where (type = 103 or type = 133) and belongUId = ?";
      }
    };
  }

  /**
   * Every column is a String, int or long, so no converter is listed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<IMLocalMessage> getRecentMessages(final long beforeTime, final int limit,
      final int pId) {
    // Returns rows strictly older than beforeTime, newest first. To page, pass the last item's
    // timestamp as the next beforeTime, but rows that share that exact timestamp are skipped.
    // Example: rows at 500, 400 and 400 with limit 2 return 500 and 400. The next call with 400
    // does not return the remaining 400 row. In SQLite a negative limit means no limit, and 0
    // returns nothing.
    final String _sql = "select * from IMLocalMessage where (type = 11001 or type = 101 or type = 103 or type = 131 or type = 133 ) and timestamp < ? and belongUId = ? order by timestamp desc limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // Indexes are 1-based and follow the placeholder order in the SQL: timestamp, then belongUId,
    // then limit.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, beforeTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, pId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, limit);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
      final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
      final int _cursorIndexOfShowText = CursorUtil.getColumnIndexOrThrow(_cursor, "showText");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfBelongUId = CursorUtil.getColumnIndexOrThrow(_cursor, "belongUId");
      final int _cursorIndexOfReadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "readStatus");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      // The list is sized from the row count so it does not grow while it fills.
      final List<IMLocalMessage> _result = new ArrayList<IMLocalMessage>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final IMLocalMessage _item;
        _item = new IMLocalMessage();
        if (_cursor.isNull(_cursorIndexOfMessageId)) {
          _item.messageId = null;
        } else {
          _item.messageId = _cursor.getString(_cursorIndexOfMessageId);
        }
        if (_cursor.isNull(_cursorIndexOfSubject)) {
          _item.subject = null;
        } else {
          _item.subject = _cursor.getString(_cursorIndexOfSubject);
        }
        if (_cursor.isNull(_cursorIndexOfShowText)) {
          _item.showText = null;
        } else {
          _item.showText = _cursor.getString(_cursorIndexOfShowText);
        }
        _item.type = _cursor.getInt(_cursorIndexOfType);
        _item.belongUId = _cursor.getInt(_cursorIndexOfBelongUId);
        _item.readStatus = _cursor.getInt(_cursorIndexOfReadStatus);
        _item.setTimestamp(_cursor.getLong(_cursorIndexOfTimestamp));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void markTypeRead(final int type, final int belongUId) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = markReadByTypeStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, type);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, belongUId);
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      markReadByTypeStatement.release(_stmt);
    }
  }

  @Override
  public List<IMLocalMessage> findByMsgId(final String msgId) {
    // Because of limit 1, the list holds zero or one element.
    final String _sql = "select * from IMLocalMessage where messageId = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null msgId never equals anything in SQL, so the result is then an empty list.
    if (msgId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, msgId);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
      final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
      final int _cursorIndexOfShowText = CursorUtil.getColumnIndexOrThrow(_cursor, "showText");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfBelongUId = CursorUtil.getColumnIndexOrThrow(_cursor, "belongUId");
      final int _cursorIndexOfReadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "readStatus");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final List<IMLocalMessage> _result = new ArrayList<IMLocalMessage>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final IMLocalMessage _item;
        _item = new IMLocalMessage();
        if (_cursor.isNull(_cursorIndexOfMessageId)) {
          _item.messageId = null;
        } else {
          _item.messageId = _cursor.getString(_cursorIndexOfMessageId);
        }
        if (_cursor.isNull(_cursorIndexOfSubject)) {
          _item.subject = null;
        } else {
          _item.subject = _cursor.getString(_cursorIndexOfSubject);
        }
        if (_cursor.isNull(_cursorIndexOfShowText)) {
          _item.showText = null;
        } else {
          _item.showText = _cursor.getString(_cursorIndexOfShowText);
        }
        _item.type = _cursor.getInt(_cursorIndexOfType);
        _item.belongUId = _cursor.getInt(_cursorIndexOfBelongUId);
        _item.readStatus = _cursor.getInt(_cursorIndexOfReadStatus);
        _item.setTimestamp(_cursor.getLong(_cursorIndexOfTimestamp));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<IMLocalMessage> getMessagesSince(final long sinceTime, final int limit,
      final int pId) {
    // Works like getRecentMessages but only for types 103 and 133. The timestamp is compared with
    // "<", so sinceTime is an exclusive upper bound, and the newest rows come first.
    final String _sql = "select * from IMLocalMessage where (type = 103 or type = 133) and timestamp < ? and belongUId = ? order by timestamp desc limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sinceTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, pId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, limit);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
      final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
      final int _cursorIndexOfShowText = CursorUtil.getColumnIndexOrThrow(_cursor, "showText");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfBelongUId = CursorUtil.getColumnIndexOrThrow(_cursor, "belongUId");
      final int _cursorIndexOfReadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "readStatus");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final List<IMLocalMessage> _result = new ArrayList<IMLocalMessage>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final IMLocalMessage _item;
        _item = new IMLocalMessage();
        if (_cursor.isNull(_cursorIndexOfMessageId)) {
          _item.messageId = null;
        } else {
          _item.messageId = _cursor.getString(_cursorIndexOfMessageId);
        }
        if (_cursor.isNull(_cursorIndexOfSubject)) {
          _item.subject = null;
        } else {
          _item.subject = _cursor.getString(_cursorIndexOfSubject);
        }
        if (_cursor.isNull(_cursorIndexOfShowText)) {
          _item.showText = null;
        } else {
          _item.showText = _cursor.getString(_cursorIndexOfShowText);
        }
        _item.type = _cursor.getInt(_cursorIndexOfType);
        _item.belongUId = _cursor.getInt(_cursorIndexOfBelongUId);
        _item.readStatus = _cursor.getInt(_cursorIndexOfReadStatus);
        _item.setTimestamp(_cursor.getLong(_cursorIndexOfTimestamp));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<IMLocalMessage> getMessagesOfConversation(final int pId) {
    // Limit 1 with descending timestamp means the list holds only the newest message of those five
    // types, or is empty.
    final String _sql = "select * from IMLocalMessage where (type = 11001 or type = 101 or type = 103 or type = 131 or type = 133) and belongUId = ? order by timestamp desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pId);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
      final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
      final int _cursorIndexOfShowText = CursorUtil.getColumnIndexOrThrow(_cursor, "showText");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfBelongUId = CursorUtil.getColumnIndexOrThrow(_cursor, "belongUId");
      final int _cursorIndexOfReadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "readStatus");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final List<IMLocalMessage> _result = new ArrayList<IMLocalMessage>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final IMLocalMessage _item;
        _item = new IMLocalMessage();
        if (_cursor.isNull(_cursorIndexOfMessageId)) {
          _item.messageId = null;
        } else {
          _item.messageId = _cursor.getString(_cursorIndexOfMessageId);
        }
        if (_cursor.isNull(_cursorIndexOfSubject)) {
          _item.subject = null;
        } else {
          _item.subject = _cursor.getString(_cursorIndexOfSubject);
        }
        if (_cursor.isNull(_cursorIndexOfShowText)) {
          _item.showText = null;
        } else {
          _item.showText = _cursor.getString(_cursorIndexOfShowText);
        }
        _item.type = _cursor.getInt(_cursorIndexOfType);
        _item.belongUId = _cursor.getInt(_cursorIndexOfBelongUId);
        _item.readStatus = _cursor.getInt(_cursorIndexOfReadStatus);
        _item.setTimestamp(_cursor.getLong(_cursorIndexOfTimestamp));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object insert(final IMLocalMessage message,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        database.beginTransaction();
        try {
          insertAdapter.insert(message);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final IMLocalMessage message,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        database.beginTransaction();
        try {
          updateAdapter.handle(message);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void markAllRead(final int belongUId) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = markGroupReadStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, belongUId);
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      markGroupReadStatement.release(_stmt);
    }
  }

  @Override
  public void markInteractionsRead(final int belongUId) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = markType101131ReadStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, belongUId);
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      markType101131ReadStatement.release(_stmt);
    }
  }

  @Override
  public int countUnread(final int pId) {
    // Counts only rows with readStatus = 0. Any other value, not just 1, counts as read.
    final String _sql = "select count(*) from IMLocalMessage where belongUId = ? and (type = 11001 or type = 101 or type = 103 or type = 131 or type = 133) and readStatus = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pId);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _result;
      // count(*) returns one row even when nothing matches, so the 0 branch is only a guard.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<IMLocalMessage> getMessagesInRange(final int startId, final int endId) {
    final String _sql = "select * from IMLocalMessage where type = ? and belongUId = ? order by timestamp desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endId);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
      final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
      final int _cursorIndexOfShowText = CursorUtil.getColumnIndexOrThrow(_cursor, "showText");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfBelongUId = CursorUtil.getColumnIndexOrThrow(_cursor, "belongUId");
      final int _cursorIndexOfReadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "readStatus");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final List<IMLocalMessage> _result = new ArrayList<IMLocalMessage>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final IMLocalMessage _item;
        _item = new IMLocalMessage();
        if (_cursor.isNull(_cursorIndexOfMessageId)) {
          _item.messageId = null;
        } else {
          _item.messageId = _cursor.getString(_cursorIndexOfMessageId);
        }
        if (_cursor.isNull(_cursorIndexOfSubject)) {
          _item.subject = null;
        } else {
          _item.subject = _cursor.getString(_cursorIndexOfSubject);
        }
        if (_cursor.isNull(_cursorIndexOfShowText)) {
          _item.showText = null;
        } else {
          _item.showText = _cursor.getString(_cursorIndexOfShowText);
        }
        _item.type = _cursor.getInt(_cursorIndexOfType);
        _item.belongUId = _cursor.getInt(_cursorIndexOfBelongUId);
        _item.readStatus = _cursor.getInt(_cursorIndexOfReadStatus);
        _item.setTimestamp(_cursor.getLong(_cursorIndexOfTimestamp));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<IMLocalMessage> getMessagesBeforeTime(final long beforeTime, final int limit,
      final int pId, final int chatMessageType) {
    final String _sql = "select * from IMLocalMessage where type = ? and timestamp < ? and belongUId = ? order by timestamp desc limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, beforeTime);
    _argIndex = 3;
    _statement.bindLong(_argIndex, chatMessageType);
    _argIndex = 4;
    _statement.bindLong(_argIndex, limit);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
      final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
      final int _cursorIndexOfShowText = CursorUtil.getColumnIndexOrThrow(_cursor, "showText");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfBelongUId = CursorUtil.getColumnIndexOrThrow(_cursor, "belongUId");
      final int _cursorIndexOfReadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "readStatus");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final List<IMLocalMessage> _result = new ArrayList<IMLocalMessage>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final IMLocalMessage _item;
        _item = new IMLocalMessage();
        if (_cursor.isNull(_cursorIndexOfMessageId)) {
          _item.messageId = null;
        } else {
          _item.messageId = _cursor.getString(_cursorIndexOfMessageId);
        }
        if (_cursor.isNull(_cursorIndexOfSubject)) {
          _item.subject = null;
        } else {
          _item.subject = _cursor.getString(_cursorIndexOfSubject);
        }
        if (_cursor.isNull(_cursorIndexOfShowText)) {
          _item.showText = null;
        } else {
          _item.showText = _cursor.getString(_cursorIndexOfShowText);
        }
        _item.type = _cursor.getInt(_cursorIndexOfType);
        _item.belongUId = _cursor.getInt(_cursorIndexOfBelongUId);
        _item.readStatus = _cursor.getInt(_cursorIndexOfReadStatus);
        _item.setTimestamp(_cursor.getLong(_cursorIndexOfTimestamp));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void markSystemRead(final int belongUId) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = markType103133ReadStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, belongUId);
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      markType103133ReadStatement.release(_stmt);
    }
  }

  @Override
  public List<IMLocalMessage> getMessagesAfter(final long afterTime, final int limit,
      final int pId) {
    // Returns types 101 and 131 strictly older than afterTime, newest first. afterTime therefore
    // acts as an upper bound.
    final String _sql = "select * from IMLocalMessage where (type = 101 or type = 131) and timestamp < ? and belongUId = ? order by timestamp desc limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, afterTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, pId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, limit);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
      final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
      final int _cursorIndexOfShowText = CursorUtil.getColumnIndexOrThrow(_cursor, "showText");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfBelongUId = CursorUtil.getColumnIndexOrThrow(_cursor, "belongUId");
      final int _cursorIndexOfReadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "readStatus");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final List<IMLocalMessage> _result = new ArrayList<IMLocalMessage>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final IMLocalMessage _item;
        _item = new IMLocalMessage();
        if (_cursor.isNull(_cursorIndexOfMessageId)) {
          _item.messageId = null;
        } else {
          _item.messageId = _cursor.getString(_cursorIndexOfMessageId);
        }
        if (_cursor.isNull(_cursorIndexOfSubject)) {
          _item.subject = null;
        } else {
          _item.subject = _cursor.getString(_cursorIndexOfSubject);
        }
        if (_cursor.isNull(_cursorIndexOfShowText)) {
          _item.showText = null;
        } else {
          _item.showText = _cursor.getString(_cursorIndexOfShowText);
        }
        _item.type = _cursor.getInt(_cursorIndexOfType);
        _item.belongUId = _cursor.getInt(_cursorIndexOfBelongUId);
        _item.readStatus = _cursor.getInt(_cursorIndexOfReadStatus);
        _item.setTimestamp(_cursor.getLong(_cursorIndexOfTimestamp));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countMessages(final int type, final int belongUId) {
    final String _sql = "select count(*) from IMLocalMessage where type = ? and belongUId = ? and readStatus = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    _argIndex = 2;
    _statement.bindLong(_argIndex, belongUId);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
