/*
 * Stores and reads SongBean rows in the `song` table through Room. It offers suspend-style methods
 * that take a Kotlin Continuation, two blocking list queries and a Flow that counts rows. The
 * constructor prepares the write helpers: an insert-or-replace adapter, update and delete adapters
 * matched on keyId, and two shared delete statements matched on songId and belongUid. Each write
 * opens a transaction on Room's coroutine executor, binds its arguments, executes, commits and
 * releases its statement in a finally block. Each list or single-row read binds a pooled query,
 * maps every cursor column by name into a SongBean, then closes the cursor and releases the query.
 */
package app.datacenter.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fensalin.singlite.datacenter.bean.SongBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Implements SongDao with hand-bound SQL over one table, and reaches the database only through the
 * RoomDatabase given to the constructor. From Java, each suspend-style method returns either the
 * finished value or the coroutine-suspended marker, and the real result is delivered through the
 * Continuation. Per-call data lives only in locals and anonymous callables, so concurrent calls
 * share just the prepared statements. A shared statement reuses its compiled form only when no
 * other caller holds it.
 */
public final class SongDao2 implements SongDao {
  /**
   * Database that every statement, query, transaction and Flow here is bound to. The write methods
   * begin and end transactions on it directly, so it has to be the same instance the adapters and
   * shared statements were built with. The constructor ensures this by passing the one reference
   * to each of them.
   */
  private final RoomDatabase __db;

  /**
   * Prepared INSERT OR REPLACE writer used by insert. Its bind routine fills all 40 placeholders
   * from one SongBean, so the column list, the placeholder count and the bind indices must change
   * together. Adding a column also needs a matching cursor read in each of the six query methods.
   */
  private final EntityInsertionAdapter<SongBean> __insertionAdapterOfSongBean;

  /**
   * Deletes a row matched by keyId alone. It binds only the bean's keyId, so every other field of
   * the bean passed in has no effect on which row is removed.
   */
  private final EntityDeletionOrUpdateAdapter<SongBean> __deletionAdapterOfSongBean;

  /**
   * Prepared UPDATE OR IGNORE writer used by update. It rewrites all 40 columns of the row whose
   * keyId equals the bean's keyId. It binds 41 values in total, because keyId appears once in SET
   * and once in WHERE.
   */
  private final EntityDeletionOrUpdateAdapter<SongBean> __updateAdapterOfSongBean;

  /**
   * Shared delete statement matching songId and belongUid. It is used by countForDownloadedAcc,
   * which hands back the number of rows the statement removed.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteBySongAndOwnerSpaced;

  /**
   * Shared delete statement matching songId and belongUid, used by deleteById, which drops the
   * removed-row count. Its SQL differs from the statement above only in spacing and quoting, so
   * both select the same rows for the same two arguments.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteBySongAndOwner;

  /**
   * Builds every write helper up front from the one database reference. Each anonymous subclass
   * supplies only SQL text and, for the entity adapters, a bind routine. Acquiring, compiling and
   * reusing the underlying statement is left to the Room base classes.
   */
  public SongDao2(final RoomDatabase __db) {
    this.__db = __db;
    // Anonymous subclass of the insertion adapter. insert reaches it through insert(song), and the
    // base class calls createQuery and bind on a statement it manages itself.
    this.__insertionAdapterOfSongBean = new EntityInsertionAdapter<SongBean>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE deletes any row that collides with the new one on a key or unique
        // constraint, then writes the new row in its place. Inserting a bean whose key already
        // exists therefore overwrites that row entirely instead of failing. The 40 backticked
        // columns map one-to-one, in order, to the 40 placeholders and to bind indices 1 to 40.
        return "INSERT OR REPLACE INTO `song` (`keyId`,`songId`,`songSize`,`erlo`,`musicId`,`chorusId`,`downloadState`,`downloadProgress`,`access`,`musicOrig`,`vip`,`belongUid`,`copyright`,`showTag`,`songType`,`tag`,`songName`,`lyricUrl`,`songUrl`,`musicCover`,`scoreFile`,`isHQ`,`type`,`chorusVer`,`isSelfImport`,`isNewUGC`,`aiRepairFlag`,`youtubeId`,`youtubeChannel`,`youtubeCover`,`youtubeAccompany`,`youtubeDuration`,`editUrl`,`singer`,`isBgm`,`isSelectedRadio`,`selectedRadioTimeStamp`,`chorusUid`,`count`,`timestamp`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies one bean into the statement by 1-based position. Object-valued fields are
      // null-checked because bindString rejects null. Numeric fields go through bindLong, which
      // widens int values without loss. For example, songName is the 17th column in the list
      // above, so it is bound at index 17.
      @Override
      public void bind(final SupportSQLiteStatement statement,
          final SongBean entity) {
        // keyId may be null on the bean, and a null is written as SQL NULL. The same
        // null-or-string pattern repeats for every text column down to singer.
        if (entity.getKeyId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getKeyId());
        }
        // songId through access are numeric and are bound with no null handling, so these bean
        // fields are always written as numbers, never as NULL.
        statement.bindLong(2, entity.getSongId());
        // songSize is read back with getLong in the query methods, so it keeps its full 64-bit
        // range. Most other numeric columns come back through getInt.
        statement.bindLong(3, entity.getSongSize());
        statement.bindLong(4, entity.getErlo());
        statement.bindLong(5, entity.getMusicId());
        statement.bindLong(6, entity.getChorusId());
        statement.bindLong(7, entity.getDownloadState());
        statement.bindLong(8, entity.getDownloadProgress());
        statement.bindLong(9, entity.getAccess());
        if (entity.getMusicOrig() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getMusicOrig());
        }
        statement.bindLong(11, entity.getVip());
        statement.bindLong(12, entity.getBelongUid());
        statement.bindLong(13, entity.getCopyright());
        statement.bindLong(14, entity.getShowTag());
        statement.bindLong(15, entity.getSongType());
        if (entity.getTag() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getTag());
        }
        if (entity.getSongName() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getSongName());
        }
        if (entity.getLyricUrl() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getLyricUrl());
        }
        if (entity.getSongUrl() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getSongUrl());
        }
        if (entity.getMusicCover() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getMusicCover());
        }
        if (entity.getScoreFile() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getScoreFile());
        }
        // isHQ is a String on the bean despite its name, so it is written as text here and read
        // back with getString.
        if (entity.isHQ() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.isHQ());
        }
        // type through aiRepairFlag are numeric. The is-prefixed fields among them are plain ints
        // stored as integers, not booleans.
        statement.bindLong(23, entity.getType());
        statement.bindLong(24, entity.getChorusVer());
        statement.bindLong(25, entity.isSelfImport());
        statement.bindLong(26, entity.isNewUGC());
        statement.bindLong(27, entity.getAiRepairFlag());
        if (entity.getYoutubeId() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, entity.getYoutubeId());
        }
        if (entity.getYoutubeChannel() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, entity.getYoutubeChannel());
        }
        if (entity.getYoutubeCover() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, entity.getYoutubeCover());
        }
        if (entity.getYoutubeAccompany() == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, entity.getYoutubeAccompany());
        }
        if (entity.getYoutubeDuration() == null) {
          statement.bindNull(32);
        } else {
          statement.bindString(32, entity.getYoutubeDuration());
        }
        if (entity.getEditUrl() == null) {
          statement.bindNull(33);
        } else {
          statement.bindString(33, entity.getEditUrl());
        }
        if (entity.getSinger() == null) {
          statement.bindNull(34);
        } else {
          statement.bindString(34, entity.getSinger());
        }
        // isBgm is written as a number. findByUser and findPage compare it against an int
        // argument, so the stored value must equal that integer exactly to match.
        statement.bindLong(35, entity.isBgm());
        statement.bindLong(36, entity.isSelectedRadio());
        statement.bindLong(37, entity.getSelectedRadioTimeStamp());
        statement.bindLong(38, entity.getChorusUid());
        statement.bindLong(39, entity.getCount());
        // timestamp fills the last placeholder. The read paths set it through setTimestamp after
        // constructing the bean, but it is written here like any other column. The stored value is
        // what findAll, searchSongs and findRecent order and page by.
        statement.bindLong(40, entity.getTimestamp());
      }
    };
    // Deletion adapter. It needs only the key of the bean, so its bind routine ignores all other
    // fields.
    this.__deletionAdapterOfSongBean = new EntityDeletionOrUpdateAdapter<SongBean>(__db) {
      @Override
      public String createQuery() {
        // Matches the row by keyId only. If the bean's keyId is null, the bound NULL makes the
        // comparison unknown rather than true, so no row is deleted.
        return "DELETE FROM `song` WHERE `keyId` = ?";
      }

      // Binds the single placeholder; index 1 is the keyId in the WHERE clause.
      @Override
      public void bind(final SupportSQLiteStatement statement,
          final SongBean entity) {
        if (entity.getKeyId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getKeyId());
        }
      }
    };
    // Update adapter used by update through handle(song). Its bind routine repeats the insert
    // adapter's 40 bindings and then appends the WHERE key.
    this.__updateAdapterOfSongBean = new EntityDeletionOrUpdateAdapter<SongBean>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR IGNORE changes only a row that already exists. If no row has the given keyId,
        // nothing is written and no row is created. If the new values would break a constraint,
        // that row's change is skipped silently instead of raising an error. keyId is set to the
        // same value it is matched by, so this statement never changes a row's key.
        return "UPDATE OR IGNORE `song` SET `keyId` = ?,`songId` = ?,`songSize` = ?,`erlo` = ?,`musicId` = ?,`chorusId` = ?,`downloadState` = ?,`downloadProgress` = ?,`access` = ?,`musicOrig` = ?,`vip` = ?,`belongUid` = ?,`copyright` = ?,`showTag` = ?,`songType` = ?,`tag` = ?,`songName` = ?,`lyricUrl` = ?,`songUrl` = ?,`musicCover` = ?,`scoreFile` = ?,`isHQ` = ?,`type` = ?,`chorusVer` = ?,`isSelfImport` = ?,`isNewUGC` = ?,`aiRepairFlag` = ?,`youtubeId` = ?,`youtubeChannel` = ?,`youtubeCover` = ?,`youtubeAccompany` = ?,`youtubeDuration` = ?,`editUrl` = ?,`singer` = ?,`isBgm` = ?,`isSelectedRadio` = ?,`selectedRadioTimeStamp` = ?,`chorusUid` = ?,`count` = ?,`timestamp` = ? WHERE `keyId` = ?";
      }

      // Binds 41 values. Indices 1 to 40 follow the same column order as the insert adapter, and
      // index 41 fills the WHERE clause.
      @Override
      public void bind(final SupportSQLiteStatement statement,
          final SongBean entity) {
        if (entity.getKeyId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getKeyId());
        }
        statement.bindLong(2, entity.getSongId());
        statement.bindLong(3, entity.getSongSize());
        statement.bindLong(4, entity.getErlo());
        statement.bindLong(5, entity.getMusicId());
        statement.bindLong(6, entity.getChorusId());
        statement.bindLong(7, entity.getDownloadState());
        statement.bindLong(8, entity.getDownloadProgress());
        statement.bindLong(9, entity.getAccess());
        if (entity.getMusicOrig() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getMusicOrig());
        }
        statement.bindLong(11, entity.getVip());
        statement.bindLong(12, entity.getBelongUid());
        statement.bindLong(13, entity.getCopyright());
        statement.bindLong(14, entity.getShowTag());
        statement.bindLong(15, entity.getSongType());
        if (entity.getTag() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getTag());
        }
        if (entity.getSongName() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getSongName());
        }
        if (entity.getLyricUrl() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getLyricUrl());
        }
        if (entity.getSongUrl() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getSongUrl());
        }
        if (entity.getMusicCover() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getMusicCover());
        }
        if (entity.getScoreFile() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getScoreFile());
        }
        if (entity.isHQ() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.isHQ());
        }
        statement.bindLong(23, entity.getType());
        statement.bindLong(24, entity.getChorusVer());
        statement.bindLong(25, entity.isSelfImport());
        statement.bindLong(26, entity.isNewUGC());
        statement.bindLong(27, entity.getAiRepairFlag());
        if (entity.getYoutubeId() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, entity.getYoutubeId());
        }
        if (entity.getYoutubeChannel() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, entity.getYoutubeChannel());
        }
        if (entity.getYoutubeCover() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, entity.getYoutubeCover());
        }
        if (entity.getYoutubeAccompany() == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, entity.getYoutubeAccompany());
        }
        if (entity.getYoutubeDuration() == null) {
          statement.bindNull(32);
        } else {
          statement.bindString(32, entity.getYoutubeDuration());
        }
        if (entity.getEditUrl() == null) {
          statement.bindNull(33);
        } else {
          statement.bindString(33, entity.getEditUrl());
        }
        if (entity.getSinger() == null) {
          statement.bindNull(34);
        } else {
          statement.bindString(34, entity.getSinger());
        }
        statement.bindLong(35, entity.isBgm());
        statement.bindLong(36, entity.isSelectedRadio());
        statement.bindLong(37, entity.getSelectedRadioTimeStamp());
        statement.bindLong(38, entity.getChorusUid());
        statement.bindLong(39, entity.getCount());
        statement.bindLong(40, entity.getTimestamp());
        // keyId is bound a second time, for the WHERE clause. A null keyId gives WHERE keyId =
        // NULL, which matches no row, so updating a bean without a keyId does nothing. This index
        // must stay one past the last SET placeholder; adding a SET column moves it to 42.
        if (entity.getKeyId() == null) {
          statement.bindNull(41);
        } else {
          statement.bindString(41, entity.getKeyId());
        }
      }
    };
    // Shared statement for the counted delete. Room keeps one compiled copy and hands it to
    // whichever caller acquires it while it is free.
    this.__preparedStmtOfDeleteBySongAndOwnerSpaced = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // countForDownloadedAcc binds index 1 to songId and index 2 to belongUid, both as numbers.
        // A songId that has no row for that belongUid deletes nothing.
        final String _query = "delete from song where `songId`=? and `belongUid` =? ";
        return _query;
      }
    };
    // Shared statement for the uncounted delete, reused across deleteById calls in the same way.
    this.__preparedStmtOfDeleteBySongAndOwner = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same filter as the statement above. deleteById binds songId at index 1 and belongUid at
        // index 2.
        final String _query = "delete from song where `songId`=? and belongUid = ?";
        return _query;
      }
    };
  }

  /**
   * Lists the type converters this DAO needs. The list is empty because every column is stored as
   * a plain number or string and mapped without conversion.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.<Class<?>>emptyList();
  }

  /**
   * Adds or replaces one song. The return value follows the Kotlin suspend convention: Room
   * returns Unit once the write has finished, or the suspension marker while the write runs on
   * another thread, in which case it resumes the continuation afterwards.
   */
  @Override
  public Object insert(final SongBean song, final Continuation<? super Unit> continuation) {
    // Passing true asks Room to run the callable on its transaction dispatcher. This keeps the
    // write off the caller's thread and serializes it with other transactional work on the
    // database.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The single insert is wrapped in an explicit transaction. When the transaction ends,
        // Room's invalidation tracker sees the change to song, and that is what makes
        // downloadedAccompanyCountFlow emit again.
        __db.beginTransaction();
        try {
          // The adapter acquires its statement, binds the bean, executes and releases the
          // statement. If it throws, setTransactionSuccessful is skipped and the insert is rolled
          // back.
          __insertionAdapterOfSongBean.insert(song);
          // Marks the transaction for commit. It must come after the insert and before
          // endTransaction; without it, endTransaction rolls the insert back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Runs whether or not the insert threw, so the connection is never left inside an open
          // transaction. On failure the work is rolled back and the exception reaches the caller
          // through the continuation.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Writes the song through the UPDATE OR IGNORE adapter.
  @Override
  public Object update(final SongBean song, final Continuation<? super Unit> continuation) {
    // Uses the transaction dispatcher like insert. The returned Object is Unit when the update
    // finishes immediately, or the suspension marker.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Opens the transaction before handle, so the row change and the tracker notification
        // happen as one committed unit.
        __db.beginTransaction();
        try {
          // handle returns the number of rows changed, which is not kept here. A keyId with no row
          // (0 changed) and a real update (1 changed) therefore look the same to the caller.
          __updateAdapterOfSongBean.handle(song);
          // Commit is requested only after handle returns normally. If handle throws, the finally
          // block ends the transaction without commit.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Removes the rows that carry songId and belong to belongUid, and returns nothing beyond Unit.
   * Both values are ints bound as numbers, so no text matching is involved.
   */
  @Override
  public Object deleteById(final int songId, final int belongUid,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Takes the shared compiled statement, or a fresh one if another caller holds it. Every
        // acquire must be matched by the release in the finally block; otherwise the statement
        // stays locked and later callers keep compiling new copies.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBySongAndOwner.acquire();
        int _argIndex = 1;
        // Arguments are bound before the transaction starts. Each caller rebinds both
        // placeholders, so values left over from an earlier use never leak into this delete.
        _stmt.bindLong(_argIndex, songId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, belongUid);
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the affected row count, which is ignored here, so deleting
          // a song that is not stored succeeds silently.
          _stmt.executeUpdateDelete();
          // Commit is requested only after the delete ran without an exception.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Ends the transaction first, committing or rolling back, and then returns the statement
          // for reuse. Both steps sit in finally, so a failed delete neither leaves a transaction
          // open nor keeps the shared statement locked.
          __db.endTransaction();
          __preparedStmtOfDeleteBySongAndOwner.release(_stmt);
        }
      }
    }, continuation);
  }

  // Deletes the matching rows and returns how many were removed.
  @Override
  public Object countForDownloadedAcc(final int songId, final int belongUid,
      final Continuation<? super Integer> continuation) {
    // Runs on the transaction dispatcher and yields an Integer through the continuation, where
    // deleteById yields Unit.
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Acquires the other shared delete statement; the release in the finally block pairs with
        // this call.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBySongAndOwnerSpaced.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, songId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, belongUid);
        // The transaction begins after binding, in the same order deleteById uses, so both delete
        // paths behave alike on failure.
        __db.beginTransaction();
        try {
          // The row count from the delete is boxed and returned once commit has been requested.
          // For example, two rows with songId 7 and belongUid 3 give 2. A second call with the
          // same arguments gives 0, because those rows are already gone.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // If the commit inside endTransaction fails, its exception replaces the count, and the
          // statement is still released on the next line.
          __db.endTransaction();
          __preparedStmtOfDeleteBySongAndOwnerSpaced.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Loads every row in the table, newest timestamp first, with no owner filter. The query object
   * and cancellation signal are created on the calling thread; only the cursor work runs on Room's
   * query dispatcher.
   */
  @Override
  public Object findAll(final Continuation<? super List<SongBean>> continuation) {
    // Rows with larger timestamp values come first. Rows with equal timestamps come back in an
    // order SQLite does not fix.
    final String _sql = "select * from song order by timestamp desc";
    // Borrows a pooled query object sized for zero arguments. It must be released once the cursor
    // is consumed, and the finally block below does that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal is given to Room along with the callable, and Room cancels it when the waiting
    // coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Passing false means no transaction is opened for this read. The callable's List becomes the
    // suspend result.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SongBean>>() {
      @Override
      public List<SongBean> call() throws Exception {
        // Runs the query on the database. The cursor holds resources until the finally block
        // closes it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once by name before the loop instead of being assumed
          // from select *. The mapping stays correct even if the table's column order differs from
          // the entity's. A missing column throws IllegalArgumentException before any row is read.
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
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          // Sizes the list to the row count up front. An empty table yields an empty list, never
          // null.
          final List<SongBean> _result = new ArrayList<SongBean>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row once, and the
          // loop body never runs when there are no rows.
          while(_cursor.moveToNext()) {
            final SongBean _item;
            final String _tmpKeyId;
            // Text columns are checked with isNull first, so a SQL NULL becomes a Java null. The
            // same check recurs for each String field below.
            if (_cursor.isNull(_cursorIndexOfKeyId)) {
              _tmpKeyId = null;
            } else {
              _tmpKeyId = _cursor.getString(_cursorIndexOfKeyId);
            }
            final int _tmpSongId;
            // Numeric columns are read without a null check. songId and most others use getInt,
            // while songSize, access, selectedRadioTimeStamp and timestamp use getLong.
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
            // isHQ comes back as text, matching how the adapters write it.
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
            // The constructor takes 39 values in entity column order: every column except
            // timestamp. Swapping two int arguments would still compile and silently mix up
            // fields, so this order must match the SongBean constructor exactly.
            _item = new SongBean(_tmpKeyId,_tmpSongId,_tmpSongSize,_tmpErlo,_tmpMusicId,_tmpChorusId,_tmpDownloadState,_tmpDownloadProgress,_tmpAccess,_tmpMusicOrig,_tmpVip,_tmpBelongUid,_tmpCopyright,_tmpShowTag,_tmpSongType,_tmpTag,_tmpSongName,_tmpLyricUrl,_tmpSongUrl,_tmpMusicCover,_tmpScoreFile,_tmpIsHQ,_tmpType,_tmpChorusVer,_tmpIsSelfImport,_tmpIsNewUGC,_tmpAiRepairFlag,_tmpYoutubeId,_tmpYoutubeChannel,_tmpYoutubeCover,_tmpYoutubeAccompany,_tmpYoutubeDuration,_tmpEditUrl,_tmpSinger,_tmpIsBgm,_tmpIsSelectedRadio,_tmpSelectedRadioTimeStamp,_tmpChorusUid,_tmpCount);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            // timestamp is not a constructor parameter, so it is filled in afterwards through its
            // setter, before the bean is added to the list.
            _item.setTimestamp(_tmpTimestamp);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the pooled query happen even if a column lookup or
          // read throws, so the query object returns to the pool on every path.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns the rows owned by uid whose isBgm equals the given value and whose youtubeId is null.
   * The method's parameter order (isBgm, uid) is the reverse of the SQL's placeholder order
   * (belongUid, isBgm), and the bindings below reconcile the two.
   */
  @Override
  public Object findByUser(final int isBgm, final int uid,
      final Continuation<? super List<SongBean>> continuation) {
    // Sorts by access descending, then by timestamp descending among equal access values. For
    // example, rows (access 9, timestamp 1), (access 5, timestamp 20) and (access 5, timestamp 10)
    // come back in exactly that order. Excluding rows with a non-null youtubeId is the only
    // difference from findPage's query.
    final String _sql = "select * from song where `belongUid`=? and `isBgm`=? and `youtubeId` is null order by `access` desc , `timestamp` desc";
    // Two placeholders, so the pooled query is acquired with room for two arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Placeholder 1 is belongUid, so it receives uid even though uid is the second method
    // parameter; placeholder 2 receives isBgm. Swapping these bindings would silently query the
    // wrong owner.
    _statement.bindLong(_argIndex, uid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, isBgm);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // A read with no transaction. Room cancels the signal if the waiting coroutine is cancelled.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SongBean>>() {
      @Override
      public List<SongBean> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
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
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          // An owner with no matching rows gets an empty list, not null.
          final List<SongBean> _result = new ArrayList<SongBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SongBean _item;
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
            // Same 39-argument construction as in findAll; timestamp is applied just after.
            _item = new SongBean(_tmpKeyId,_tmpSongId,_tmpSongSize,_tmpErlo,_tmpMusicId,_tmpChorusId,_tmpDownloadState,_tmpDownloadProgress,_tmpAccess,_tmpMusicOrig,_tmpVip,_tmpBelongUid,_tmpCopyright,_tmpShowTag,_tmpSongType,_tmpTag,_tmpSongName,_tmpLyricUrl,_tmpSongUrl,_tmpMusicCover,_tmpScoreFile,_tmpIsHQ,_tmpType,_tmpChorusVer,_tmpIsSelfImport,_tmpIsNewUGC,_tmpAiRepairFlag,_tmpYoutubeId,_tmpYoutubeChannel,_tmpYoutubeCover,_tmpYoutubeAccompany,_tmpYoutubeDuration,_tmpEditUrl,_tmpSinger,_tmpIsBgm,_tmpIsSelectedRadio,_tmpSelectedRadioTimeStamp,_tmpChorusUid,_tmpCount);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            _item.setTimestamp(_tmpTimestamp);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns every row owned by uid with the given isBgm value, in the same access-then-timestamp
   * order as findByUser, but including rows that have a youtubeId. The query has no LIMIT or
   * OFFSET, so the whole matching set is loaded in one call.
   */
  @Override
  public Object findPage(final int isBgm, final int uid,
      final Continuation<? super List<SongBean>> continuation) {
    // Ordering example: for rows with (access, timestamp) of (3, 50), (3, 80) and (7, 10), the
    // result is (7, 10), (3, 80), (3, 50).
    final String _sql = "select * from song where `belongUid`=? and `isBgm`=? order by `access` desc , `timestamp` desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // uid fills placeholder 1 (belongUid) and isBgm fills placeholder 2, the reverse of the
    // parameter order.
    _statement.bindLong(_argIndex, uid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, isBgm);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SongBean>>() {
      @Override
      public List<SongBean> call() throws Exception {
        // The cursor is read on Room's query dispatcher; the arguments were already bound on the
        // calling thread.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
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
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final List<SongBean> _result = new ArrayList<SongBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SongBean _item;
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
            _item = new SongBean(_tmpKeyId,_tmpSongId,_tmpSongSize,_tmpErlo,_tmpMusicId,_tmpChorusId,_tmpDownloadState,_tmpDownloadProgress,_tmpAccess,_tmpMusicOrig,_tmpVip,_tmpBelongUid,_tmpCopyright,_tmpShowTag,_tmpSongType,_tmpTag,_tmpSongName,_tmpLyricUrl,_tmpSongUrl,_tmpMusicCover,_tmpScoreFile,_tmpIsHQ,_tmpType,_tmpChorusVer,_tmpIsSelfImport,_tmpIsNewUGC,_tmpAiRepairFlag,_tmpYoutubeId,_tmpYoutubeChannel,_tmpYoutubeCover,_tmpYoutubeAccompany,_tmpYoutubeDuration,_tmpEditUrl,_tmpSinger,_tmpIsBgm,_tmpIsSelectedRadio,_tmpSelectedRadioTimeStamp,_tmpChorusUid,_tmpCount);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            _item.setTimestamp(_tmpTimestamp);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Looks up the row for songId owned by uion and delivers it through the continuation, or
   * delivers null when no row matches. The second parameter is bound as belongUid.
   */
  @Override
  public Object queryBySongId(final int songId, final int uion,
      final Continuation<? super SongBean> continuation) {
    // There is no ORDER BY, so when several rows share songId and belongUid, SQLite decides which
    // one comes first.
    final String _sql = "select * from song where `songId`=? and belongUid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, songId);
    _argIndex = 2;
    // uion fills the belongUid placeholder.
    _statement.bindLong(_argIndex, uion);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<SongBean>() {
      @Override
      public SongBean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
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
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          // A single result instead of a list; it is assigned exactly once on each branch below.
          final SongBean _result;
          // Only the first row is mapped, and any further rows are ignored. On an empty cursor
          // moveToFirst returns false, which leads to the null result.
          if(_cursor.moveToFirst()) {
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
            // Built with the same 39 values and in the same order as the list queries.
            _result = new SongBean(_tmpKeyId,_tmpSongId,_tmpSongSize,_tmpErlo,_tmpMusicId,_tmpChorusId,_tmpDownloadState,_tmpDownloadProgress,_tmpAccess,_tmpMusicOrig,_tmpVip,_tmpBelongUid,_tmpCopyright,_tmpShowTag,_tmpSongType,_tmpTag,_tmpSongName,_tmpLyricUrl,_tmpSongUrl,_tmpMusicCover,_tmpScoreFile,_tmpIsHQ,_tmpType,_tmpChorusVer,_tmpIsSelfImport,_tmpIsNewUGC,_tmpAiRepairFlag,_tmpYoutubeId,_tmpYoutubeChannel,_tmpYoutubeCover,_tmpYoutubeAccompany,_tmpYoutubeDuration,_tmpEditUrl,_tmpSinger,_tmpIsBgm,_tmpIsSelectedRadio,_tmpSelectedRadioTimeStamp,_tmpChorusUid,_tmpCount);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            _result.setTimestamp(_tmpTimestamp);
          } else {
            // When no row matches, the result is null rather than an exception, so callers must
            // handle a song that is not stored.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Blocking search over one owner's songs by name or singer. It returns at most limit rows whose
   * timestamp is below the given one, newest first. Unlike the suspend methods it runs entirely on
   * the caller's thread.
   */
  @Override
  public List<SongBean> searchSongs(final String query, final int uid, final int limit,
      final long timestamp) {
    // timestamp < ? with ORDER BY timestamp desc and LIMIT gives cursor-style paging: pass the
    // timestamp of the last row received to get the next page. Example: rows at 500, 400, 300 and
    // 200 with limit 2 and a start above 500 return 500 and 400; calling again with 400 returns
    // 300 and 200. Because the comparison is strict, a row that shares the last row's timestamp is
    // skipped on the next page.
    final String _sql = "select * from song where belongUid = ? and (songName like ? or singer like ?) and timestamp < ? order by timestamp desc limit ?";
    // Five placeholders in SQL order: belongUid, the songName pattern, the singer pattern, the
    // timestamp bound and the limit.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    _argIndex = 2;
    // A null query binds NULL to both LIKE patterns. LIKE against NULL is never true, so a null
    // query returns an empty list.
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The string is used as the LIKE pattern as given, with no wildcards added. 'love' matches
      // only a name or singer equal to it, ignoring ASCII case, while '%love%' matches any value
      // containing it.
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 3;
    // The same string fills the singer pattern, so one search term covers both columns.
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 4;
    // The exclusive upper bound on the timestamp column.
    _statement.bindLong(_argIndex, timestamp);
    _argIndex = 5;
    // limit goes last because LIMIT is the last placeholder in the SQL. A limit of 0 returns no
    // rows; in SQLite a negative LIMIT means no upper bound.
    _statement.bindLong(_argIndex, limit);
    // Throws if this blocking call is made inside a suspending transaction block, where a query on
    // the calling thread would not run as part of that transaction.
    __db.assertNotSuspendingTransaction();
    // The query runs on the calling thread; nothing here switches dispatcher.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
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
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      // Sized to the rows found, which is at most limit.
      final List<SongBean> _result = new ArrayList<SongBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SongBean _item;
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
        // Rows become beans exactly as in the suspend queries, so a field added to SongBean needs
        // the same change in all six mapping blocks.
        _item = new SongBean(_tmpKeyId,_tmpSongId,_tmpSongSize,_tmpErlo,_tmpMusicId,_tmpChorusId,_tmpDownloadState,_tmpDownloadProgress,_tmpAccess,_tmpMusicOrig,_tmpVip,_tmpBelongUid,_tmpCopyright,_tmpShowTag,_tmpSongType,_tmpTag,_tmpSongName,_tmpLyricUrl,_tmpSongUrl,_tmpMusicCover,_tmpScoreFile,_tmpIsHQ,_tmpType,_tmpChorusVer,_tmpIsSelfImport,_tmpIsNewUGC,_tmpAiRepairFlag,_tmpYoutubeId,_tmpYoutubeChannel,_tmpYoutubeCover,_tmpYoutubeAccompany,_tmpYoutubeDuration,_tmpEditUrl,_tmpSinger,_tmpIsBgm,_tmpIsSelectedRadio,_tmpSelectedRadioTimeStamp,_tmpChorusUid,_tmpCount);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.setTimestamp(_tmpTimestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released on every exit path, including a thrown
      // exception.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Blocking page of one owner's songs older than timestamp, newest first, with at most limit
   * rows. It uses the same paging scheme as searchSongs without the text filter, and belong is
   * bound as belongUid.
   */
  @Override
  public List<SongBean> findRecent(final int belong, final int limit, final long timestamp) {
    // Example: belong 3, timestamp 1000 and limit 20 return up to 20 rows of owner 3 whose
    // timestamp is below 1000. For the first page, pass a timestamp greater than any stored one,
    // such as Long.MAX_VALUE.
    final String _sql = "select * from song where belongUid = ? and timestamp < ? order by timestamp desc limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // The bindings follow the placeholder order (belongUid, timestamp bound, limit), not the
    // method's parameter order (belong, limit, timestamp).
    _statement.bindLong(_argIndex, belong);
    _argIndex = 2;
    _statement.bindLong(_argIndex, timestamp);
    _argIndex = 3;
    _statement.bindLong(_argIndex, limit);
    // The same suspending-transaction check as in searchSongs, for the same reason.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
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
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      // Empty when the owner has no rows older than timestamp.
      final List<SongBean> _result = new ArrayList<SongBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SongBean _item;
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
        _item = new SongBean(_tmpKeyId,_tmpSongId,_tmpSongSize,_tmpErlo,_tmpMusicId,_tmpChorusId,_tmpDownloadState,_tmpDownloadProgress,_tmpAccess,_tmpMusicOrig,_tmpVip,_tmpBelongUid,_tmpCopyright,_tmpShowTag,_tmpSongType,_tmpTag,_tmpSongName,_tmpLyricUrl,_tmpSongUrl,_tmpMusicCover,_tmpScoreFile,_tmpIsHQ,_tmpType,_tmpChorusVer,_tmpIsSelfImport,_tmpIsNewUGC,_tmpAiRepairFlag,_tmpYoutubeId,_tmpYoutubeChannel,_tmpYoutubeCover,_tmpYoutubeAccompany,_tmpYoutubeDuration,_tmpEditUrl,_tmpSinger,_tmpIsBgm,_tmpIsSelectedRadio,_tmpSelectedRadioTimeStamp,_tmpChorusUid,_tmpCount);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.setTimestamp(_tmpTimestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Emits the number of rows owned by uid, and emits again whenever a write to the song table is
   * committed through this database. Only the argument binding happens at call time; the query
   * itself runs when the Flow is collected.
   */
  @Override
  public Flow<Integer> downloadedAccompanyCountFlow(final int uid) {
    // count(*) always yields one row, with the value 0 for an owner with no songs. The count
    // includes all of that owner's rows, whatever their isBgm or download state.
    final String _sql = "select count(*) from  song where belongUid = ?";
    // The query object is acquired once and reused for every emission. Unlike the one-shot
    // queries, it is not released after each read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    // Passing false means no transaction per read. The table array tells Room's invalidation
    // tracker which table to watch, and each committed insert, update or delete on song makes the
    // callable run again and emit the new count.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"song"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // The value is read by column position 0, because the result has one unnamed column.
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            // Fallback of 0 for an empty cursor.
            _result = 0;
          }
          return _result;
        } finally {
          // Only the cursor is closed on each run. The query object has to outlive this call
          // because the next invalidation runs it again.
          _cursor.close();
        }
      }

      // Returns the pooled query when this callable is garbage collected, which happens only after
      // the Flow and its collectors no longer reference it. This is the only release point for the
      // statement, so it stays out of the pool while the Flow can still run again.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
