// Stands for androidx.room.RoomSQLiteQuery (shrunk name, final in Room); hands each call on to a real pooled query.
package o3;

import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

public final class a0_2 implements SupportSQLiteQuery {
    private final RoomSQLiteQuery query;

    private a0_2(RoomSQLiteQuery query) {
        this.query = query;
    }

    /** acquire */
    public static a0_2 c(String sql, int argumentCount) {
        return new a0_2(RoomSQLiteQuery.acquire(sql, argumentCount));
    }

    /** bindLong */
    public void w0(int index, long value) {
        query.bindLong(index, value);
    }

    /** bindString */
    public void V(int index, String value) {
        query.bindString(index, value);
    }

    /** bindNull */
    public void g1(int index) {
        query.bindNull(index);
    }

    /** release */
    public void f() {
        query.release();
    }

    @Override
    public String getSql() {
        return query.getSql();
    }

    @Override
    public void bindTo(SupportSQLiteProgram statement) {
        query.bindTo(statement);
    }

    @Override
    public int getArgCount() {
        return query.getArgCount();
    }
}
