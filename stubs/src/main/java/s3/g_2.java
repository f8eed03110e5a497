// Stands for androidx.sqlite.db.SupportSQLiteDatabase (shrunk name); hands each call on to the real database.
package s3;

import androidx.sqlite.db.SupportSQLiteDatabase;

public final class g_2 {
    public final SupportSQLiteDatabase real;

    public g_2(SupportSQLiteDatabase real) {
        this.real = real;
    }

    /** execSQL */
    public void U(String sql) {
        real.execSQL(sql);
    }
}
