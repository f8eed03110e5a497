// Stands for androidx.room.EntityDeletionOrUpdateAdapter under its shrunk name o3.j_2: e() is createQuery, i() bind, j() handle.
package o3;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class j_2<T> extends EntityDeletionOrUpdateAdapter<T> {
    public j_2(RoomDatabase database) {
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

    public int j(T entity) {
        return handle(entity);
    }
}
