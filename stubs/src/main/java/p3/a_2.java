// Stands for androidx.room.migration.Migration under its shrunk name p3.a_2: a() is migrate.
package p3;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class a_2 extends Migration {
    public a_2(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    public abstract void a(s3.g_2 database);

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        a(new s3.g_2(database));
    }
}
