// Stands for androidx.room.EntityInsertionAdapter (shrunk name): createQuery is e(), bind is i(), insert is k().
package o3;

import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class k_2<T> extends androidx.room.EntityInsertionAdapter<T> {
    public k_2(androidx.room.RoomDatabase database) {
        super(database);
    }

    /** createQuery */
    public abstract String e();

    /** bind */
    public abstract void i(s3.k_2 statement, T entity);

    @Override
    protected final String createQuery() {
        return e();
    }

    @Override
    protected final void bind(SupportSQLiteStatement statement, T entity) {
        i(new s3.k_2(statement), entity);
    }

    /** insert */
    public final void k(T entity) {
        insert(entity);
    }
}
