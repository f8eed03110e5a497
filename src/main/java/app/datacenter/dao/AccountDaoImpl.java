package app.datacenter.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import kotlin.Unit;

import com.fensalin.singlite.datacenter.bean.Account;

import kotlin.coroutines.Continuation;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import o3.a0_2;
import o3.d0_2;
import o3.w_2;

/**
 * Account table access built on fixed SQL strings. In each adapter, the values given at indices 1
 * to 8 must follow the SQL's column and placeholder order.
 */
public final class AccountDaoImpl extends AccountDao {
    private final w_2 database;
    private final o3.k_2<Account> insertAdapter;
    private final o3.j_2<Account> deleteAdapter;
    private final o3.j_2<Account> updateAdapter;
    private final d0_2 deleteOldStatement;

    public AccountDaoImpl(final w_2 database) {
        this.database = database;
        insertAdapter = new o3.k_2<Account>(database) {
            @Override
            public String e() {
                // OR REPLACE: a row that conflicts on a unique key is replaced rather than
                // failing, so writing an existing uid again overwrites that row.
                return "INSERT OR REPLACE INTO `Account` (`uid`,`account`,`password`,`loginType`,`token`,`isGuest`,`timestamp`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void i(s3.k_2 statement, Account account) {
                statement.w0(1, account.getUid());
                if (account.getAccount() == null) {
                    statement.g1(2);
                } else {
                    statement.V(2, account.getAccount());
                }
                if (account.getPassword() == null) {
                    statement.g1(3);
                } else {
                    statement.V(3, account.getPassword());
                }
                statement.w0(4, account.getLoginType());
                if (account.getToken() == null) {
                    statement.g1(5);
                } else {
                    statement.V(5, account.getToken());
                }
                // isGuest is stored as 1 or 0; both readers below treat any nonzero value as true.
                statement.w0(6, (long)(account.isGuest()? 1 : 0));
                statement.w0(7, account.getTimestamp());
            }
        };
        deleteAdapter = new o3.j_2<Account>(database) {
            @Override
            public String e() {
                return "DELETE FROM `Account` WHERE `uid` = ?";
            }

            @Override
            public void i(s3.k_2 statement, Account account) {
                statement.w0(1, account.getUid());
            }
        };
        updateAdapter = new o3.j_2<Account>(database) {
            @Override
            public String e() {
                // OR IGNORE: if the update would break a constraint, the row is left unchanged and
                // no error is raised.
                return "UPDATE OR IGNORE `Account` SET `uid` = ?,`account` = ?,`password` = ?,`loginType` = ?,`token` = ?,`isGuest` = ?,`timestamp` = ? WHERE `uid` = ?";
            }

            @Override
            public void i(s3.k_2 statement, Account account) {
                statement.w0(1, account.getUid());
                if (account.getAccount() == null) {
                    statement.g1(2);
                } else {
                    statement.V(2, account.getAccount());
                }
                if (account.getPassword() == null) {
                    statement.g1(3);
                } else {
                    statement.V(3, account.getPassword());
                }
                statement.w0(4, account.getLoginType());
                if (account.getToken() == null) {
                    statement.g1(5);
                } else {
                    statement.V(5, account.getToken());
                }
                statement.w0(6, (long)(account.isGuest()? 1 : 0));
                statement.w0(7, account.getTimestamp());
                // The eighth value feeds the WHERE clause and repeats the uid given first, so an
                // update never moves a row to another uid.
                statement.w0(8, account.getUid());
            }
        };
        deleteOldStatement = new d0_2(database) {
            @Override
            public String e() {
                return "delete from Account where uid not in (select uid from Account order by timestamp desc limit ?)";
            }
        };
    }

    /**
     * Always empty.
     */
    public static List<Class<?>> getDependencies() {
        return Collections.emptyList();
    }

    @Override
    public Object deleteOldAccounts(final int keep, Continuation<? super Unit> continuation) {
        return o3.f_2.c(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The statement taken here is handed back in the finally block, whether or not the
                // delete succeeds.
                final s3.k_2 _stmt = deleteOldStatement.b();
                _stmt.w0(1, keep);
                database.e();
                try {
                    _stmt.d0();
                    database.C();
                    return Unit.INSTANCE;
                } finally {
                    database.i();
                    deleteOldStatement.h(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object getLatestAccount(Continuation<? super Account> continuation) {
        // Newest row by timestamp across all accounts, guests included.
        final a0_2 query = a0_2.c("select * from Account order by timestamp desc limit 1", 0);
        final CancellationSignal _cancellationSignal = q3.b_2.a();
        return o3.f_2.b(database, false, _cancellationSignal, new Callable<Account>() {
            @Override
            public Account call() {
                final Cursor _cursor = q3.b_2.c(database, query, false, null);
                try {
                    final int _cursorIndexOfUid = q3.a_2.e(_cursor, "uid");
                    final int _cursorIndexOfAccount = q3.a_2.e(_cursor, "account");
                    final int _cursorIndexOfPassword = q3.a_2.e(_cursor, "password");
                    final int _cursorIndexOfLoginType = q3.a_2.e(_cursor, "loginType");
                    final int _cursorIndexOfToken = q3.a_2.e(_cursor, "token");
                    final int _cursorIndexOfIsGuest = q3.a_2.e(_cursor, "isGuest");
                    final int _cursorIndexOfTimestamp = q3.a_2.e(_cursor, "timestamp");
                    final Account _result;
                    // Only the first row is read; an empty table yields null rather than an
                    // exception.
                    if (_cursor.moveToFirst()) {
                        final int _tmpUid;
                        // Each column index comes from its name, so the column order of select *
                        // does not matter here.
                        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
                        final String _tmpAccount;
                        // Null account, password and token come back as null, not as empty
                        // strings.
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
                        // The constructor takes no timestamp, so it is set afterwards from the
                        // same row.
                        _result = new Account(_tmpUid, _tmpAccount, _tmpPassword, _tmpLoginType, _tmpToken, _tmpIsGuest);
                        _result.setTimestamp(_tmpTimestamp);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    query.f();
                }
            }
        }, continuation);
    }

    @Override
    public Object getLatestNonGuestAccount(Continuation<? super Account> continuation) {
        // Only rows with isGuest 0 qualify, so this returns null when every stored account is a
        // guest or the table is empty.
        final a0_2 query = a0_2.c("select * from Account where isGuest = 0 order by timestamp desc limit 1", 0);
        final CancellationSignal _cancellationSignal = q3.b_2.a();
        return o3.f_2.b(database, false, _cancellationSignal, new Callable<Account>() {
            @Override
            public Account call() {
                final Cursor _cursor = q3.b_2.c(database, query, false, null);
                try {
                    final int _cursorIndexOfUid = q3.a_2.e(_cursor, "uid");
                    final int _cursorIndexOfAccount = q3.a_2.e(_cursor, "account");
                    final int _cursorIndexOfPassword = q3.a_2.e(_cursor, "password");
                    final int _cursorIndexOfLoginType = q3.a_2.e(_cursor, "loginType");
                    final int _cursorIndexOfToken = q3.a_2.e(_cursor, "token");
                    final int _cursorIndexOfIsGuest = q3.a_2.e(_cursor, "isGuest");
                    final int _cursorIndexOfTimestamp = q3.a_2.e(_cursor, "timestamp");
                    final Account _result;
                    // Same row mapping as getLatestAccount; any change to the Account columns must
                    // be made in both.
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
                    query.f();
                }
            }
        }, continuation);
    }

    @Override
    public Object insert(final Account account, Continuation<? super Unit> continuation) {
        return o3.f_2.c(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                database.e();
                try {
                    insertAdapter.k(account);
                    database.C();
                    return Unit.INSTANCE;
                } finally {
                    database.i();
                }
            }
        }, continuation);
    }

    @Override
    public Object update(final Account account, Continuation<? super Unit> continuation) {
        return o3.f_2.c(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                database.e();
                try {
                    // The account is matched by its uid; if no row has that uid, nothing changes.
                    updateAdapter.j(account);
                    database.C();
                    return Unit.INSTANCE;
                } finally {
                    database.i();
                }
            }
        }, continuation);
    }
}
