/*
 * Declares suspend-style account access: newest account, newest non-guest account, and pruning to
 * the most recent keepCount rows, plus inherited insert and update.
 */
package app.datacenter.dao;

import kotlin.Unit;

import com.fensalin.singlite.datacenter.bean.Account;

import kotlin.coroutines.Continuation;

public abstract class AccountDao implements WriteDao<Account> {
    public abstract Object getLatestNonGuestAccount(Continuation<? super Account> continuation);
    public abstract Object getLatestAccount(Continuation<? super Account> continuation);
    public abstract Object deleteOldAccounts(int keepCount, Continuation<? super Unit> continuation);
}
