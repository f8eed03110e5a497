/*
 * Suspend-style insert and update contract, each taking an entity and a continuation.
 */
package app.datacenter.dao;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface WriteDao<T> {
    Object insert(T t, Continuation<? super Unit> continuation);
    Object update(T t, Continuation<? super Unit> continuation);
}
