// Stands for androidx.sqlite.db.SupportSQLiteStatement (shrunk name); hands each call on to the real statement.
package s3;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class k_2 {
    public final SupportSQLiteStatement real;

    public k_2(SupportSQLiteStatement real) {
        this.real = real;
    }

    /** bindLong */
    public void w0(int index, long value) {
        real.bindLong(index, value);
    }

    /** bindString */
    public void V(int index, String value) {
        real.bindString(index, value);
    }

    /** bindNull */
    public void g1(int index) {
        real.bindNull(index);
    }

    /** executeUpdateDelete */
    public int d0() {
        return real.executeUpdateDelete();
    }
}
