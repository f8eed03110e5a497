/*
 * Persists a user's collected songs in the SQLite table collectedSong through Room, and maps its
 * rows to and from SongCollectedBean. The constructor builds three entity adapters and two shared
 * statements on one RoomDatabase, and every write in the class goes through one of them inside a
 * transaction. insert and update are suspend entry points that take a Continuation and run on
 * Room's coroutine machinery; the other methods block the calling thread. The two list queries
 * return one collector's rows newest-first by saveMil, using a strict "saveMil below a bound"
 * filter plus a row limit, so a caller can page downward by passing the lowest saveMil it already
 * holds.
 */
package app.datacenter.dao;

import android.database.Cursor;

import kotlin.Unit;

import com.fensalin.singlite.datacenter.bean.SongCollectedBean;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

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
 * All fields are final and assigned once in the constructor, so the compiled statements live as
 * long as this instance and are reused across calls rather than rebuilt per call.
 */
@SuppressWarnings("unchecked")
public final class CollectedSongDaoImpl implements SongCollectedDao {
  /**
   * Every method routes through this database: it owns the transactions, the thread and
   * transaction-context checks, and the statement pools used below.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole bean as one row with 42 bound values; its column list and its bind method must
   * stay in the same order, column for column.
   */
  private final EntityInsertionAdapter<SongCollectedBean> __insertionAdapterOfSongCollectedBean;

  /**
   * Deletes the single row whose keyId equals the bean's keyId; nothing else about the bean is
   * read.
   */
  private final EntityDeletionOrUpdateAdapter<SongCollectedBean> __deletionAdapterOfSongCollectedBean;

  /**
   * Rewrites every column of the row matched by keyId; it uses EntityDeletionOrUpdateAdapter
   * because that base class supplies the update-style handle call as well as delete.
   */
  private final EntityDeletionOrUpdateAdapter<SongCollectedBean> __updateAdapterOfSongCollectedBean;

  /**
   * Reusable compiled statement behind removeByKey; callers must acquire it and then release it,
   * even on failure.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemoveByKey;

  /**
   * Reusable compiled statement behind updateStatus; despite the field name its SQL is a DELETE
   * keyed on song and collector.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateStatus;

  /**
   * Only anonymous subclasses are created here; no SQL is compiled and the database is not touched
   * until a statement is first acquired.
   */
  public CollectedSongDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSongCollectedBean = new EntityInsertionAdapter<SongCollectedBean>(__db) {
      @Override
      public String createQuery() {
        // On a conflict with any uniqueness constraint of collectedSong, SQLite deletes the old
        // row and inserts this one, so re-inserting a bean overwrites rather than failing.
        // Placeholder n receives the value bound at index n in bind.
        return "INSERT OR REPLACE INTO `collectedSong` (`keyId`,`songId`,`songSize`,`erlo`,`musicId`,`chorusId`,`downloadState`,`downloadProgress`,`access`,`musicOrig`,`vip`,`belongUid`,`copyright`,`showTag`,`songType`,`tag`,`songName`,`lyricUrl`,`songUrl`,`musicCover`,`scoreFile`,`isHQ`,`type`,`chorusVer`,`isSelfImport`,`isNewUGC`,`aiRepairFlag`,`youtubeId`,`youtubeChannel`,`youtubeCover`,`youtubeAccompany`,`youtubeDuration`,`editUrl`,`singer`,`isBgm`,`isSelectedRadio`,`selectedRadioTimeStamp`,`chorusUid`,`count`,`collectorUid`,`saveMil`,`timestamp`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders 1 to 42 in column-list order. String fields are null-checked because
      // Android's bindString rejects null, so a missing string is stored as SQL NULL; numeric
      // fields are bound directly through bindLong with no null branch.
      @Override
      public void bind(SupportSQLiteStatement stmt, SongCollectedBean value) {
        if (value.getKeyId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKeyId());
        }
        // Indexes 2 to 9 follow the column list exactly: songId, songSize, erlo, musicId,
        // chorusId, downloadState, downloadProgress, access. Swapping two of these lines would
        // silently write values into the wrong columns.
        stmt.bindLong(2, value.getSongId());
        stmt.bindLong(3, value.getSongSize());
        stmt.bindLong(4, value.getErlo());
        stmt.bindLong(5, value.getMusicId());
        stmt.bindLong(6, value.getChorusId());
        stmt.bindLong(7, value.getDownloadState());
        stmt.bindLong(8, value.getDownloadProgress());
        stmt.bindLong(9, value.getAccess());
        if (value.getMusicOrig() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMusicOrig());
        }
        stmt.bindLong(11, value.getVip());
        stmt.bindLong(12, value.getBelongUid());
        stmt.bindLong(13, value.getCopyright());
        stmt.bindLong(14, value.getShowTag());
        stmt.bindLong(15, value.getSongType());
        if (value.getTag() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getTag());
        }
        if (value.getSongName() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getSongName());
        }
        if (value.getLyricUrl() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getLyricUrl());
        }
        if (value.getSongUrl() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getSongUrl());
        }
        if (value.getMusicCover() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getMusicCover());
        }
        if (value.getScoreFile() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getScoreFile());
        }
        // isHQ is bound as text, and the queries below read it back with getString, so both sides
        // keep the same type.
        if (value.isHQ() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.isHQ());
        }
        stmt.bindLong(23, value.getType());
        stmt.bindLong(24, value.getChorusVer());
        stmt.bindLong(25, value.isSelfImport());
        stmt.bindLong(26, value.isNewUGC());
        stmt.bindLong(27, value.getAiRepairFlag());
        if (value.getYoutubeId() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getYoutubeId());
        }
        if (value.getYoutubeChannel() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getYoutubeChannel());
        }
        if (value.getYoutubeCover() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getYoutubeCover());
        }
        if (value.getYoutubeAccompany() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getYoutubeAccompany());
        }
        if (value.getYoutubeDuration() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getYoutubeDuration());
        }
        if (value.getEditUrl() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getEditUrl());
        }
        if (value.getSinger() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getSinger());
        }
        // The final eight numeric values take indexes 35 to 42, with timestamp last at 42,
        // matching the tail of the column list.
        stmt.bindLong(35, value.isBgm());
        stmt.bindLong(36, value.isSelectedRadio());
        stmt.bindLong(37, value.getSelectedRadioTimeStamp());
        stmt.bindLong(38, value.getChorusUid());
        stmt.bindLong(39, value.getCount());
        stmt.bindLong(40, value.getCollectorUid());
        stmt.bindLong(41, value.getSaveMil());
        stmt.bindLong(42, value.getTimestamp());
      }
    };
    this.__deletionAdapterOfSongCollectedBean = new EntityDeletionOrUpdateAdapter<SongCollectedBean>(__db) {
      @Override
      public String createQuery() {
        // With a null keyId the comparison keyId = NULL is never true, so this statement deletes
        // nothing.
        return "DELETE FROM `collectedSong` WHERE `keyId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SongCollectedBean value) {
        if (value.getKeyId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKeyId());
        }
      }
    };
    this.__updateAdapterOfSongCollectedBean = new EntityDeletionOrUpdateAdapter<SongCollectedBean>(__db) {
      @Override
      public String createQuery() {
        // Every column, keyId included, is overwritten from the bean, and the row is found by
        // keyId. If the write would violate a constraint, OR IGNORE skips it without an error. If
        // no row has that keyId, nothing is changed and no row is inserted.
        return "UPDATE OR IGNORE `collectedSong` SET `keyId` = ?,`songId` = ?,`songSize` = ?,`erlo` = ?,`musicId` = ?,`chorusId` = ?,`downloadState` = ?,`downloadProgress` = ?,`access` = ?,`musicOrig` = ?,`vip` = ?,`belongUid` = ?,`copyright` = ?,`showTag` = ?,`songType` = ?,`tag` = ?,`songName` = ?,`lyricUrl` = ?,`songUrl` = ?,`musicCover` = ?,`scoreFile` = ?,`isHQ` = ?,`type` = ?,`chorusVer` = ?,`isSelfImport` = ?,`isNewUGC` = ?,`aiRepairFlag` = ?,`youtubeId` = ?,`youtubeChannel` = ?,`youtubeCover` = ?,`youtubeAccompany` = ?,`youtubeDuration` = ?,`editUrl` = ?,`singer` = ?,`isBgm` = ?,`isSelectedRadio` = ?,`selectedRadioTimeStamp` = ?,`chorusUid` = ?,`count` = ?,`collectorUid` = ?,`saveMil` = ?,`timestamp` = ? WHERE `keyId` = ?";
      }

      // Indexes 1 to 42 repeat the insertion adapter's order; index 43 is the WHERE key. Keep both
      // bind methods in step when a column is added.
      @Override
      public void bind(SupportSQLiteStatement stmt, SongCollectedBean value) {
        if (value.getKeyId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKeyId());
        }
        stmt.bindLong(2, value.getSongId());
        stmt.bindLong(3, value.getSongSize());
        stmt.bindLong(4, value.getErlo());
        stmt.bindLong(5, value.getMusicId());
        stmt.bindLong(6, value.getChorusId());
        stmt.bindLong(7, value.getDownloadState());
        stmt.bindLong(8, value.getDownloadProgress());
        stmt.bindLong(9, value.getAccess());
        if (value.getMusicOrig() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMusicOrig());
        }
        stmt.bindLong(11, value.getVip());
        stmt.bindLong(12, value.getBelongUid());
        stmt.bindLong(13, value.getCopyright());
        stmt.bindLong(14, value.getShowTag());
        stmt.bindLong(15, value.getSongType());
        if (value.getTag() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getTag());
        }
        if (value.getSongName() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getSongName());
        }
        if (value.getLyricUrl() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getLyricUrl());
        }
        if (value.getSongUrl() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getSongUrl());
        }
        if (value.getMusicCover() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getMusicCover());
        }
        if (value.getScoreFile() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getScoreFile());
        }
        if (value.isHQ() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.isHQ());
        }
        stmt.bindLong(23, value.getType());
        stmt.bindLong(24, value.getChorusVer());
        stmt.bindLong(25, value.isSelfImport());
        stmt.bindLong(26, value.isNewUGC());
        stmt.bindLong(27, value.getAiRepairFlag());
        if (value.getYoutubeId() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getYoutubeId());
        }
        if (value.getYoutubeChannel() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getYoutubeChannel());
        }
        if (value.getYoutubeCover() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getYoutubeCover());
        }
        if (value.getYoutubeAccompany() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getYoutubeAccompany());
        }
        if (value.getYoutubeDuration() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getYoutubeDuration());
        }
        if (value.getEditUrl() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getEditUrl());
        }
        if (value.getSinger() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getSinger());
        }
        stmt.bindLong(35, value.isBgm());
        stmt.bindLong(36, value.isSelectedRadio());
        stmt.bindLong(37, value.getSelectedRadioTimeStamp());
        stmt.bindLong(38, value.getChorusUid());
        stmt.bindLong(39, value.getCount());
        stmt.bindLong(40, value.getCollectorUid());
        stmt.bindLong(41, value.getSaveMil());
        stmt.bindLong(42, value.getTimestamp());
        // Index 43 binds the same keyId as index 1, so a matched row keeps its key and only the
        // other 41 columns can change. A null keyId matches no row.
        if (value.getKeyId() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getKeyId());
        }
      }
    };
    this.__preparedStmtOfRemoveByKey = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has the same effect as the deletion adapter, but it takes a bare key string, so callers
        // do not need a bean.
        final String query = "delete from collectedSong where keyId = ?";
        return query;
      }
    };
    this.__preparedStmtOfUpdateStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is songId and placeholder 2 is collectorUid. updateStatus binds them in
        // that order even though its parameters arrive as (uid, songId).
        final String query = "delete from collectedSong where songId = ? and collectorUid = ?";
        return query;
      }
    };
  }

  /**
   * Returns an immutable empty list that the JDK shares, so callers must not try to add to it.
   */
  public static List<Class<?>> emptyClassList() {
    return Collections.emptyList();
  }

  /**
   * The returned Object follows Kotlin's suspend convention: it is either the Unit result or the
   * suspension marker, and the real completion is delivered through $completion.
   */
  @Override
  public Object insert(final SongCollectedBean song,
                       Continuation<? super Unit> $completion) {
    // Passing true asks Room to run the Callable as a transactional operation on its coroutine
    // path instead of the caller's thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The explicit transaction makes the insert atomic. If the adapter throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the write back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfSongCollectedBean.insert(song);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Runs on both success and failure, so the transaction is always closed. Without it the
          // database would stay locked in an open transaction.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Writes the bean back through the UPDATE OR IGNORE adapter.
  @Override
  public Object update(final SongCollectedBean song,
                       Continuation<? super Unit> $completion) {
    // handle returns an affected-row count that this method drops, so a bean whose keyId matches
    // no row still completes normally with no change. The transaction and rollback rules are the
    // same as in insert.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfSongCollectedBean.handle(song);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Blocking delete by primary lookup value. For example, removeByKey("k1") deletes the row whose
   * keyId is "k1", if one exists; a key with no matching row or a null key changes nothing and
   * raises no error.
   */
  @Override
  public void removeByKey(String keyId) {
    // Room rejects this blocking call when it is made from inside a suspending Room transaction
    // context, so mixing this method into a coroutine transaction fails immediately instead of
    // running outside it.
    __db.assertNotSuspendingTransaction();
    // acquire hands back the cached compiled statement when it is free, or a fresh one otherwise;
    // the matching release in finally returns it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveByKey.acquire();
    int _argIndex = 1;
    // The argument index is fixed at 1 because the SQL has a single placeholder.
    if (keyId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, keyId);
    }
    // The single DELETE runs in its own transaction. When a caller already has an outer
    // transaction open on this thread, it nests and only commits with the outer one.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction and inside finally, so the shared statement is returned
      // even when the delete throws; otherwise later calls would keep compiling new statements.
      __preparedStmtOfRemoveByKey.release(_stmt);
    }
  }

  /**
   * Returns at most pageSize beans of collector uid whose songName or singer matches key and whose
   * saveMil is strictly below min, highest saveMil first. Example: rows with saveMil 900, 800,
   * 700, 600, key "%a%", min 850 and pageSize 2 yield 800 then 700, provided both names match; the
   * next call with min 700 yields 600.
   */
  @Override
  public List<SongCollectedBean> queryPage(int uid, long min, int pageSize,
                                           String key) {
    // LIKE uses key exactly as passed, with no wildcards added, so a substring match needs the
    // caller to supply % around it. SQLite's default LIKE ignores case only for ASCII letters.
    final String _sql = "select * from collectedSong where collectorUid = ? and (songName like ? or singer like ?) and saveMil < ? order by saveMil desc limit ?";
    // Borrows a pooled query object sized for five arguments; it must be released after the cursor
    // is closed, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    _argIndex = 2;
    // The same key fills both LIKE placeholders. A null key binds NULL to both, and LIKE NULL
    // evaluates to NULL, so the query returns an empty list.
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    _argIndex = 3;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    _argIndex = 4;
    // min is the exclusive upper bound on saveMil: a row whose saveMil equals min is left out.
    _statement.bindLong(_argIndex, min);
    _argIndex = 5;
    // pageSize feeds LIMIT. A value of 0 returns no rows, and in SQLite a negative limit means no
    // limit at all.
    _statement.bindLong(_argIndex, pageSize);
    // The same guard as in removeByKey. Room's query path also refuses to run on the main thread
    // unless main-thread queries are enabled for this database.
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null means no cancellation
    // signal, so the query cannot be cancelled once started.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the row loop. A missing column throws
      // here instead of misreading data later.
      final int _cursorIndexOfKeyId = CursorUtil.getColumnIndexOrThrow(_cursor, "keyId");
      final int _cursorIndexOfSongId = CursorUtil.getColumnIndexOrThrow(_cursor, "songId");
      final int _cursorIndexOfSongSize = CursorUtil.getColumnIndexOrThrow(_cursor, "songSize");
      final int _cursorIndexOfErlo = CursorUtil.getColumnIndexOrThrow(_cursor, "erlo");
      final int _cursorIndexOfMusicId = CursorUtil.getColumnIndexOrThrow(_cursor, "musicId");
      final int _cursorIndexOfChorusId = CursorUtil.getColumnIndexOrThrow(_cursor, "chorusId");
      final int _cursorIndexOfDownloadState = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadState");
      final int _cursorIndexOfDownloadProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadProgress");
      final int _cursorIndexOfAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "access");
      final int _cursorIndexOfMusicOrig = CursorUtil.getColumnIndexOrThrow(_cursor, "musicOrig");
      final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
      final int _cursorIndexOfBelongUid = CursorUtil.getColumnIndexOrThrow(_cursor, "belongUid");
      final int _cursorIndexOfCopyright = CursorUtil.getColumnIndexOrThrow(_cursor, "copyright");
      final int _cursorIndexOfShowTag = CursorUtil.getColumnIndexOrThrow(_cursor, "showTag");
      final int _cursorIndexOfSongType = CursorUtil.getColumnIndexOrThrow(_cursor, "songType");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfSongName = CursorUtil.getColumnIndexOrThrow(_cursor, "songName");
      final int _cursorIndexOfLyricUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "lyricUrl");
      final int _cursorIndexOfSongUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "songUrl");
      final int _cursorIndexOfMusicCover = CursorUtil.getColumnIndexOrThrow(_cursor, "musicCover");
      final int _cursorIndexOfScoreFile = CursorUtil.getColumnIndexOrThrow(_cursor, "scoreFile");
      final int _cursorIndexOfIsHQ = CursorUtil.getColumnIndexOrThrow(_cursor, "isHQ");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfChorusVer = CursorUtil.getColumnIndexOrThrow(_cursor, "chorusVer");
      final int _cursorIndexOfIsSelfImport = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelfImport");
      final int _cursorIndexOfIsNewUGC = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewUGC");
      final int _cursorIndexOfAiRepairFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "aiRepairFlag");
      final int _cursorIndexOfYoutubeId = CursorUtil.getColumnIndexOrThrow(_cursor, "youtubeId");
      final int _cursorIndexOfYoutubeChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "youtubeChannel");
      final int _cursorIndexOfYoutubeCover = CursorUtil.getColumnIndexOrThrow(_cursor, "youtubeCover");
      final int _cursorIndexOfYoutubeAccompany = CursorUtil.getColumnIndexOrThrow(_cursor, "youtubeAccompany");
      final int _cursorIndexOfYoutubeDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "youtubeDuration");
      final int _cursorIndexOfEditUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "editUrl");
      final int _cursorIndexOfSinger = CursorUtil.getColumnIndexOrThrow(_cursor, "singer");
      final int _cursorIndexOfIsBgm = CursorUtil.getColumnIndexOrThrow(_cursor, "isBgm");
      final int _cursorIndexOfIsSelectedRadio = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelectedRadio");
      final int _cursorIndexOfSelectedRadioTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedRadioTimeStamp");
      final int _cursorIndexOfChorusUid = CursorUtil.getColumnIndexOrThrow(_cursor, "chorusUid");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfCollectorUid = CursorUtil.getColumnIndexOrThrow(_cursor, "collectorUid");
      final int _cursorIndexOfSaveMil = CursorUtil.getColumnIndexOrThrow(_cursor, "saveMil");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      // The list is pre-sized to the cursor's row count, so it is never regrown while rows are
      // added.
      final List<SongCollectedBean> _result = new ArrayList<SongCollectedBean>(_cursor.getCount());
      // Each row becomes one new bean; an empty result skips the loop and returns an empty list
      // rather than null.
      while (_cursor.moveToNext()) {
        final SongCollectedBean _item;
        final String _tmpKeyId;
        // Only the string columns get a null check; they become Java null. The numeric columns
        // below are read directly.
        if (_cursor.isNull(_cursorIndexOfKeyId)) {
          _tmpKeyId = null;
        } else {
          _tmpKeyId = _cursor.getString(_cursorIndexOfKeyId);
        }
        final int _tmpSongId;
        _tmpSongId = _cursor.getInt(_cursorIndexOfSongId);
        final long _tmpSongSize;
        _tmpSongSize = _cursor.getLong(_cursorIndexOfSongSize);
        final int _tmpErlo;
        _tmpErlo = _cursor.getInt(_cursorIndexOfErlo);
        final int _tmpMusicId;
        _tmpMusicId = _cursor.getInt(_cursorIndexOfMusicId);
        final int _tmpChorusId;
        _tmpChorusId = _cursor.getInt(_cursorIndexOfChorusId);
        final int _tmpDownloadState;
        _tmpDownloadState = _cursor.getInt(_cursorIndexOfDownloadState);
        final int _tmpDownloadProgress;
        _tmpDownloadProgress = _cursor.getInt(_cursorIndexOfDownloadProgress);
        final long _tmpAccess;
        _tmpAccess = _cursor.getLong(_cursorIndexOfAccess);
        final String _tmpMusicOrig;
        if (_cursor.isNull(_cursorIndexOfMusicOrig)) {
          _tmpMusicOrig = null;
        } else {
          _tmpMusicOrig = _cursor.getString(_cursorIndexOfMusicOrig);
        }
        final int _tmpVip;
        _tmpVip = _cursor.getInt(_cursorIndexOfVip);
        final int _tmpBelongUid;
        _tmpBelongUid = _cursor.getInt(_cursorIndexOfBelongUid);
        final int _tmpCopyright;
        _tmpCopyright = _cursor.getInt(_cursorIndexOfCopyright);
        final int _tmpShowTag;
        _tmpShowTag = _cursor.getInt(_cursorIndexOfShowTag);
        final int _tmpSongType;
        _tmpSongType = _cursor.getInt(_cursorIndexOfSongType);
        final String _tmpTag;
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _tmpTag = null;
        } else {
          _tmpTag = _cursor.getString(_cursorIndexOfTag);
        }
        final String _tmpSongName;
        if (_cursor.isNull(_cursorIndexOfSongName)) {
          _tmpSongName = null;
        } else {
          _tmpSongName = _cursor.getString(_cursorIndexOfSongName);
        }
        final String _tmpLyricUrl;
        if (_cursor.isNull(_cursorIndexOfLyricUrl)) {
          _tmpLyricUrl = null;
        } else {
          _tmpLyricUrl = _cursor.getString(_cursorIndexOfLyricUrl);
        }
        final String _tmpSongUrl;
        if (_cursor.isNull(_cursorIndexOfSongUrl)) {
          _tmpSongUrl = null;
        } else {
          _tmpSongUrl = _cursor.getString(_cursorIndexOfSongUrl);
        }
        final String _tmpMusicCover;
        if (_cursor.isNull(_cursorIndexOfMusicCover)) {
          _tmpMusicCover = null;
        } else {
          _tmpMusicCover = _cursor.getString(_cursorIndexOfMusicCover);
        }
        final String _tmpScoreFile;
        if (_cursor.isNull(_cursorIndexOfScoreFile)) {
          _tmpScoreFile = null;
        } else {
          _tmpScoreFile = _cursor.getString(_cursorIndexOfScoreFile);
        }
        final String _tmpIsHQ;
        if (_cursor.isNull(_cursorIndexOfIsHQ)) {
          _tmpIsHQ = null;
        } else {
          _tmpIsHQ = _cursor.getString(_cursorIndexOfIsHQ);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final int _tmpChorusVer;
        _tmpChorusVer = _cursor.getInt(_cursorIndexOfChorusVer);
        final int _tmpIsSelfImport;
        _tmpIsSelfImport = _cursor.getInt(_cursorIndexOfIsSelfImport);
        final int _tmpIsNewUGC;
        _tmpIsNewUGC = _cursor.getInt(_cursorIndexOfIsNewUGC);
        final int _tmpAiRepairFlag;
        _tmpAiRepairFlag = _cursor.getInt(_cursorIndexOfAiRepairFlag);
        final String _tmpYoutubeId;
        if (_cursor.isNull(_cursorIndexOfYoutubeId)) {
          _tmpYoutubeId = null;
        } else {
          _tmpYoutubeId = _cursor.getString(_cursorIndexOfYoutubeId);
        }
        final String _tmpYoutubeChannel;
        if (_cursor.isNull(_cursorIndexOfYoutubeChannel)) {
          _tmpYoutubeChannel = null;
        } else {
          _tmpYoutubeChannel = _cursor.getString(_cursorIndexOfYoutubeChannel);
        }
        final String _tmpYoutubeCover;
        if (_cursor.isNull(_cursorIndexOfYoutubeCover)) {
          _tmpYoutubeCover = null;
        } else {
          _tmpYoutubeCover = _cursor.getString(_cursorIndexOfYoutubeCover);
        }
        final String _tmpYoutubeAccompany;
        if (_cursor.isNull(_cursorIndexOfYoutubeAccompany)) {
          _tmpYoutubeAccompany = null;
        } else {
          _tmpYoutubeAccompany = _cursor.getString(_cursorIndexOfYoutubeAccompany);
        }
        final String _tmpYoutubeDuration;
        if (_cursor.isNull(_cursorIndexOfYoutubeDuration)) {
          _tmpYoutubeDuration = null;
        } else {
          _tmpYoutubeDuration = _cursor.getString(_cursorIndexOfYoutubeDuration);
        }
        final String _tmpEditUrl;
        if (_cursor.isNull(_cursorIndexOfEditUrl)) {
          _tmpEditUrl = null;
        } else {
          _tmpEditUrl = _cursor.getString(_cursorIndexOfEditUrl);
        }
        final String _tmpSinger;
        if (_cursor.isNull(_cursorIndexOfSinger)) {
          _tmpSinger = null;
        } else {
          _tmpSinger = _cursor.getString(_cursorIndexOfSinger);
        }
        final int _tmpIsBgm;
        _tmpIsBgm = _cursor.getInt(_cursorIndexOfIsBgm);
        final int _tmpIsSelectedRadio;
        _tmpIsSelectedRadio = _cursor.getInt(_cursorIndexOfIsSelectedRadio);
        final long _tmpSelectedRadioTimeStamp;
        _tmpSelectedRadioTimeStamp = _cursor.getLong(_cursorIndexOfSelectedRadioTimeStamp);
        final int _tmpChorusUid;
        _tmpChorusUid = _cursor.getInt(_cursorIndexOfChorusUid);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        final int _tmpCollectorUid;
        _tmpCollectorUid = _cursor.getInt(_cursorIndexOfCollectorUid);
        final long _tmpSaveMil;
        _tmpSaveMil = _cursor.getLong(_cursorIndexOfSaveMil);
        // The constructor takes 41 values in the entity's column order, every column except
        // timestamp. Reordering these arguments compiles as long as the types line up, but assigns
        // values to the wrong fields.
        _item = new SongCollectedBean(_tmpKeyId,_tmpSongId,_tmpSongSize,_tmpErlo,_tmpMusicId,_tmpChorusId,_tmpDownloadState,_tmpDownloadProgress,_tmpAccess,_tmpMusicOrig,_tmpVip,_tmpBelongUid,_tmpCopyright,_tmpShowTag,_tmpSongType,_tmpTag,_tmpSongName,_tmpLyricUrl,_tmpSongUrl,_tmpMusicCover,_tmpScoreFile,_tmpIsHQ,_tmpType,_tmpChorusVer,_tmpIsSelfImport,_tmpIsNewUGC,_tmpAiRepairFlag,_tmpYoutubeId,_tmpYoutubeChannel,_tmpYoutubeCover,_tmpYoutubeAccompany,_tmpYoutubeDuration,_tmpEditUrl,_tmpSinger,_tmpIsBgm,_tmpIsSelectedRadio,_tmpSelectedRadioTimeStamp,_tmpChorusUid,_tmpCount,_tmpCollectorUid,_tmpSaveMil);
        // timestamp is absent from the constructor, so it is assigned through its setter after
        // construction; dropping this line would leave the bean's default timestamp.
        _item.setTimestamp(_cursor.getLong(_cursorIndexOfTimestamp));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, and both run on every path,
      // including mapping errors.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The same paging as queryPage without the name or singer filter. Example: saveMil values 500,
   * 400, 300 with min Long.MAX_VALUE and pageSize 2 give 500 and 400; a follow-up call with min
   * 400 gives 300.
   */
  @Override
  public List<SongCollectedBean> queryBefore(int uid, long min,
                                             int pageSize) {
    // Three placeholders, bound in SQL order: collectorUid, the exclusive saveMil bound, then the
    // limit.
    final String _sql = "select * from collectedSong where collectorUid = ? and saveMil < ? order by saveMil desc limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, min);
    _argIndex = 3;
    _statement.bindLong(_argIndex, pageSize);
    // Same thread and transaction guard as the other blocking reads.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // From here to the return, the column lookup and the row-to-bean mapping repeat queryPage
      // line for line; a schema change must update both copies.
      final int _cursorIndexOfKeyId = CursorUtil.getColumnIndexOrThrow(_cursor, "keyId");
      final int _cursorIndexOfSongId = CursorUtil.getColumnIndexOrThrow(_cursor, "songId");
      final int _cursorIndexOfSongSize = CursorUtil.getColumnIndexOrThrow(_cursor, "songSize");
      final int _cursorIndexOfErlo = CursorUtil.getColumnIndexOrThrow(_cursor, "erlo");
      final int _cursorIndexOfMusicId = CursorUtil.getColumnIndexOrThrow(_cursor, "musicId");
      final int _cursorIndexOfChorusId = CursorUtil.getColumnIndexOrThrow(_cursor, "chorusId");
      final int _cursorIndexOfDownloadState = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadState");
      final int _cursorIndexOfDownloadProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadProgress");
      final int _cursorIndexOfAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "access");
      final int _cursorIndexOfMusicOrig = CursorUtil.getColumnIndexOrThrow(_cursor, "musicOrig");
      final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
      final int _cursorIndexOfBelongUid = CursorUtil.getColumnIndexOrThrow(_cursor, "belongUid");
      final int _cursorIndexOfCopyright = CursorUtil.getColumnIndexOrThrow(_cursor, "copyright");
      final int _cursorIndexOfShowTag = CursorUtil.getColumnIndexOrThrow(_cursor, "showTag");
      final int _cursorIndexOfSongType = CursorUtil.getColumnIndexOrThrow(_cursor, "songType");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfSongName = CursorUtil.getColumnIndexOrThrow(_cursor, "songName");
      final int _cursorIndexOfLyricUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "lyricUrl");
      final int _cursorIndexOfSongUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "songUrl");
      final int _cursorIndexOfMusicCover = CursorUtil.getColumnIndexOrThrow(_cursor, "musicCover");
      final int _cursorIndexOfScoreFile = CursorUtil.getColumnIndexOrThrow(_cursor, "scoreFile");
      final int _cursorIndexOfIsHQ = CursorUtil.getColumnIndexOrThrow(_cursor, "isHQ");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfChorusVer = CursorUtil.getColumnIndexOrThrow(_cursor, "chorusVer");
      final int _cursorIndexOfIsSelfImport = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelfImport");
      final int _cursorIndexOfIsNewUGC = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewUGC");
      final int _cursorIndexOfAiRepairFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "aiRepairFlag");
      final int _cursorIndexOfYoutubeId = CursorUtil.getColumnIndexOrThrow(_cursor, "youtubeId");
      final int _cursorIndexOfYoutubeChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "youtubeChannel");
      final int _cursorIndexOfYoutubeCover = CursorUtil.getColumnIndexOrThrow(_cursor, "youtubeCover");
      final int _cursorIndexOfYoutubeAccompany = CursorUtil.getColumnIndexOrThrow(_cursor, "youtubeAccompany");
      final int _cursorIndexOfYoutubeDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "youtubeDuration");
      final int _cursorIndexOfEditUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "editUrl");
      final int _cursorIndexOfSinger = CursorUtil.getColumnIndexOrThrow(_cursor, "singer");
      final int _cursorIndexOfIsBgm = CursorUtil.getColumnIndexOrThrow(_cursor, "isBgm");
      final int _cursorIndexOfIsSelectedRadio = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelectedRadio");
      final int _cursorIndexOfSelectedRadioTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedRadioTimeStamp");
      final int _cursorIndexOfChorusUid = CursorUtil.getColumnIndexOrThrow(_cursor, "chorusUid");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfCollectorUid = CursorUtil.getColumnIndexOrThrow(_cursor, "collectorUid");
      final int _cursorIndexOfSaveMil = CursorUtil.getColumnIndexOrThrow(_cursor, "saveMil");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final List<SongCollectedBean> _result = new ArrayList<SongCollectedBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SongCollectedBean _item;
        final String _tmpKeyId;
        if (_cursor.isNull(_cursorIndexOfKeyId)) {
          _tmpKeyId = null;
        } else {
          _tmpKeyId = _cursor.getString(_cursorIndexOfKeyId);
        }
        final int _tmpSongId;
        _tmpSongId = _cursor.getInt(_cursorIndexOfSongId);
        final long _tmpSongSize;
        _tmpSongSize = _cursor.getLong(_cursorIndexOfSongSize);
        final int _tmpErlo;
        _tmpErlo = _cursor.getInt(_cursorIndexOfErlo);
        final int _tmpMusicId;
        _tmpMusicId = _cursor.getInt(_cursorIndexOfMusicId);
        final int _tmpChorusId;
        _tmpChorusId = _cursor.getInt(_cursorIndexOfChorusId);
        final int _tmpDownloadState;
        _tmpDownloadState = _cursor.getInt(_cursorIndexOfDownloadState);
        final int _tmpDownloadProgress;
        _tmpDownloadProgress = _cursor.getInt(_cursorIndexOfDownloadProgress);
        final long _tmpAccess;
        _tmpAccess = _cursor.getLong(_cursorIndexOfAccess);
        final String _tmpMusicOrig;
        if (_cursor.isNull(_cursorIndexOfMusicOrig)) {
          _tmpMusicOrig = null;
        } else {
          _tmpMusicOrig = _cursor.getString(_cursorIndexOfMusicOrig);
        }
        final int _tmpVip;
        _tmpVip = _cursor.getInt(_cursorIndexOfVip);
        final int _tmpBelongUid;
        _tmpBelongUid = _cursor.getInt(_cursorIndexOfBelongUid);
        final int _tmpCopyright;
        _tmpCopyright = _cursor.getInt(_cursorIndexOfCopyright);
        final int _tmpShowTag;
        _tmpShowTag = _cursor.getInt(_cursorIndexOfShowTag);
        final int _tmpSongType;
        _tmpSongType = _cursor.getInt(_cursorIndexOfSongType);
        final String _tmpTag;
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _tmpTag = null;
        } else {
          _tmpTag = _cursor.getString(_cursorIndexOfTag);
        }
        final String _tmpSongName;
        if (_cursor.isNull(_cursorIndexOfSongName)) {
          _tmpSongName = null;
        } else {
          _tmpSongName = _cursor.getString(_cursorIndexOfSongName);
        }
        final String _tmpLyricUrl;
        if (_cursor.isNull(_cursorIndexOfLyricUrl)) {
          _tmpLyricUrl = null;
        } else {
          _tmpLyricUrl = _cursor.getString(_cursorIndexOfLyricUrl);
        }
        final String _tmpSongUrl;
        if (_cursor.isNull(_cursorIndexOfSongUrl)) {
          _tmpSongUrl = null;
        } else {
          _tmpSongUrl = _cursor.getString(_cursorIndexOfSongUrl);
        }
        final String _tmpMusicCover;
        if (_cursor.isNull(_cursorIndexOfMusicCover)) {
          _tmpMusicCover = null;
        } else {
          _tmpMusicCover = _cursor.getString(_cursorIndexOfMusicCover);
        }
        final String _tmpScoreFile;
        if (_cursor.isNull(_cursorIndexOfScoreFile)) {
          _tmpScoreFile = null;
        } else {
          _tmpScoreFile = _cursor.getString(_cursorIndexOfScoreFile);
        }
        final String _tmpIsHQ;
        if (_cursor.isNull(_cursorIndexOfIsHQ)) {
          _tmpIsHQ = null;
        } else {
          _tmpIsHQ = _cursor.getString(_cursorIndexOfIsHQ);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final int _tmpChorusVer;
        _tmpChorusVer = _cursor.getInt(_cursorIndexOfChorusVer);
        final int _tmpIsSelfImport;
        _tmpIsSelfImport = _cursor.getInt(_cursorIndexOfIsSelfImport);
        final int _tmpIsNewUGC;
        _tmpIsNewUGC = _cursor.getInt(_cursorIndexOfIsNewUGC);
        final int _tmpAiRepairFlag;
        _tmpAiRepairFlag = _cursor.getInt(_cursorIndexOfAiRepairFlag);
        final String _tmpYoutubeId;
        if (_cursor.isNull(_cursorIndexOfYoutubeId)) {
          _tmpYoutubeId = null;
        } else {
          _tmpYoutubeId = _cursor.getString(_cursorIndexOfYoutubeId);
        }
        final String _tmpYoutubeChannel;
        if (_cursor.isNull(_cursorIndexOfYoutubeChannel)) {
          _tmpYoutubeChannel = null;
        } else {
          _tmpYoutubeChannel = _cursor.getString(_cursorIndexOfYoutubeChannel);
        }
        final String _tmpYoutubeCover;
        if (_cursor.isNull(_cursorIndexOfYoutubeCover)) {
          _tmpYoutubeCover = null;
        } else {
          _tmpYoutubeCover = _cursor.getString(_cursorIndexOfYoutubeCover);
        }
        final String _tmpYoutubeAccompany;
        if (_cursor.isNull(_cursorIndexOfYoutubeAccompany)) {
          _tmpYoutubeAccompany = null;
        } else {
          _tmpYoutubeAccompany = _cursor.getString(_cursorIndexOfYoutubeAccompany);
        }
        final String _tmpYoutubeDuration;
        if (_cursor.isNull(_cursorIndexOfYoutubeDuration)) {
          _tmpYoutubeDuration = null;
        } else {
          _tmpYoutubeDuration = _cursor.getString(_cursorIndexOfYoutubeDuration);
        }
        final String _tmpEditUrl;
        if (_cursor.isNull(_cursorIndexOfEditUrl)) {
          _tmpEditUrl = null;
        } else {
          _tmpEditUrl = _cursor.getString(_cursorIndexOfEditUrl);
        }
        final String _tmpSinger;
        if (_cursor.isNull(_cursorIndexOfSinger)) {
          _tmpSinger = null;
        } else {
          _tmpSinger = _cursor.getString(_cursorIndexOfSinger);
        }
        final int _tmpIsBgm;
        _tmpIsBgm = _cursor.getInt(_cursorIndexOfIsBgm);
        final int _tmpIsSelectedRadio;
        _tmpIsSelectedRadio = _cursor.getInt(_cursorIndexOfIsSelectedRadio);
        final long _tmpSelectedRadioTimeStamp;
        _tmpSelectedRadioTimeStamp = _cursor.getLong(_cursorIndexOfSelectedRadioTimeStamp);
        final int _tmpChorusUid;
        _tmpChorusUid = _cursor.getInt(_cursorIndexOfChorusUid);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        final int _tmpCollectorUid;
        _tmpCollectorUid = _cursor.getInt(_cursorIndexOfCollectorUid);
        final long _tmpSaveMil;
        _tmpSaveMil = _cursor.getLong(_cursorIndexOfSaveMil);
        // Same 41-argument constructor order as in queryPage, with timestamp applied separately on
        // the next line.
        _item = new SongCollectedBean(_tmpKeyId,_tmpSongId,_tmpSongSize,_tmpErlo,_tmpMusicId,_tmpChorusId,_tmpDownloadState,_tmpDownloadProgress,_tmpAccess,_tmpMusicOrig,_tmpVip,_tmpBelongUid,_tmpCopyright,_tmpShowTag,_tmpSongType,_tmpTag,_tmpSongName,_tmpLyricUrl,_tmpSongUrl,_tmpMusicCover,_tmpScoreFile,_tmpIsHQ,_tmpType,_tmpChorusVer,_tmpIsSelfImport,_tmpIsNewUGC,_tmpAiRepairFlag,_tmpYoutubeId,_tmpYoutubeChannel,_tmpYoutubeCover,_tmpYoutubeAccompany,_tmpYoutubeDuration,_tmpEditUrl,_tmpSinger,_tmpIsBgm,_tmpIsSelectedRadio,_tmpSelectedRadioTimeStamp,_tmpChorusUid,_tmpCount,_tmpCollectorUid,_tmpSaveMil);
        _item.setTimestamp(_cursor.getLong(_cursorIndexOfTimestamp));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the songId of every row owned by collector uid, in no defined order because there is
   * no ORDER BY. A song stored under several keyIds for the same collector appears once per row.
   */
  @Override
  public List<Integer> queryIdsByType(int uid) {
    final String _sql = "select songId from collectedSong where collectorUid = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    __db.assertNotSuspendingTransaction();
    // The list is built inside try so the cursor and the pooled query are released even if reading
    // fails.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Integer _item;
        final int _tmp;
        // Index 0 is used directly because the query selects only songId.
        _tmp = _cursor.getInt(0);
        _item = _tmp;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Removes the collector's entry for the given song.
  @Override
  public void updateStatus(int uid, int songId) {
    // Blocking delete. Example: updateStatus(7, 42) removes every row with songId 42 and
    // collectorUid 7; with no such row it changes nothing.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatus.acquire();
    int _argIndex = 1;
    // songId is bound first and uid second, to match the placeholder order in the SQL, not the
    // parameter order.
    _stmt.bindLong(_argIndex, songId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, uid);
    // Same transaction pattern as removeByKey: a failure rolls back, and inside an outer
    // transaction the delete commits only with it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The shared statement is returned to its owner after the transaction ends, on both success
      // and failure.
      __preparedStmtOfUpdateStatus.release(_stmt);
    }
  }
}
