// Stands for androidx.room.RoomDatabase under its shrunk name o3.w_2, with its shrunk transaction members.
package o3;

import androidx.room.RoomDatabase;

public abstract class w_2 extends RoomDatabase {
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
}
