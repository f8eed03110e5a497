// Stands for androidx.room.SharedSQLiteStatement under its shrunk name o3.d0_2: e() is createQuery, b() acquire, h() release.
package o3;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public abstract class d0_2 extends SharedSQLiteStatement {
    public d0_2(RoomDatabase database) {
        super(database);
    }

    public abstract String e();

    @Override
    protected String createQuery() {
        return e();
    }

    public s3.k_2 b() {
        return new s3.k_2(acquire());
    }

    public void h(s3.k_2 statement) {
        release(statement.statement);
    }
}
