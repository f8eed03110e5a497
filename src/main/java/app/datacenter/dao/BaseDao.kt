/*
 * Blocking wrappers let callers outside coroutines run a WriteDao insert or update on the IO
 * dispatcher.
 */
package app.datacenter.dao

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * Blocks the calling thread until insert returns.
 */
fun <T> WriteDao<T>.insertSync(value: T): Unit = runBlocking {
    withContext(Dispatchers.IO) {
        insert(value)
    }
}

fun <T> WriteDao<T>.updateSync(value: T): Unit = runBlocking {
    withContext(Dispatchers.IO) {
        update(value)
    }
}
