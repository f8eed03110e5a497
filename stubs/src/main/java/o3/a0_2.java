// Stands for androidx.room.RoomSQLiteQuery under its shrunk name o3.a0_2: c() is acquire, w0/g1/V bindLong/bindNull/bindString, f() release.
package o3;

import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

public final class a0_2 implements SupportSQLiteQuery {
    private final RoomSQLiteQuery query;

    private a0_2(RoomSQLiteQuery query) {
        this.query = query;
    }

    public static a0_2 c(String sql, int argCount) {
        return new a0_2(RoomSQLiteQuery.acquire(sql, argCount));
    }

    public void w0(int index, long value) {
        query.bindLong(index, value);
    }

    public void g1(int index) {
        query.bindNull(index);
    }

    public void V(int index, String value) {
        query.bindString(index, value);
    }

    public void f() {
        query.release();
    }

    @Override
    public String getSql() {
        return query.getSql();
    }

    @Override
    public void bindTo(SupportSQLiteProgram program) {
        query.bindTo(program);
    }

    @Override
    public int getArgCount() {
        return query.getArgCount();
    }
}
