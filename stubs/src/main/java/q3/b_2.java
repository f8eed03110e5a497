// Stands for androidx.room.util.DBUtil (shrunk name).
package q3;

import android.database.Cursor;
import android.os.CancellationSignal;

public final class b_2 {
    private b_2() {
    }

    /** query(db, query, maybeCopy, signal) */
    public static Cursor c(androidx.room.RoomDatabase db, androidx.sqlite.db.SupportSQLiteQuery query, boolean maybeCopy,
            CancellationSignal signal) {
        return androidx.room.util.DBUtil.query(db, query, maybeCopy, signal);
    }

    /** createCancellationSignal */
    public static CancellationSignal a() {
        return androidx.room.util.DBUtil.createCancellationSignal();
    }
}
