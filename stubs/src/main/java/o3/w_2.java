// Stands for androidx.room.RoomDatabase (shrunk name): the transaction calls under their shrunk names; a_2 is its Builder.
package o3;

public abstract class w_2 extends androidx.room.RoomDatabase {
    /** assertNotSuspendingTransaction */
    public void d() {
        assertNotSuspendingTransaction();
    }

    /** beginTransaction */
    public void e() {
        beginTransaction();
    }

    /** setTransactionSuccessful */
    public void C() {
        setTransactionSuccessful();
    }

    /** endTransaction */
    public void i() {
        endTransaction();
    }

    /** RoomDatabase.Builder */
    public static final class a_2<T extends androidx.room.RoomDatabase> {
        private final androidx.room.RoomDatabase.Builder<T> builder;

        a_2(androidx.room.RoomDatabase.Builder<T> builder) {
            this.builder = builder;
        }

        /** fallbackToDestructiveMigration */
        public a_2<T> e() {
            builder.fallbackToDestructiveMigration();
            return this;
        }

        /** build */
        public T d() {
            return builder.build();
        }
    }
}
