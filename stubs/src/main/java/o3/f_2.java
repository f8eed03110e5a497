// Stands for androidx.room.CoroutinesRoom (shrunk name): runs a query or write on Room's executors from a suspend call.
package o3;

import android.os.CancellationSignal;

import java.util.concurrent.Callable;

public final class f_2 {
    private f_2() {
    }

    /** execute(db, inTransaction, callable) */
    public static <R> Object c(androidx.room.RoomDatabase db, boolean inTransaction, Callable<R> callable,
            kotlin.coroutines.Continuation<? super R> continuation) {
        return androidx.room.CoroutinesRoom.execute(db, inTransaction, callable, continuation);
    }

    /** execute(db, inTransaction, cancellationSignal, callable) */
    public static <R> Object b(androidx.room.RoomDatabase db, boolean inTransaction, CancellationSignal signal,
            Callable<R> callable, kotlin.coroutines.Continuation<? super R> continuation) {
        return androidx.room.CoroutinesRoom.execute(db, inTransaction, signal, callable, continuation);
    }
}
