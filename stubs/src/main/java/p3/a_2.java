// Stands for androidx.room.migration.Migration (shrunk name): migrate(db) is handed to a(db).
package p3;

import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class a_2 extends androidx.room.migration.Migration {
    public a_2(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    /** migrate */
    public abstract void a(s3.g_2 database);

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        a(new s3.g_2(database));
    }
}
