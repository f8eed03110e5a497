// Stands for androidx.sqlite.db.SupportSQLiteStatement under its shrunk name s3.k_2: w0/g1/V bindLong/bindNull/bindString, d0() executeUpdateDelete.
package s3;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class k_2 {
    public final SupportSQLiteStatement statement;

    public k_2(SupportSQLiteStatement statement) {
        this.statement = statement;
    }

    public void w0(int index, long value) {
        statement.bindLong(index, value);
    }

    public void g1(int index) {
        statement.bindNull(index);
    }

    public void V(int index, String value) {
        statement.bindString(index, value);
    }

    public int d0() {
        return statement.executeUpdateDelete();
    }
}
