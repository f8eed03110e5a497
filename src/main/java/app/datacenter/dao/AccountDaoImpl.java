/*
 * Implements the account store on Room. SQL for insert-or-replace, delete by uid, update by uid
 * and pruning to the newest N rows is held in adapters and a shared statement, all built once in
 * the constructor. Each public method wraps its work in a Callable and hands it to
 * CoroutinesRoom.execute, so callers suspend while the database runs it. Writes open an explicit
 * transaction and mark it successful only after the statement completes. Reads map at most one
 * cursor row to an Account or return null. The reads and the pruning method release their cursor,
 * pooled query or shared statement in finally blocks.
 */
package app.datacenter.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import kotlin.Unit;

import com.fensalin.singlite.datacenter.bean.Account;

import kotlin.coroutines.Continuation;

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

public final class AccountDaoImpl extends AccountDao {
    /**
     * Supplies transactions, the executor CoroutinesRoom.execute dispatches to, and the connection
     * every adapter and statement below compiles against.
     */
    private final RoomDatabase database;
    private final EntityInsertionAdapter<Account> insertAdapter;
    private final EntityDeletionOrUpdateAdapter<Account> deleteAdapter;
    private final EntityDeletionOrUpdateAdapter<Account> updateAdapter;
    /**
     * Compiled once and reused; each acquire must be paired with a release, as deleteOldAccounts
     * does in its finally block.
     */
    private final SharedSQLiteStatement deleteOldStatement;

    public AccountDaoImpl(final RoomDatabase database) {
        this.database = database;
        insertAdapter = new EntityInsertionAdapter<Account>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE: on a unique-constraint conflict SQLite deletes the existing row and
                // stores this one, so inserting a duplicate key overwrites instead of failing.
                return "INSERT OR REPLACE INTO `Account` (`uid`,`account`,`password`,`loginType`,`token`,`isGuest`,`timestamp`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Account account) {
                // Placeholders are 1-based and follow the column list in createQuery; the seven
                // positions must stay aligned with it.
                statement.bindLong(1, account.getUid());
                // Nullable strings are written through bindNull rather than passing null to
                // bindString.
                if (account.getAccount() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, account.getAccount());
                }
                if (account.getPassword() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, account.getPassword());
                }
                statement.bindLong(4, account.getLoginType());
                if (account.getToken() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, account.getToken());
                }
                // The boolean is stored as integer 1 or 0; the readers turn it back with != 0.
                statement.bindLong(6, (long)(account.isGuest()? 1 : 0));
                statement.bindLong(7, account.getTimestamp());
            }
        };
        // Deletes by uid alone; every other field of the passed Account is ignored.
        deleteAdapter = new EntityDeletionOrUpdateAdapter<Account>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `Account` WHERE `uid` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Account account) {
                statement.bindLong(1, account.getUid());
            }
        };
        updateAdapter = new EntityDeletionOrUpdateAdapter<Account>(database) {
            @Override
            public String createQuery() {
                // OR IGNORE: a constraint violation skips the row instead of aborting, and an
                // Account whose uid matches no row changes nothing.
                return "UPDATE OR IGNORE `Account` SET `uid` = ?,`account` = ?,`password` = ?,`loginType` = ?,`token` = ?,`isGuest` = ?,`timestamp` = ? WHERE `uid` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Account account) {
                statement.bindLong(1, account.getUid());
                if (account.getAccount() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, account.getAccount());
                }
                if (account.getPassword() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, account.getPassword());
                }
                statement.bindLong(4, account.getLoginType());
                if (account.getToken() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, account.getToken());
                }
                statement.bindLong(6, (long)(account.isGuest()? 1 : 0));
                statement.bindLong(7, account.getTimestamp());
                // Position 8 feeds the WHERE clause with the same uid bound at position 1, so the
                // SET never moves a row to a different uid.
                statement.bindLong(8, account.getUid());
            }
        };
        deleteOldStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Keeps the newest rows by timestamp and deletes the rest. Example: five rows
                // stamped 10 to 50 with keep = 2 leave the rows at 50 and 40 and delete three.
                // keep = 0 empties the subquery and deletes every row; SQLite treats a negative
                // LIMIT as no limit, so nothing is deleted. Rows tied on timestamp at the cut have
                // no fixed order.
                return "delete from Account where uid not in (select uid from Account order by timestamp desc limit ?)";
            }
        };
    }

    public static List<Class<?>> getDependencies() {
        return Collections.emptyList();
    }

    @Override
    public Object deleteOldAccounts(final int keep, Continuation<? super Unit> continuation) {
        // true runs the Callable as a transactional write; the Object result follows the Kotlin
        // suspend convention, either Unit or a suspension marker with the outcome delivered to
        // continuation.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // Acquired before the transaction begins and released in finally after it ends, so
                // the shared statement goes back even when the delete throws.
                final SupportSQLiteStatement _stmt = deleteOldStatement.acquire();
                _stmt.bindLong(1, keep);
                // If executeUpdateDelete throws, setTransactionSuccessful is skipped and
                // endTransaction rolls the delete back.
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    deleteOldStatement.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object getLatestAccount(Continuation<? super Account> continuation) {
        // A pooled query with no arguments; descending timestamp with LIMIT 1 picks the most
        // recently stamped account, and the query returns to the pool in the finally block below.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from Account order by timestamp desc limit 1", 0);
        // Handed to CoroutinesRoom.execute, which cancels it when the calling coroutine is
        // cancelled.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // false: a read, dispatched without a transaction.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<Account>() {
            @Override
            public Account call() {
                final Cursor _cursor = DBUtil.query(database, query, false, null);
                try {
                    // Columns are found by name from the select * result; a missing column throws
                    // instead of reading the wrong field.
                    final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
                    final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
                    final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
                    final int _cursorIndexOfLoginType = CursorUtil.getColumnIndexOrThrow(_cursor, "loginType");
                    final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
                    final int _cursorIndexOfIsGuest = CursorUtil.getColumnIndexOrThrow(_cursor, "isGuest");
                    final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
                    final Account _result;
                    // An empty table gives no first row and the method yields null, so callers
                    // must handle having no account.
                    if (_cursor.moveToFirst()) {
                        final int _tmpUid;
                        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
                        final String _tmpAccount;
                        if (_cursor.isNull(_cursorIndexOfAccount)) {
                            _tmpAccount = null;
                        } else {
                            _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
                        }
                        final String _tmpPassword;
                        if (_cursor.isNull(_cursorIndexOfPassword)) {
                            _tmpPassword = null;
                        } else {
                            _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
                        }
                        final int _tmpLoginType;
                        _tmpLoginType = _cursor.getInt(_cursorIndexOfLoginType);
                        final String _tmpToken;
                        if (_cursor.isNull(_cursorIndexOfToken)) {
                            _tmpToken = null;
                        } else {
                            _tmpToken = _cursor.getString(_cursorIndexOfToken);
                        }
                        final boolean _tmpIsGuest;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsGuest);
                        // Any nonzero stored value reads as a guest, not only 1.
                        _tmpIsGuest = _tmp != 0;
                        final long _tmpTimestamp;
                        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                        _result = new Account(_tmpUid, _tmpAccount, _tmpPassword, _tmpLoginType, _tmpToken, _tmpIsGuest);
                        // The timestamp is not a constructor argument, so it is restored through
                        // the setter after the Account is built.
                        _result.setTimestamp(_tmpTimestamp);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor closes before the query is released, on both the return and the
                    // exception path.
                    _cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getLatestNonGuestAccount(Continuation<? super Account> continuation) {
        // Same mapping as getLatestAccount but only rows with isGuest exactly 0; a table holding
        // only guests yields null here even when getLatestAccount returns a row.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from Account where isGuest = 0 order by timestamp desc limit 1", 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<Account>() {
            @Override
            public Account call() {
                final Cursor _cursor = DBUtil.query(database, query, false, null);
                try {
                    final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
                    final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
                    final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
                    final int _cursorIndexOfLoginType = CursorUtil.getColumnIndexOrThrow(_cursor, "loginType");
                    final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
                    final int _cursorIndexOfIsGuest = CursorUtil.getColumnIndexOrThrow(_cursor, "isGuest");
                    final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
                    final Account _result;
                    if (_cursor.moveToFirst()) {
                        final int _tmpUid;
                        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
                        final String _tmpAccount;
                        if (_cursor.isNull(_cursorIndexOfAccount)) {
                            _tmpAccount = null;
                        } else {
                            _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
                        }
                        final String _tmpPassword;
                        if (_cursor.isNull(_cursorIndexOfPassword)) {
                            _tmpPassword = null;
                        } else {
                            _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
                        }
                        final int _tmpLoginType;
                        _tmpLoginType = _cursor.getInt(_cursorIndexOfLoginType);
                        final String _tmpToken;
                        if (_cursor.isNull(_cursorIndexOfToken)) {
                            _tmpToken = null;
                        } else {
                            _tmpToken = _cursor.getString(_cursorIndexOfToken);
                        }
                        final boolean _tmpIsGuest;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsGuest);
                        _tmpIsGuest = _tmp != 0;
                        final long _tmpTimestamp;
                        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                        _result = new Account(_tmpUid, _tmpAccount, _tmpPassword, _tmpLoginType, _tmpToken, _tmpIsGuest);
                        _result.setTimestamp(_tmpTimestamp);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object insert(final Account account, Continuation<? super Unit> continuation) {
        // Runs as a transactional write; insertAdapter uses INSERT OR REPLACE, so a conflicting
        // row is overwritten rather than raising.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // A throw from the adapter skips setTransactionSuccessful, so endTransaction rolls
                // the insert back.
                database.beginTransaction();
                try {
                    insertAdapter.insert(account);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object update(final Account account, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                database.beginTransaction();
                try {
                    // handle runs the UPDATE OR IGNORE for this Account; an unknown uid updates
                    // nothing without error, so update cannot stand in for insert.
                    updateAdapter.handle(account);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }
}
