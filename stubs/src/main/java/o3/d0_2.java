// Stands for androidx.room.SharedSQLiteStatement (shrunk name): createQuery is e(), acquire b(), release h().
package o3;

public abstract class d0_2 extends androidx.room.SharedSQLiteStatement {
    public d0_2(androidx.room.RoomDatabase database) {
        super(database);
    }

    /** createQuery */
    public abstract String e();

    @Override
    protected final String createQuery() {
        return e();
    }

    /** acquire */
    public s3.k_2 b() {
        return new s3.k_2(acquire());
    }

    /** release */
    public void h(s3.k_2 statement) {
        release(statement.real);
    }
}
