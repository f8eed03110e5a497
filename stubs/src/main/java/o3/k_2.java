// Stands for androidx.room.EntityInsertionAdapter under its shrunk name o3.k_2: e() is createQuery, i() bind, k() insert.
package o3;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class k_2<T> extends EntityInsertionAdapter<T> {
    public k_2(RoomDatabase database) {
        super(database);
    }

    public abstract String e();

    public abstract void i(s3.k_2 statement, T entity);

    @Override
    protected String createQuery() {
        return e();
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, T entity) {
        i(new s3.k_2(statement), entity);
    }

    public void k(T entity) {
        insert(entity);
    }
}
