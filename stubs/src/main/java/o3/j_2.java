// Stands for androidx.room.EntityDeletionOrUpdateAdapter (shrunk name): createQuery is e(), bind is i(), handle is j().
package o3;

import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class j_2<T> extends androidx.room.EntityDeletionOrUpdateAdapter<T> {
    public j_2(androidx.room.RoomDatabase database) {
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

    /** handle */
    public final int j(T entity) {
        return handle(entity);
    }
}
