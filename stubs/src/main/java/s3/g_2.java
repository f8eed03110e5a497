// Stands for androidx.sqlite.db.SupportSQLiteDatabase under its shrunk name s3.g_2: U() is execSQL.
package s3;

import androidx.sqlite.db.SupportSQLiteDatabase;

public final class g_2 {
    final SupportSQLiteDatabase database;

    public g_2(SupportSQLiteDatabase database) {
        this.database = database;
    }

    public void U(String sql) {
        database.execSQL(sql);
    }
}
